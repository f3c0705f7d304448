/*
 * Pairs a keyword string with a VisitorShowValueData value; both stay null until their setters
 * run, and no method links or checks them.
 */
package com.brivomex.imaster.exhibit.model.response;

public class VisitorDetailInfo {

    private String keyword;
    private VisitorShowValueData showValue;

    public String getKeyword() {
        return keyword;
    }

    public VisitorShowValueData getShowValue() {
        return showValue;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setShowValue(VisitorShowValueData showValue) {
        this.showValue = showValue;
    }
}
