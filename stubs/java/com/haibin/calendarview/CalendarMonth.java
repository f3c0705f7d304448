// Stand-in for CalendarView (com.haibin.calendarview): a month (year and month as text) with the days of it that
// have something planned.
package com.haibin.calendarview;

import java.util.List;

public class CalendarMonth {
    private String month;
    private String year;
    private List<String> days;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }
}
