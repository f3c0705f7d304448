/*
 * Adds an activity through API.ACTIVE_ADD. Both fields are package-private, so code outside this
 * package sets them through createReqeust.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class MeetingAddRequest extends ExhIdRequest{
    @Override
    public String getCmd() {
        return API.ACTIVE_ADD;
    }

    /**
     * Always overwrites scheduleType, so its "1" default holds only for instances created with new
     * directly.
     */
    public static MeetingAddRequest createReqeust(int activityId,String scheduleType){
        MeetingAddRequest request = new MeetingAddRequest();
        request.activityId = activityId;
        request.scheduleType = scheduleType;
        return request;
    }

    @Expose
    int activityId;
    @Expose
    String scheduleType = "1";
}
