/*
 * Requests one page of the feedback list via API.FEED_BACK_LIST; create stores the requested page
 * number.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

//反馈列表
public class FeedbackListRequest extends ExhIdRequest {

    /**
     * This is an int field, so an instance built without create holds page 0.
     */
    @Expose
    public int pageNum;

    public static FeedbackListRequest create(int pageNum){
        FeedbackListRequest request = new FeedbackListRequest();
        request.pageNum = pageNum;
        return request;
    }

    @Override
    public String getCmd() {
        return API.FEED_BACK_LIST;
    }
}
