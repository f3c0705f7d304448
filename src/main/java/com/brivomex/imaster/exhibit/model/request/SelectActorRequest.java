/*
 * Exhibitor lookup by tags, sent as one tagIds string set by the caller; its format is not checked
 * here.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 展商查看
 */
public class SelectActorRequest extends ExhIdRequest {
    @Expose
    private String tagIds;

    @Override
    public String getCmd() {
        return API.ACTOR_SELECT;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

}
