/*
 * Holds one page of invitation rows together with totalCount; the two are set separately, and
 * nothing here keeps totalCount in step with the size of pageList.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class InviteListResponse {

    private List<InviteListData> pageList;
    private int totalCount;

    public List<InviteListData> getPageList() {
        return pageList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setPageList(List<InviteListData> pageList) {
        this.pageList = pageList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
