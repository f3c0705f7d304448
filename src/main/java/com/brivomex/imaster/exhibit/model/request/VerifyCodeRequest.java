/*
 * Request carrying an email, a verification code and a password, all exposed for serialization and
 * set directly by callers.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 邮箱验证码登录
 */
public class VerifyCodeRequest extends ExhIdRequest {

    @Expose
    public String email;

    @Expose
    public String smsCode;

    @Expose
    public String password;

    @Override
    public String getCmd() {
        return API.VERIFY_EMAIL_CODE;
    }
}
