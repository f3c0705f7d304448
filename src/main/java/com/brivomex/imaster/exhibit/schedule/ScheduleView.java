/*
 * Callbacks for the schedule screen: load failure, loaded schedules with derived calendar months,
 * a flat schedule list and a day-keyed map, and invite update success at a list position or
 * failure.
 */
package com.brivomex.imaster.exhibit.schedule;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.ScheduleListData;
import com.brivomex.imaster.exhibit.model.response.ScheduleListSubData;
import com.haibin.calendarview.CalendarMonth;

import java.util.List;
import java.util.Map;

public interface ScheduleView extends BaseView<SchedulePresenter> {
    void onLoadFailed(String msg);

    void onSchedulesLoaded(List<ScheduleListData> response, List<CalendarMonth> calenderList, List<ScheduleListSubData> scheduleList, Map<String, List<ScheduleListSubData>> scheduleMap);

    void onInviteUpdated(int position);

    void onInviteFailed();
}
