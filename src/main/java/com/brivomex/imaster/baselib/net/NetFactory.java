/*
 * Holds a Retrofit instance and its OkHttpClient in a static slot that NetFactoryBuilder.build
 * fills. The builder uses a supplied client, or builds one with the optional interceptor. It then
 * builds Retrofit with the base URL and the optional converter. Each build replaces the stored
 * instance, so callers that kept an older instance keep using the old configuration.
 */
package com.brivomex.imaster.baselib.net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 全局 Retrofit 配置，由 BaseApp.initHttp 通过 NetFactoryBuilder 建立
 */
public class NetFactory {

    private static NetFactory sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;

    private NetFactory(OkHttpClient okHttpClient, Retrofit retrofit) {
        mOkHttpClient = okHttpClient;
        mRetrofit = retrofit;
    }

    /**
     * 最近一次 build 的配置，未初始化时为 null
     */
    public static NetFactory getInstance() {
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Delegates to Retrofit, so service interfaces resolve their relative paths against the
     * builder's base URL.
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    public static class NetFactoryBuilder {
        private Interceptor interceptor;
        private OkHttpClient okHttpClient;
        private String baseUrl;
        private Converter.Factory converterFactory;

        public NetFactoryBuilder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public NetFactoryBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public NetFactoryBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public NetFactoryBuilder setConverterFactory(Converter.Factory converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }

        public NetFactory build() {
            OkHttpClient client = okHttpClient;
            // A supplied client is used as it is, and any interceptor set on the builder is then
            // ignored.
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
                client = builder.build();
            }
            // baseUrl must be set: Retrofit's builder rejects a null or malformed URL and throws
            // before sInstance changes.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client);
            // Without a converter, only Retrofit's built-in converters such as ResponseBody and
            // Void apply.
            if (converterFactory != null) {
                retrofitBuilder.addConverterFactory(converterFactory);
            }
            sInstance = new NetFactory(client, retrofitBuilder.build());
            return sInstance;
        }
    }
}
