/*
 * Request that logs a live-stream watch, carrying liveId, userAccountId, state and watchType as
 * strings set directly by callers.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 直播观看记录
 */
public class WatchLogRequest extends ExhIdRequest {

    @Expose
    public String liveId;
    @Expose
    public String userAccountId;
    @Expose
    public String state;
    @Expose
    public String watchType;

    @Override
    public String getCmd() {
        return API.HOME_LIVE_WATCHLOG;
    }
}
