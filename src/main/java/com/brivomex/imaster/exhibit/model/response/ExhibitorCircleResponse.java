/*
 * Serializable page result of ExhibitorCircleData items in pageList plus a totalCount; same shape
 * as BusinessCircleResponse but typed for a different item class, with the int count defaulting to
 * 0.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 展商圈列表
 */
public class ExhibitorCircleResponse implements Serializable {

    private int totalCount;
    private List<ExhibitorCircleData> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ExhibitorCircleData> getPageList() {
        return pageList;
    }

    public void setPageList(List<ExhibitorCircleData> pageList) {
        this.pageList = pageList;
    }
}
