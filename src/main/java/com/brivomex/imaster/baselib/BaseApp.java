/*
 * Sets up app-wide singletons once at startup. A subclass calls init with its Application, which
 * initialises ClickUtils, checks the base URL from getBaseUrl, builds one OkHttpClient with
 * logging and timeouts, and passes that client, the interceptor, the URL and a Gson converter to
 * NetFactory's builder. Until init finishes, both static getters return null.
 */
package com.brivomex.imaster.baselib;

import android.app.Application;
import androidx.multidex.MultiDexApplication;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import com.brivomex.imaster.baselib.net.NetFactory;
import com.brivomex.imaster.baselib.utils.ClickUtils;

/**
 * 基础 Application，负责全局初始化和 http 配置
 */

public abstract class BaseApp extends MultiDexApplication {
    private static Application application;
    private static OkHttpClient httpClient;

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static Application getAppInstance() {
        return application;
    }


    /**
     * 初始化全局配置
     */
    protected void init(Application app) {
        ClickUtils.init(app);
        initHttp(getBaseUrl());
        // Assigned only after initHttp returns, so if the base URL check throws, getAppInstance
        // still returns null.
        application = app;
    }

    /**
     * 返回 baseUrl
     *
     * @return baseUrl
     */
    public abstract String getBaseUrl();

    /**
     * 初始化的http配置
     *
     * @param baseUrl 请求url的根路径
     */
    private void initHttp(String baseUrl) {
        // TextUtils.isEmpty is true for both null and "", so either value throws here.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerException("baseUrl is null");
        }
        httpClient = new OkHttpClient();
        // Log信息拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Debug builds log full request and response bodies, and other builds log nothing.
        if (ClickUtils.isDebug()) {
            //设置 Debug Log 模式
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        // Connection attempts fail after 10 seconds, writes after 60 and reads after 100.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(100, TimeUnit.SECONDS);

        httpClient = builder.build();

        NetFactory.NetFactoryBuilder netFactoryBuilder = new NetFactory.NetFactoryBuilder();
        netFactoryBuilder.setInterceptor(loggingInterceptor);
        netFactoryBuilder.setOkHttpClient(httpClient);
        netFactoryBuilder.setBaseUrl(baseUrl);
        netFactoryBuilder.setConverterFactory(GsonConverterFactory.create());
        netFactoryBuilder.build();
    }
}
