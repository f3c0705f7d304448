/*
 * Serializable page result holding a total count and a list of AudienceListData; total is a
 * primitive int, so it reads 0 when absent, while list may be null.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 观众列表
 */
public class AudienceListResponse implements Serializable {

    private int total;
    private List<AudienceListData> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AudienceListData> getList() {
        return list;
    }

    public void setList(List<AudienceListData> list) {
        this.list = list;
    }
}
