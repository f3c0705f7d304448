/*
 * Carries the email address for API.GETEMAILCODEBYREGISTER; callers set the public email field
 * directly.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class GetEmailCodeByRegisterRequset extends ExhIdRequest {

    @Expose
    public String email;

    @Override
    public String getCmd() {
        return API.GETEMAILCODEBYREGISTER;
    }
}
