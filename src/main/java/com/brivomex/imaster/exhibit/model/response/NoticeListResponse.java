/*
 * Serializable wrapper around a single pageList of NoticeListData items, with no count or
 * next-page flag, and the list may be null.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 通知列表
 */
public class NoticeListResponse implements Serializable {

    private List<NoticeListData> pageList;

    public List<NoticeListData> getPageList() {
        return pageList;
    }

    public void setPageList(List<NoticeListData> pageList) {
        this.pageList = pageList;
    }
}
