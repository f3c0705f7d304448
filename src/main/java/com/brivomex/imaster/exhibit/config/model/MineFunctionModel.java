/*
 * Serializable entry for a function tile on the mine page: a title, an icon address, a link url
 * with its urlType and an inClass string, each with a plain getter and setter.
 */
package com.brivomex.imaster.exhibit.config.model;

import java.io.Serializable;

/**
 * 我的页面功能入口
 */
public class MineFunctionModel implements Serializable {

    private String title;
    private String iconUrl;
    private String url;
    private String urlType;
    private String inClass;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    public String getInClass() {
        return inClass;
    }

    public void setInClass(String inClass) {
        this.inClass = inClass;
    }
}
