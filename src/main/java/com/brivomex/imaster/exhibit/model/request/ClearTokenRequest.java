/*
 * Request with no fields of its own that sends the clean-token command with the common
 * ExhIdRequest fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class ClearTokenRequest extends ExhIdRequest {
    public ClearTokenRequest() {
        super();
    }

    @Override
    public String getCmd() {
        return API.ACCOUNT_CLEAN_TOKEN;
    }
}
