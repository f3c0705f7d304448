/*
 * Serializable page of HomeRecommendExhibit items with a total and the page number it stands for;
 * both ints default to 0, and the list may be null, so readers should null-check it before
 * iterating.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 展品列表
 */
public class ExhibitListResponse implements Serializable {

    private int total;
    private int pageNum;
    private List<HomeRecommendExhibit> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<HomeRecommendExhibit> getList() {
        return list;
    }

    public void setList(List<HomeRecommendExhibit> list) {
        this.list = list;
    }
}
