/*
 * Serializable wrapper of one list of strings, dataList, which may be null when unset; entries are
 * plain text with no structure.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 未领取的卡券
 */
public class UnaccalimedVoucherResponse implements Serializable {

    private List<String> dataList;

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
