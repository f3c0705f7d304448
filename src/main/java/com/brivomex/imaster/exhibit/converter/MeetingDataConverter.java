/*
 * Reshapes meetings between three forms: a flat list, a list of day groups, and a MeetingResponse
 * wrapping those groups. convertList groups meetings by the date part of each start time. toDetail
 * wraps day groups in a response with a single group. flatten turns a response back into a flat
 * list sorted by start time. toMeetingBeans and toDetailData simply call convertList and toDetail.
 * Passing a list through convertList, toDetail and flatten returns the same meetings, ordered by
 * their start strings.
 */
package com.brivomex.imaster.exhibit.converter;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.model.response.MeetingResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议数据转换：会议条目 -> 按天分组 -> 会议详情页的数据
 */
public class MeetingDataConverter {

    /**
     * 按开始日期（天）把会议分组，保持原顺序
     */
    public static List<MeetingResponse.DataListBean.ListDayBean> convertList(List<MeetingResponse.DataListBean.ListDayBean.ListBean> meetings) {
        // LinkedHashMap keeps the days in the order their first meeting appears, not in date
        // order.
        Map<String, List<MeetingResponse.DataListBean.ListDayBean.ListBean>> days = new LinkedHashMap<>();
        if (meetings != null) {
            for (MeetingResponse.DataListBean.ListDayBean.ListBean meeting : meetings) {
                String start = meeting.getActivityStartDate();
                // A start of the form yyyy-MM-dd HH:mm is grouped under its yyyy-MM-dd part.
                // Strings of 10 characters or fewer are used whole, and null or empty starts share
                // the empty key.
                String day = TextUtils.isEmpty(start) ? "" : start.length() > 10 ? start.substring(0, 10) : start;
                List<MeetingResponse.DataListBean.ListDayBean.ListBean> list = days.get(day);
                if (list == null) {
                    list = new ArrayList<>();
                    days.put(day, list);
                }
                list.add(meeting);
            }
        }
        List<MeetingResponse.DataListBean.ListDayBean> result = new ArrayList<>();
        for (Map.Entry<String, List<MeetingResponse.DataListBean.ListDayBean.ListBean>> entry : days.entrySet()) {
            MeetingResponse.DataListBean.ListDayBean dayBean = new MeetingResponse.DataListBean.ListDayBean();
            dayBean.setDateDay(entry.getKey());
            dayBean.setList(entry.getValue());
            result.add(dayBean);
        }
        return result;
    }

    public static List<MeetingResponse.DataListBean.ListDayBean> toMeetingBeans(List<MeetingResponse.DataListBean.ListDayBean.ListBean> meetings) {
        return convertList(meetings);
    }

    /**
     * 把按天分组的会议包成详情页使用的 MeetingResponse（一个分组）
     */
    public static MeetingResponse toDetail(List<MeetingResponse.DataListBean.ListDayBean> days) {
        MeetingResponse.DataListBean group = new MeetingResponse.DataListBean();
        // A null input becomes an empty list, so readers of the response never meet a null day
        // list.
        group.setListDay(days == null ? new ArrayList<>() : days);
        List<MeetingResponse.DataListBean> groups = new ArrayList<>();
        groups.add(group);
        MeetingResponse response = new MeetingResponse();
        response.setDataList(groups);
        return response;
    }

    public static MeetingResponse toDetailData(List<MeetingResponse.DataListBean.ListDayBean> days) {
        return toDetail(days);
    }

    /**
     * 取出 MeetingResponse 里的全部会议，按开始时间排序
     */
    public static List<MeetingResponse.DataListBean.ListDayBean.ListBean> flatten(MeetingResponse response) {
        List<MeetingResponse.DataListBean.ListDayBean.ListBean> result = new ArrayList<>();
        // A null response or group list gives an empty, modifiable list rather than null.
        if (response == null || response.getDataList() == null) {
            return result;
        }
        for (MeetingResponse.DataListBean group : response.getDataList()) {
            // Groups without days and days without meetings are skipped.
            if (group.getListDay() == null) {
                continue;
            }
            for (MeetingResponse.DataListBean.ListDayBean day : group.getListDay()) {
                if (day.getList() != null) {
                    result.addAll(day.getList());
                }
            }
        }
        // String.valueOf turns a null start into the text null, so the sort never throws.
        // Comparison is by text, which matches time order only when the strings share one format.
        result.sort((a, b) -> String.valueOf(a.getActivityStartDate()).compareTo(String.valueOf(b.getActivityStartDate())));
        return result;
    }
}
