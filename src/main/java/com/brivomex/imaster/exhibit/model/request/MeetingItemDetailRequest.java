/*
 * Fetches one activity by id through API.ACTIVE_BY_ID.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class MeetingItemDetailRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.ACTIVE_BY_ID;
    }

    /**
     * The id field is package-private, so callers outside this package must use this factory to
     * set it.
     */
    public static MeetingItemDetailRequest createRequest(String id) {
        MeetingItemDetailRequest request = new MeetingItemDetailRequest();
        request.id = id;
        return request;
    }

    @Expose
    String id;
}
