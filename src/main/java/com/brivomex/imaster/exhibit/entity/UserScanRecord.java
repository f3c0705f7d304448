/*
 * Mutable holder for a content string, a Boolean outcome and a name. It is built in one step with
 * the three-argument constructor, or built empty and then filled through the setters.
 */
package com.brivomex.imaster.exhibit.entity;

public class UserScanRecord {

    private String content;

    /**
     * Boxed, so it may be null as well as true or false, and unboxing a null value throws
     * NullPointerException.
     */
    private Boolean optResult;

    private String name;

    public UserScanRecord(String content, Boolean optResult, String name) {
        this.content = content;
        this.optResult = optResult;
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public Boolean getOptResult() {
        return optResult;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptResult(Boolean optResult) {
        this.optResult = optResult;
    }

    public UserScanRecord() {
    }
}
