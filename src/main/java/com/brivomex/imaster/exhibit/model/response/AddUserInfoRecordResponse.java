/*
 * Serializable record of a user added by scan, holding an id and two independent flags, actor and
 * visitor, which can both be true or both be false.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 扫码添加的用户记录
 */
public class AddUserInfoRecordResponse implements Serializable {

    private String id;
    private boolean actor;
    private boolean visitor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isActor() {
        return actor;
    }

    public void setActor(boolean actor) {
        this.actor = actor;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }
}
