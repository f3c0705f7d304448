/*
 * Email and password login sent under API.LOGIN, the same command that LoginRequest uses for
 * mobile login.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class LoginEnRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.LOGIN;
    }

    @Expose
    public String email;
    @Expose
    public String password;
}
