/*
 * Rewrites OkHttp requests aimed at one of the app's known API hosts so they go to the server root
 * set in AppSetting, keeping the path, query and headers. Requests to other hosts pass through
 * unchanged. So does every request when no root is set or the setting does not parse. The known
 * hosts are read from the API address constants once, when the class loads.
 */
package com.brivomex.imaster.exhibit.data.interceptor;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.AppSetting;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 将 API 中各地址的主机换成 AppSetting 设置的服务器根地址（未设置时不改动）
 */
public class ApiHostInterceptor implements Interceptor {

    private static final String[] API_HOSTS = {
            HttpUrl.get(API.BASE_API).host(),
            HttpUrl.get(API.PAGE_WEB_HOST).host(),
            HttpUrl.get(API.UPLOAD_IMAGE_FILE).host(),
            HttpUrl.get(API.STATISTICS_URL).host()
    };

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String apiBase = AppSetting.getApiBase();
        // HttpUrl.parse returns null for a malformed string, so a bad setting takes the same
        // pass-through branch as an unset one.
        HttpUrl base = apiBase == null ? null : HttpUrl.parse(apiBase);
        if (base == null || !isApiHost(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    private static boolean isApiHost(String host) {
        for (String apiHost : API_HOSTS) {
            if (apiHost.equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }
}
