/*
 * Serializable holder pairing an id with a picture URL string, filled through plain setters and
 * read back through matching getters with no validation or defaults.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 启动页图片
 */
public class AppLaunchPictureListResponse implements Serializable {

    private String id;
    private String pictureUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
