/*
 * Posts a comment on an exhibitor-circle entry, sending the entry id, the id of the subject that
 * receives the comment, and the comment text. The three fields are package-private and are set
 * only by the constructor.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ExhibitorCircleCommentRequest extends ExhIdRequest {


    /**
     * 动态主体id
     */
    @Expose
    String commercialDistrictId;
    /**
     * 被评论主体id
     */
    @Expose
    String receiveCommentSubjectId;
    /**
     * 评论信息
     */
    @Expose
    String commentContent;



    /**
     * Argument order is entry id, receiving subject id, then text. The implicit super() runs first
     * and fills the common fields.
     */
    public ExhibitorCircleCommentRequest(String commercialDistrictId, String receiveCommentSubjectId, String commentContent) {
        this.commercialDistrictId = commercialDistrictId;
        this.receiveCommentSubjectId = receiveCommentSubjectId;
        this.commentContent = commentContent;

    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_COMMENT;
    }
}
