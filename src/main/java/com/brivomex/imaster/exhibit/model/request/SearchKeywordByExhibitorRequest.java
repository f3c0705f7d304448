/*
 * Paged keyword search. The constructor sets pageNum, but pageRows stays 0 until setPageRows is
 * called, so callers who want a page size must set it.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class SearchKeywordByExhibitorRequest extends ExhIdRequest {
    public SearchKeywordByExhibitorRequest(int pageNum) {
        super();
        this.pageNum = pageNum;
    }
    @Override
    public String getCmd() {
        return API.SEARCH_KEYWORD;
    }

    @Expose
    private int pageNum;

    @Expose
    private int pageRows;

    public int getPageRows() {
        return pageRows;
    }
    public void setPageRows(int pageRows) {
        this.pageRows = pageRows;
    }
}
