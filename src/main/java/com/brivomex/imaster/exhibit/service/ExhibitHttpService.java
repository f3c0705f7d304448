/*
 * Declares Retrofit calls in which each request takes its address from the @Url argument, so the
 * Retrofit base URL is used only when that argument is relative. Every call returns the raw
 * ResponseBody and leaves parsing to the caller.
 */
package com.brivomex.imaster.exhibit.service;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 展会接口，请求地址为 API 中的完整 url
 */
public interface ExhibitHttpService {

    @GET
    Call<ResponseBody> getData(@Url String url);

    @GET
    Call<ResponseBody> getDataWithParams(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Call<ResponseBody> postJsonData(@Url String url, @Body RequestBody body);

    /**
     * Each map entry becomes one URL-encoded form field, and its Object value is turned into a
     * string.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormData(@Url String url, @FieldMap Map<String, Object> params);
}
