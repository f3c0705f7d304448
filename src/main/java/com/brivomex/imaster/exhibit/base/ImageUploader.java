/*
 * Creates one shared Retrofit service for multipart image uploads. The base URL keeps only the
 * scheme and host of API.UPLOAD_IMAGE_FILE, and both interface methods post to that same constant.
 * OkHttp passes each request through ApiHostInterceptor. The service is built lazily under the
 * class lock on the first getImageService call and reused after that.
 */
package com.brivomex.imaster.exhibit.base;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.interceptor.ApiHostInterceptor;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 图片上传服务（multipart 提交到图片服务器）
 */
public class ImageUploader {

    public interface ImageService {
        @Multipart
        @POST(API.UPLOAD_IMAGE_FILE)
        Call<ImageUploadEntity> uploadImage(@PartMap Map<String, RequestBody> parts);

        @Multipart
        @POST(API.UPLOAD_IMAGE_FILE)
        Call<ImageUploadEntity> upload(@PartMap Map<String, RequestBody> parts);
    }

    private static ImageService imageService;

    public static synchronized ImageService getImageService() {
        if (imageService == null) {
            // HttpUrl.get throws IllegalArgumentException if the constant is not a valid http or
            // https URL. Any port or path is dropped when the base is formed.
            HttpUrl url = HttpUrl.get(API.UPLOAD_IMAGE_FILE);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ApiHostInterceptor())
                    .build();
            imageService = new Retrofit.Builder()
                    .baseUrl(url.scheme() + "://" + url.host() + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ImageService.class);
        }
        return imageService;
    }
}
