/*
 * Groups the ScheduleListSubData entries of one day under dayNum, a String not parsed as a number;
 * the schedule list is held and returned by reference.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class DaysListData {
    private String dayNum;
    private List<ScheduleListSubData> schedule;

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public List<ScheduleListSubData> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ScheduleListSubData> schedule) {
        this.schedule = schedule;
    }
}
