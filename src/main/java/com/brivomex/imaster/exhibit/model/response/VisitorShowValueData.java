/*
 * Serializable title and content pair of strings with plain getters and setters; neither field is
 * validated, so either may be null or empty.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 观众展示字段
 */
public class VisitorShowValueData implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
