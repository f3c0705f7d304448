/*
 * Supplies Retrofit service instances built on a shared OkHttpClient, in two kinds. The plain kind
 * adds only ApiHostInterceptor; the token kind puts TokenInterceptor and RefreshTokenInterceptor
 * ahead of it. Both Retrofits come from the same base client and are rebuilt together whenever the
 * base client from NetFactory or BaseApp changes. createService and createServiceWithToken only
 * choose which of the two to use.
 */
package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.net.NetFactory;
import com.brivomex.imaster.exhibit.data.interceptor.ApiHostInterceptor;
import com.brivomex.imaster.exhibit.data.interceptor.RefreshTokenInterceptor;
import com.brivomex.imaster.exhibit.data.interceptor.TokenInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务：不带 token 的与带登录用户 token（Authorization 头）的
 */
public class HttpManager {

    private static volatile HttpManager sInstance;

    private OkHttpClient mBaseClient;
    private Retrofit mRetrofit;
    private Retrofit mTokenRetrofit;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (sInstance == null) {
            synchronized (HttpManager.class) {
                if (sInstance == null) {
                    sInstance = new HttpManager();
                }
            }
        }
        return sInstance;
    }

    public <T> T createService(Class<T> service) {
        return getRetrofit(false).create(service);
    }

    public <T> T createServiceWithToken(Class<T> service) {
        return getRetrofit(true).create(service);
    }

    private synchronized Retrofit getRetrofit(boolean withToken) {
        OkHttpClient baseClient = getBaseClient();
        // Clients are compared by reference. The first call, with mBaseClient null, always builds;
        // later calls rebuild only if the source hands back a different client object.
        if (baseClient != mBaseClient) {
            mBaseClient = baseClient;
            mRetrofit = build(baseClient.newBuilder()
                    .addInterceptor(new ApiHostInterceptor())
                    .build());
            // Interceptors run in the order added, so on the token client both token interceptors
            // see the request before ApiHostInterceptor.
            mTokenRetrofit = build(baseClient.newBuilder()
                    .addInterceptor(new TokenInterceptor())
                    .addInterceptor(new RefreshTokenInterceptor())
                    .addInterceptor(new ApiHostInterceptor())
                    .build());
        }
        return withToken ? mTokenRetrofit : mRetrofit;
    }

    private static Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(API.BASE_API)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private OkHttpClient getBaseClient() {
        NetFactory netFactory = NetFactory.getInstance();
        if (netFactory != null) {
            return netFactory.getOkHttpClient();
        }
        if (BaseApp.getHttpClient() != null) {
            return BaseApp.getHttpClient();
        }
        // When neither NetFactory nor BaseApp provides a client, the client already in use is
        // kept. A new default client is created only while mBaseClient is still null.
        return mBaseClient != null ? mBaseClient : new OkHttpClient();
    }
}
