/*
 * Sends a share code and a phone number under API.GET_VOUCHER_APP_OUTSIDE.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class AddCardOutAppRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.GET_VOUCHER_APP_OUTSIDE;
    }

    @Expose
    public String shareCode;
    @Expose
    public String phone;
}
