/*
 * Generic envelope of a string code, a message and a payload of type T; callers judge the outcome
 * through isSuccess and isTokenExpired, both of which compare code as text.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.ResponseParam;

/**
 * 接口返回的统一外层结构：{"code": "...", "message": "...", "data": ...}
 */
public class BaseResponse<T> {

    /**
     * 请求成功
     */
    public static final String SUCCESS = "1000";

    public String code;
    public String message;
    public T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * TextUtils.equals is null-safe, so a missing code gives false rather than an exception, and
     * the code must equal "1000" exactly as a string.
     */
    public boolean isSuccess() {
        return TextUtils.equals(SUCCESS, code);
    }

    /**
     * session过期，需要重新登录
     */
    public boolean isTokenExpired() {
        // Same null-safe text comparison against ResponseParam.LOGIN_TIME_OUT; a response can be
        // neither success nor expiry, so callers need a third branch for other codes.
        return TextUtils.equals(ResponseParam.LOGIN_TIME_OUT, code);
    }

    @Override
    public String toString() {
        return "BaseResponse{code='" + code + "', message='" + message + "', data=" + data + '}';
    }
}
