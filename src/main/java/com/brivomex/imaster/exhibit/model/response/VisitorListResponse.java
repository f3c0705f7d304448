/*
 * Serializable page of VisitorListData items with total and pageNum; both ints read 0 when unset,
 * and the list may be null, so readers must null-check before iterating or sizing it.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 观众列表
 */
public class VisitorListResponse implements Serializable {

    private int total;
    private int pageNum;
    private List<VisitorListData> list;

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

    public List<VisitorListData> getList() {
        return list;
    }

    public void setList(List<VisitorListData> list) {
        this.list = list;
    }
}
