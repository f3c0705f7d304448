/*
 * Message list request for API.NOTIFY_LIST, filtered by noticeType.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 消息列表请求
 */

public class NotifyListRequest extends ExhIdRequest {

    /**
     * This factory is the only way to set the private noticeType; an instance made with new
     * NotifyListRequest() sends it as null.
     */
    public static NotifyListRequest create(String noticeType) {
        NotifyListRequest request = new NotifyListRequest();
        request.noticeType = noticeType;
        return request;
    }

    @Expose
    private String noticeType;

    @Override
    public String getCmd() {
        return API.NOTIFY_LIST;
    }
}
