/*
 * Serializable home-banner entry with an id, title, icon, link url with its urlType, a sequence
 * kept as a string and an int resId, each behind a plain getter and setter.
 */
package com.brivomex.imaster.exhibit.config.model;

import java.io.Serializable;

/**
 * 首页 banner
 */
public class HomeBannerModel implements Serializable {

    private String id;
    private String title;
    private String icon;
    private String url;
    private String urlType;
    private String sequence;
    /**
     * Unlike the other fields this one is a primitive, so it reads 0 until set.
     */
    private int resId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
