/*
 * OkHttp interceptor that sets the Authorization header on every outgoing request to the token
 * stored by SharePreferHelper. Any value the request already carried is replaced, and the log
 * shows only a mask.
 */
package com.brivomex.imaster.exhibit.data.interceptor;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        // header() replaces rather than adds, so only one Authorization value is sent.
        builder.header("Authorization", getToken());

        // Logs "***" when a token exists, so the token itself never reaches the log.
        LogUtils.log("请求token:" + (getToken() != null ? "***" : null));
        return chain.proceed(builder.build());
    }

    private String getToken() {
        String token = SharePreferHelper.getToken();
        return token;
    }
}
