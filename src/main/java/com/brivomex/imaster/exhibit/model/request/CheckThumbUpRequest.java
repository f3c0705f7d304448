/*
 * Request for the activity thumb-up command. The caller assigns liveId and userAccountId directly
 * before sending, and the common fields are filled at construction.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class CheckThumbUpRequest extends ExhIdRequest {
    /**
     * 活动ID
     */
    @Expose
    public String liveId;
    /**
     * 用户ID
     */
    @Expose
    public String userAccountId;

    @Override
    public String getCmd() {
        return API.ACTIVITY_THUMBUP;
    }
}
