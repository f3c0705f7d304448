/*
 * To-do notice list request for API.NOTICE_TODO_LIST, filtered by noticeType.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class NotifyTodoListRequest extends ExhIdRequest {

    /**
     * This factory is the only way to set noticeType, because the field is private and has no
     * setter.
     */
    public static NotifyTodoListRequest createTodoListRequest(String noticeType){
        NotifyTodoListRequest request = new NotifyTodoListRequest();
        request.noticeType = noticeType;
        return request;
    }

    @Override
    public String getCmd() {
        return API.NOTICE_TODO_LIST;
    }

    @Expose
    private String noticeType;

}
