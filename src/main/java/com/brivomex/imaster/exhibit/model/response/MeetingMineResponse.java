/*
 * Holds a flat list of items whose type is nested inside MeetingResponse as
 * DataListBean.ListDayBean.ListBean, without the enclosing levels.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class MeetingMineResponse {

    private List<MeetingResponse.DataListBean.ListDayBean.ListBean> dataList;

    public List<MeetingResponse.DataListBean.ListDayBean.ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MeetingResponse.DataListBean.ListDayBean.ListBean> dataList) {
        this.dataList = dataList;
    }
}
