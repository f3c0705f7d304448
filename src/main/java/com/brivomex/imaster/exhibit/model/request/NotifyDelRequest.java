/*
 * Deletes one message by id through API.NOTIFY_DELETE; the constructor sets the id and getId reads
 * it back.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 消息删除
 */

public class NotifyDelRequest extends ExhIdRequest {

    /**
     * @param id 消息Id
     */
    public NotifyDelRequest(String id) {
        this.id = id;
    }

    @Override
    public String getCmd() {
        return API.NOTIFY_DELETE;
    }

    /**
     * There is no setter, so the request always sends the id fixed at construction.
     */
    @Expose
    private String id;


    public String getId() {
        return id;
    }
}
