/*
 * Loads schedules and reshapes the month-grouped response into three structures for the view.
 * These are one CalendarMonth per month that has days, a flat list of every schedule, and a map
 * from a year-month-day key to that day's schedules. It also sets one schedule's invite state to
 * true and reports back the list position it came from. The view is called without null checks, so
 * the constructor must receive a non-null view.
 */
package com.brivomex.imaster.exhibit.schedule.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ScheduleListRequest;
import com.brivomex.imaster.exhibit.model.request.UpdateInviteStateRequest;
import com.brivomex.imaster.exhibit.model.response.DaysListData;
import com.brivomex.imaster.exhibit.model.response.ScheduleListData;
import com.brivomex.imaster.exhibit.model.response.ScheduleListSubData;
import com.brivomex.imaster.exhibit.schedule.SchedulePresenter;
import com.brivomex.imaster.exhibit.schedule.ScheduleView;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.haibin.calendarview.CalendarMonth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulePresenterImpl implements SchedulePresenter {
    private ScheduleView view;

    public SchedulePresenterImpl(ScheduleView view) {
        this.view = view;
    }

    @Override
    public void loadSchedules(String date, String receptionist, int page, int pageSize) {
        ScheduleListRequest request = new ScheduleListRequest();
        request.date = date;
        request.receptionist = receptionist;
        request.page = page;
        request.pageSize = pageSize;
        new BaseNewRequest<>(request).post(new EFDataCallback<List<ScheduleListData>>(ScheduleListData.class,true){
            @Override
            public void onDataSuccess(List<ScheduleListData> response) {
                // All three outputs start empty. A null or empty response therefore still reaches
                // the view, with empty collections and the raw response as given.
                List<CalendarMonth> calendarList = new ArrayList<>();
                List<ScheduleListSubData> scheduleList = new ArrayList<>();
                Map<String,List<ScheduleListSubData>> scheduleMap = new HashMap<>();

                if(response != null && response.size() > 0){
                    for (int i = 0; i < response.size(); i++){
                        String year = response.get(i).getYear();
                        String month = response.get(i).getMonth();
                        List<DaysListData> daysList = response.get(i).getDaysListData();

                        // Months with no days add nothing to any of the three outputs.
                        if(!CollectionUtils.isEmpty(daysList)) {
                            CalendarMonth calendar = null;
                            // One day list is shared by every CalendarMonth built for this month,
                            // and it grows as days are added.
                            List<String> listDay = new ArrayList<>();
                            for(int j = 0; j < daysList.size(); j++){
                                // The day's schedule list is appended to the flat list, and the
                                // same list object is also stored in the map.
                                scheduleList.addAll(daysList.get(j).getSchedule());

                                String day = daysList.get(j).getDayNum();
                                // The key joins the year, month and day strings with '-' exactly
                                // as the server sent them, without padding. A repeated day number
                                // within a month replaces the earlier map entry.
                                scheduleMap.put(year + '-' + month + '-'+ day,daysList.get(j).getSchedule());

                                // A new CalendarMonth is made for each day, but only the one from
                                // the last day is kept. Because all of them share listDay, that
                                // one holds every day. With two days, two objects are built and
                                // the second, listing both days, is added.
                                calendar = new CalendarMonth();
                                calendar.setMonth(month);
                                calendar.setYear(year);
                                listDay.add(day);
                                calendar.setDays(listDay);
                            }
                            calendarList.add(calendar);
                        }
                    }
                    view.onSchedulesLoaded(response,calendarList,scheduleList,scheduleMap);
                }else{
                    view.onSchedulesLoaded(response,calendarList,scheduleList,scheduleMap);
                }
            }

            @Override
            public void onFailed(String msgInfo) {
                view.onLoadFailed(msgInfo);
            }

            @Override
            public void onDevFailed(String msgInfo) {
                // Dev failures run the base handling first and are then reported like ordinary
                // failures.
                super.onDevFailed(msgInfo);

                view.onLoadFailed(msgInfo);
            }
        });
    }

    @Override
    public void updateInviteState(String scheduleID, final int position) {
        UpdateInviteStateRequest request = new UpdateInviteStateRequest();
        request.id = scheduleID;
        // The request always sets inviteState to true; this presenter offers no way to clear it.
        request.inviteState = true;

        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object response) {
                // The position is passed back unchanged so the view can update that row. It is not
                // checked against the list.
                view.onInviteUpdated(position);
            }

            @Override
            public void onFailed(String msgInfo) {
                view.onInviteFailed();
            }
        });
    }

}
