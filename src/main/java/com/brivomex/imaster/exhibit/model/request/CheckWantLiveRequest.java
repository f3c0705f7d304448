/*
 * Request for the activity want-live command. The caller sets liveId before sending, and the
 * common fields are filled at construction.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class CheckWantLiveRequest extends ExhIdRequest {
    /**
     * 活动ID
     */
    @Expose
    public String liveId;

    @Override
    public String getCmd() {
        return API.ACTIVITY_WANT_LIVE;
    }
}
