/*
 * Sends audience requests and passes their results to the AudienceView given at construction. Face
 * verification and avatar upload each start an asynchronous call. Each callback checks that the
 * view is non-null before reporting to it. Face verification goes through BaseNewRequest with an
 * EFDataCallback. The avatar is sent as a multipart map through the ImageUploader service with a
 * plain Retrofit callback.
 */
package com.brivomex.imaster.exhibit.audience.impl;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.AudienceInfoRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.FaceVerifyRequest;
import com.brivomex.imaster.exhibit.model.response.AudienceInfo;
import com.brivomex.imaster.exhibit.audience.AudiencePresenter;
import com.brivomex.imaster.exhibit.audience.AudienceView;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudiencePresenterImpl implements AudiencePresenter {
    private AudienceView view;

    public AudiencePresenterImpl(AudienceView view) {
        this.view = view;
    }

    @Override
    public void loadAudienceInfo() {
        final AudienceInfoRequest request = AudienceInfoRequest.createRequest();
        new BaseNewRequest<>(request).post(new EFDataCallback<AudienceInfo>(AudienceInfo.class) {
            @Override
            public void onDataSuccess(AudienceInfo response) {
            }

            @Override
            public void onFailed(String msgInfo) {
            }

            @Override
            public void onDevFailed(String msgInfo) {
                super.onDevFailed(msgInfo);
            }
        });
    }

    @Override
    public void verifyFace(String faceImage) {
        final FaceVerifyRequest request = FaceVerifyRequest.create(faceImage);
        // The payload is parsed as a plain Object and ignored, so only reaching the success path
        // matters. onFailed and onDevFailed both map to onVerifyFailed with the same message.
        new BaseNewRequest<>(request).post(new EFDataCallback(Object.class) {
            @Override
            public void onDataSuccess(Object response) {
                if (view != null) {
                    view.onVerifySuccess();
                }
            }

            @Override
            public void onFailed(String msgInfo) {
                if (view != null) {
                    view.onVerifyFailed(msgInfo);
                }
            }

            @Override
            public void onDevFailed(String msgInfo) {
                if (view != null) {
                    view.onVerifyFailed(msgInfo);
                }
            }
        });
    }

    @Override
    public void uploadAvatar(File avatar) {
        // Each form field becomes a named part, and the last part carries the image file itself.
        // The exhibition id is read from the current user singleton at call time, not when the
        // presenter is built.
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "sial");
        builder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        builder.addPart("PicType", "avatar");
        builder.addPart("FileName", avatar);
        Map<String, RequestBody> parts = builder.getParts();
        ImageUploader.getImageService()
                .uploadImage(parts)
                .enqueue(new Callback<ImageUploadEntity>() {
                    @Override
                    public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                        // Retrofit calls onResponse for every HTTP reply, whatever its status.
                        // body() is null when the status is not successful, so the view can
                        // receive null here.
                        if (view != null) {
                            view.onUploadSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                        // onFailure covers network errors and cancelled calls, and no error detail
                        // is passed to the view.
                        if (view != null) {
                            view.onUploadFailed();
                        }
                    }
                });
    }
}
