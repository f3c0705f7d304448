/*
 * Carries one userAccountId for API.HOME_LIVE_STATE; callers set the public field directly.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class HomeLiveStateRequest extends ExhIdRequest {
    @Expose
    public String userAccountId;

    @Override
    public String getCmd() {
        return API.HOME_LIVE_STATE;
    }
}
