/*
 * Holds one comment as two parties plus text: the commenter's id, name and subject type, the same
 * three for the party receiving the comment, the comment body and a separate translated text. The
 * accessors only store and return values, and toString prints all nine fields in a fixed order for
 * logs.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ExhibitorCircleComment {
    private String commentId;
    private String commentSubjectId;
    private String commentName;
    private String commentSubjectType;
    /**
     * The receive-prefixed trio mirrors the comment-prefixed trio field for field; all are
     * independent Strings, so any one of them can be null on its own.
     */
    private String receiveCommentSubjectId;
    private String receiveCommentName;
    private String receiveCommentSubjectType;
    private String commentContent;
    /**
     * Kept apart from commentContent so the body and its translation can be set and read
     * independently; either one can be null.
     */
    private String translateContent;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getCommentSubjectId() {
        return commentSubjectId;
    }

    public String getCommentSubjectType() {
        return commentSubjectType;
    }

    public String getReceiveCommentName() {
        return receiveCommentName;
    }

    public String getReceiveCommentSubjectId() {
        return receiveCommentSubjectId;
    }

    public String getReceiveCommentSubjectType() {
        return receiveCommentSubjectType;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public void setCommentSubjectId(String commentSubjectId) {
        this.commentSubjectId = commentSubjectId;
    }

    public void setCommentSubjectType(String commentSubjectType) {
        this.commentSubjectType = commentSubjectType;
    }

    public void setReceiveCommentName(String receiveCommentName) {
        this.receiveCommentName = receiveCommentName;
    }

    public void setReceiveCommentSubjectId(String receiveCommentSubjectId) {
        this.receiveCommentSubjectId = receiveCommentSubjectId;
    }

    public void setReceiveCommentSubjectType(String receiveCommentSubjectType) {
        this.receiveCommentSubjectType = receiveCommentSubjectType;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }

    /**
     * Field order follows the declarations, not the accessor order; a null field prints as the
     * text null inside quotes, for example commentName='null'.
     */
    @Override
    public String toString() {
        return "ExhibitorCircleComment{" +
                "commentId='" + commentId + '\'' +
                ", commentSubjectId='" + commentSubjectId + '\'' +
                ", commentName='" + commentName + '\'' +
                ", commentSubjectType='" + commentSubjectType + '\'' +
                ", receiveCommentSubjectId='" + receiveCommentSubjectId + '\'' +
                ", receiveCommentName='" + receiveCommentName + '\'' +
                ", receiveCommentSubjectType='" + receiveCommentSubjectType + '\'' +
                ", commentContent='" + commentContent + '\'' +
                ", translateContent='" + translateContent + '\'' +
                '}';
    }
}
