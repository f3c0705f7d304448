/*
 * Paged schedule request. Callers set date, page, pageSize and receptionist directly; page and
 * pageSize are ints, so they are sent as 0 if left unset.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 我的日程
 */
public class ScheduleListRequest extends ExhIdRequest {

    @Expose
    public String date;//	数据	日期
    @Expose
    public int page;
    @Expose
    public int pageSize;
    @Expose
    public String receptionist;//	数据	接待人员id

    @Override
    public String getCmd() {
        return API.MINE_SCHEDULE;
    }
}
