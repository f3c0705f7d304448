/*
 * Requests activity data by type through API.ACTIVE_DATA_BY_TYPE, with the type given as an int.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class MeetingTypeRequest extends ExhIdRequest {
    public static MeetingTypeRequest createRequest(int type){
        MeetingTypeRequest request = new MeetingTypeRequest(type);
        return request;
    }

    /**
     * The initializer sets 0 first, but the only constructor always replaces it with its argument.
     */
    @Expose
    public int type = 0;

    public MeetingTypeRequest(int type){
        this.type = type;
    }

    @Override
    public String getCmd() {
        return API.ACTIVE_DATA_BY_TYPE;
    }
}
