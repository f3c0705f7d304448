/*
 * Serializable record of four string fields (id, title, icon, content) with plain getters and
 * setters; nothing is validated, trimmed or defaulted, so each field may be null if never set.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 大咖访谈
 */
public class BigCoffeeInterviewData implements Serializable {

    private String id;
    private String title;
    private String icon;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
