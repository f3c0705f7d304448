/*
 * Serializable page result of BusinessCircleData items in pageList with a totalCount; the int
 * count defaults to 0, and the list may be null when unset.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 商贸圈列表
 */
public class BusinessCircleResponse implements Serializable {

    private int totalCount;
    private List<BusinessCircleData> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<BusinessCircleData> getPageList() {
        return pageList;
    }

    public void setPageList(List<BusinessCircleData> pageList) {
        this.pageList = pageList;
    }
}
