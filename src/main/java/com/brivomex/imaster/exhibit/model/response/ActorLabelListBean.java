/*
 * Serializable tag record holding an id, a tag name and two alias names, aliasName and
 * aliasEnName, with plain getters and setters only.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 标签
 */
public class ActorLabelListBean implements Serializable {

    private String id;
    private String tagName;
    private String aliasName;
    /**
     * The alias fields are stored independently; nothing here falls back from one to the other.
     */
    private String aliasEnName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getAliasEnName() {
        return aliasEnName;
    }

    public void setAliasEnName(String aliasEnName) {
        this.aliasEnName = aliasEnName;
    }
}
