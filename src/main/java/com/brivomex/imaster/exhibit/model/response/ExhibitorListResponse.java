/*
 * Serializable page of ExhibitorListData items with total, pageNum and pageSize; all three counts
 * are primitive ints that read 0 when unset, the list may be null, and the class makes no
 * consistency check between total, pageSize and the list length.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 展商列表
 */
public class ExhibitorListResponse implements Serializable {

    private int total;
    private int pageNum;
    private int pageSize;
    private List<ExhibitorListData> list;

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ExhibitorListData> getList() {
        return list;
    }

    public void setList(List<ExhibitorListData> list) {
        this.list = list;
    }
}
