/*
 * SMS request whose command depends on graphicCode. Null picks the mobile validation command; any
 * other value, even an empty string, picks the SMS code command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 短信接口
 */
public class SmsCodeRequest extends ExhIdRequest {
    @Expose
    public String countryCode; //86

    @Expose
    public String graphicCode;                // 图片验证码, 不传时为验证手机号是否注册

    @Expose
    public String mobile;

    @Override
    public String getCmd() {
        return graphicCode == null ? API.VALIDATE_MOBILE_CODE : API.SMS_CODE;
    }
}
