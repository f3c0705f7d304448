/*
 * To-do notice detail request for API.NOTICE_TODO_DETAIL, keyed by a notice type and an invite
 * time, both private.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class NotifyTodoDetailRequest extends ExhIdRequest {


    /**
     * Sets both fields from its arguments. The invite time stays a string, so it is sent in
     * whatever format the caller passes.
     */
    public static NotifyTodoDetailRequest create(String noticeType,String inviteTime){
        NotifyTodoDetailRequest request = new NotifyTodoDetailRequest();
        request.noticeType = noticeType;
        request.inviteTime = inviteTime;
        return request;
    }

    @Override
    public String getCmd() {
        return API.NOTICE_TODO_DETAIL;
    }

    @Expose
    private String inviteTime;
    @Expose
    private String noticeType;
}
