/*
 * Password change request for API.MODIFY_PWD that sends an email and a new password.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ModifyPwdRequest extends ExhIdRequest {

    /**
     * The constructor is private, so createRequest is the only way to build one. The fields are
     * private with no setters, so email and password cannot change after creation.
     */
    private ModifyPwdRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public static ModifyPwdRequest createRequest(String email, String password) {
        return new ModifyPwdRequest(email, password);
    }

    @Override
    public String getCmd() {
        return API.MODIFY_PWD;
    }

    @Expose
    private String email;
    @Expose
    private String password;
}
