/*
 * Phone call request for API.PHONE_CALL that names a target account and a function code.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class PhoneCallRequest extends ExhIdRequest {
    /**
     * Copies both arguments as given into the public fields, whose names userAccountId and
     * functionCode become the JSON keys.
     */
    public static PhoneCallRequest createRequest(String userAccountId, String functionCode) {
        PhoneCallRequest request = new PhoneCallRequest();
        request.userAccountId = userAccountId;
        request.functionCode = functionCode;
        return request;
    }

    @Override
    public String getCmd() {
        return API.PHONE_CALL;
    }

    @Expose
    public String userAccountId;
    @Expose
    public String functionCode;
}
