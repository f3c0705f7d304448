/*
 * Extends the response-package collect event, which keeps the add flag and the collected id, with
 * the type of object collected.
 */
package com.brivomex.imaster.exhibit.config.model;

/**
 * 收藏变化事件，带收藏对象类型（TYPE_EXHIBITOR / TYPE_VISTOR ...）
 */
public class CollectEvent extends com.brivomex.imaster.exhibit.model.response.CollectEvent {

    private String mType;

    public CollectEvent(String type, boolean isAdd, String collectId) {
        super(isAdd, collectId);
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
