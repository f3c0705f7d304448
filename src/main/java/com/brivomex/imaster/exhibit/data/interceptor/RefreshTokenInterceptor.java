/*
 * OkHttp interceptor that retries a request once with a new token when the server answers with
 * HTTP 302. It asks getNewToken for a replacement, saves a non-empty token through
 * AppConfigManager and sends the request again with the auth-token header rewritten. Without a
 * token, the first response is returned as it came.
 */
package com.brivomex.imaster.exhibit.data.interceptor;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.email.AppConfigManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RefreshTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response originResponse = chain.proceed(originalRequest);
        if (isSessionExpired(originResponse)) {
            String newToken = getNewToken();
            if (TextUtils.isEmpty(newToken)) {
                return originResponse;
            }

            AppConfigManager.saveToken(newToken);
            //重新请求网络
            Request.Builder builder = chain.request().newBuilder();
                builder.removeHeader("auth-token");
                builder.header("auth-token", "auth-token" + newToken);

            // Only one retry is made, and its response is returned whatever its status.
            return chain.proceed(builder.build());
        }
        return originResponse;
    }

    private String getNewToken() {
        String newToken = "";
        return newToken;
    }

    private boolean isSessionExpired(Response response) {
        // Only status 302 counts as expired; every other code, including 401, passes through.
        return response.code() == 302;
    }
}
