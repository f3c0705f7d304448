/*
 * Holds one page of live query results: the paging numbers pageNum, pageRows, totalCount and
 * totalPage, plus the list of RecordsBean records, all with plain getters and setters.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class LiveQueryListResponse {

    private int pageNum;
    private int pageRows;
    private int totalCount;
    /**
     * Stored as given; this class neither derives it from totalCount and pageRows nor checks that
     * the numbers agree.
     */
    private int totalPage;
    private List<RecordsBean> records;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageRows() {
        return pageRows;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageRows(int pageRows) {
        this.pageRows = pageRows;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
