/*
 * Holds one page of IncrementOrMembersListBean records together with the page number, page size,
 * page count and total record count, all set at construction and replaceable through setters. The
 * class does not check that these numbers agree with each other or with the list size.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 增值服务
 */

public class IncrementOrMembersBean implements Serializable {
    private List< IncrementOrMembersListBean > list;
    private int pageNum;//页码
    private int totalPage;
    private int pageRows;
    private int totalCount;
    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getList; a null list is accepted.
     */
    public IncrementOrMembersBean(List< IncrementOrMembersListBean > list, int pageNum, int totalPage, int pageRows, int totalCount) {
        this.list = list;
        this.pageNum = pageNum;
        this.totalPage = totalPage;
        this.pageRows = pageRows;
        this.totalCount = totalCount;
    }

    public List< IncrementOrMembersListBean > getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageRows() {
        return pageRows;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List< IncrementOrMembersListBean > list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageRows(int pageRows) {
        this.pageRows = pageRows;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
