/*
 * Sends a single liveId for API.HOME_GET_LIVE_STATE; the field is a public int, so it is 0 unless
 * a caller sets it.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class GetCanLiveStateRequest extends ExhIdRequest {
    @Expose
    public int liveId;

    @Override
    public String getCmd() {
        return API.HOME_GET_LIVE_STATE;
    }
}
