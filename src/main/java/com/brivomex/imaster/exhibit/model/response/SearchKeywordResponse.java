/*
 * Read-only page of keyword strings with pageNum and total; getters only, so fields keep their
 * defaults unless filled reflectively.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

/**
 * 热门搜索词（searchTrend/getSearchTrendInfo），分页，"换一批"取下一页
 */
public class SearchKeywordResponse {
    private int pageNum;
    private int total;
    private List<String> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<String> getList() {
        return list;
    }
}
