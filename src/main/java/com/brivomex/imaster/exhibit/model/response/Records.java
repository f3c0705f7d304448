/*
 * Serializable group pairing a date string with the RecordsDate entries under it; the date is kept
 * as unparsed text, and the list may be null.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 按日期分组的往期直播
 */
public class Records implements Serializable {

    private String dateStr;
    private List<RecordsDate> list;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public List<RecordsDate> getList() {
        return list;
    }

    public void setList(List<RecordsDate> list) {
        this.list = list;
    }
}
