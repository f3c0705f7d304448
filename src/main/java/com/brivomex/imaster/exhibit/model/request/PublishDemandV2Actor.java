/*
 * One actor entry in a publish request, with an id and atrName. It has only setters, and toString
 * prints both fields, id first.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.google.gson.annotations.Expose;

public class PublishDemandV2Actor {
    @Expose
    private String atrName;
    @Expose
    private String id;

    public void setAtrName(String atrName) {
        this.atrName = atrName;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "PublishDemandV2Actor{" +
                "id='" + id + '\'' +
                ", atrName='" + atrName + '\'' +
                '}';
    }
}
