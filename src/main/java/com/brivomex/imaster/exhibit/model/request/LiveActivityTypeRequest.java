/*
 * Requests the live activity types from API.ACTIVITY_TYPE_QUERY_LIST, filtered by an int useType
 * that is 0 when left unset.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class LiveActivityTypeRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.ACTIVITY_TYPE_QUERY_LIST;
    }

    @Expose
    public int useType;
}
