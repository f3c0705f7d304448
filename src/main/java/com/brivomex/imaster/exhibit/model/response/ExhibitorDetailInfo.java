/*
 * Pairs a keyword string with an ExhibitorShowValueData payload through plain getters and setters,
 * with no logic of its own.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * <p>
 * 展商信息接口返回值
 * </p>
 */

public class ExhibitorDetailInfo {
    private String keyword;
    private ExhibitorShowValueData showValue;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ExhibitorShowValueData getShowValue() {
        return showValue;
    }

    public void setShowValue(ExhibitorShowValueData showValue) {
        this.showValue = showValue;
    }
}
