/*
 * Request for API.ACTIVE_MINE with no fields of its own; createReqeust simply returns a new
 * instance.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MeetingMineRequest extends ExhIdRequest{
    @Override
    public String getCmd() {
        return API.ACTIVE_MINE;
    }

    public static MeetingMineRequest createReqeust(){
        MeetingMineRequest request = new MeetingMineRequest();
        return request;
    }
}
