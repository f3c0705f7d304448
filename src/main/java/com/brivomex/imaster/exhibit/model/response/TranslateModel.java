/*
 * Serializable pair of strings, src and dst, with plain accessors; neither is checked, so either
 * may be null or empty.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 翻译结果
 */
public class TranslateModel implements Serializable {

    private String src;
    private String dst;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }
}
