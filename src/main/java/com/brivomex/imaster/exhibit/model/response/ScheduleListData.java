/*
 * Serializable month bucket holding year and month as strings plus a list of DaysListData; since
 * both are text, sorting buckets needs parsing, for example "10" sorts before "9" as strings.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 按月分组的日程
 */
public class ScheduleListData implements Serializable {

    private String year;
    private String month;
    private List<DaysListData> daysListData;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<DaysListData> getDaysListData() {
        return daysListData;
    }

    public void setDaysListData(List<DaysListData> daysListData) {
        this.daysListData = daysListData;
    }
}
