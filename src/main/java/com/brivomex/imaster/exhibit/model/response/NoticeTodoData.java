/*
 * Serializable title and content pair of strings with plain getters and setters; neither is
 * checked, so either may be null or empty.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 待办内容
 */
public class NoticeTodoData implements Serializable {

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
