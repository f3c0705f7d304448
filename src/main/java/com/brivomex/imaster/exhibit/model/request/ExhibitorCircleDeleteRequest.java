/*
 * Deletes one exhibitor-circle entry, whose id is set only by the constructor.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 参展商圈-删除
 */
public class ExhibitorCircleDeleteRequest extends ExhIdRequest {
    @Expose
    private String id;

    public ExhibitorCircleDeleteRequest(String id) {
        this.id = id;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_DELETE;
    }
}
