/*
 * Request for the live login signature; only the command is overridden.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

/**
 * 获取直播登录签名
 */
public class getUserSigRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.ACTIVITY_GET_USER_SIG;
    }
}
