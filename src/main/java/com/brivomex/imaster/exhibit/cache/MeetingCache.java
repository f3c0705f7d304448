/*
 * Holds the last meeting response in a static field for the whole process. getMeetingResponse
 * never returns null: when nothing is stored, or the stored list is null, it returns a new
 * response with an empty list.
 */
package com.brivomex.imaster.exhibit.cache;

import com.brivomex.imaster.exhibit.model.response.MeetingResponse;

import java.util.ArrayList;

/**
 * 会议列表的内存缓存：最近一次从服务器取得的会议
 */
public class MeetingCache {

    private static MeetingResponse sMeetingResponse;

    public static void putMeetingResponse(MeetingResponse response) {
        sMeetingResponse = response;
    }

    /**
     * @return 缓存的会议，没有时为空列表
     */
    public static MeetingResponse getMeetingResponse() {
        if (sMeetingResponse == null || sMeetingResponse.getDataList() == null) {
            MeetingResponse empty = new MeetingResponse();
            empty.setDataList(new ArrayList<>());
            return empty;
        }
        return sMeetingResponse;
    }
}
