/*
 * Asks API.NOTIFY_DETAIL for one message; the id given to the constructor is the only field, and
 * it cannot be changed or read back afterwards.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 消息详情请求
 */

public class NotifyDetailRequest extends ExhIdRequest {

    /**
     * @param id 消息Id
     */
    public NotifyDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getCmd() {
        return API.NOTIFY_DETAIL;
    }

    @Expose
    private String id;

}
