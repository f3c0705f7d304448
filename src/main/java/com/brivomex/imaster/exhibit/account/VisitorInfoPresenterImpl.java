/*
 * Handles visitor avatar and profile editing through the UploadCallback methods: onFileResult
 * uploads an avatar, onEditResult loads a country, province or city list, onUploadError submits
 * the visitor info, and onUploadDone requests an SMS code. Each starts one asynchronous request
 * and reports to the InfoEditView given at construction. The steps match UserInfoPresenterImpl,
 * except that the caller supplies the exhibition id and the upload result returns with a
 * caller-given index.
 */
package com.brivomex.imaster.exhibit.account;

import android.text.TextUtils;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.login.InfoEditView;
import com.brivomex.imaster.exhibit.login.UploadCallback;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CityListRequest;
import com.brivomex.imaster.exhibit.model.request.CompleteVisitorInfoRequest;
import com.brivomex.imaster.exhibit.model.request.CountryListRequest;
import com.brivomex.imaster.exhibit.model.request.ProvinceListRequest;
import com.brivomex.imaster.exhibit.model.request.SmsCodeRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.CompleteUserInfoResponse;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.model.response.RepeatResponse;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 游客头像/信息完善 Presenter
 */

public class VisitorInfoPresenterImpl implements UploadCallback {
    private InfoEditView view;

    public VisitorInfoPresenterImpl(InfoEditView view) {
        this.view = view;
    }

    @Override
    public void onFileResult(File file, final int index, String exhibitionId) {
        RequestBodyBuilder requestBuilder = RequestBodyBuilder.create();
        requestBuilder.addPart("ProjectType", "app");
        requestBuilder.addPart("Project", "sial");
        // The exhibition id comes from the caller rather than from a stored user.
        requestBuilder.addPart("ExhID", exhibitionId);
        requestBuilder.addPart("PicType", "avatar");
        requestBuilder.addPart("FileName", file);

        Map<String, RequestBody> params = requestBuilder.getParts();
        Call<ImageUploadEntity> call = ImageUploader.getImageService().upload(params);
        call.enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                view.showUploadFailed();
            }

            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity body = response.body();
                // A null body, from an HTTP error or an empty reply, is handled like a
                // server-reported failure.
                if (body != null && body.isSuccess()) {
                    view.showImageUpload(response.body(), index);
                } else {
                    view.showUploadFailed();
                }
            }
        });
    }

    @Override
    public void onEditResult(EFPublicEditText editText, String fieldName, String parentId) {
        // Three field names share the country list; for example "corporateCountryName" sends a
        // CountryListRequest. Names not matched by any branch send nothing.
        if (TextUtils.equals(fieldName, "countryName")
                || TextUtils.equals(fieldName, "corporateCountryName")
                || TextUtils.equals(fieldName, "countryHeadQuater")) {

            CountryListRequest request = new CountryListRequest();
            BaseNewRequest<CountryListRequest> baseNewRequest = new BaseNewRequest<>(request);
            enqueueLocationRequest(baseNewRequest, editText, fieldName);
        } else if (TextUtils.equals(fieldName, "provinceName")) {
            // parentId is the id picked at the level above; country lookups ignore it.
            ProvinceListRequest request = new ProvinceListRequest(parentId);
            BaseNewRequest<ProvinceListRequest> baseNewRequest = new BaseNewRequest<>(request);
            enqueueLocationRequest(baseNewRequest, editText, fieldName);
        } else if (TextUtils.equals(fieldName, "cityName")) {
            CityListRequest request = new CityListRequest(parentId);
            BaseNewRequest<CityListRequest> baseNewRequest = new BaseNewRequest<>(request);
            enqueueLocationRequest(baseNewRequest, editText, fieldName);
        }
    }

    private void enqueueLocationRequest(BaseNewRequest baseNewRequest, final EFPublicEditText editText, final String fieldName) {
        // Uses get with the list flag true; failure asks the view to set the field's text, and
        // success opens a picker over the returned entries.
        baseNewRequest.get(new EFDataCallback<List<LocationData>>(LocationData.class, true) {

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.setFieldText(editText, fieldName);
                }
            }

            @Override
            public void onDataSuccess(List<LocationData> locationDatas) {
                if (view != null) {
                    view.showLocationPicker(editText, fieldName, locationDatas);
                }
            }
        });
    }

    @Override
    public void onUploadError(String headImage) {
        // The request object is left empty; headImage is the only value supplied and goes as the
        // first argument to post.
        CompleteVisitorInfoRequest request = new CompleteVisitorInfoRequest();
        BaseNewRequest<CompleteVisitorInfoRequest> baseNewRequest = new BaseNewRequest<>(request, true);
        baseNewRequest.post(headImage, new EFCallback<BaseResponse<CompleteUserInfoResponse>>(CompleteUserInfoResponse.class) {
            @Override
            public void onFailed(String msg) {
                view.showInfoError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<CompleteUserInfoResponse> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showUserInfo(response.getData());
                    } else if (TextUtils.equals(response.getCode(), "1108")) {
                        // Code "1108" reaches the view as the text "1108" rather than the server
                        // message, so the view can handle that case apart.
                        view.showInfoError(String.valueOf(1108));
                    } else
                        view.showInfoError(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onUploadDone(String telephone, String countryCode) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.mobile = telephone;
        request.countryCode = countryCode;
        BaseNewRequest<SmsCodeRequest> baseNewRequest = new BaseNewRequest<>(request, true);
        // Transport failure, login timeout, an unsuccessful response or missing data give
        // onFieldError(""); data marked repeat gives onFieldError("repeat"); otherwise
        // getSmsCodeSuccess is called.
        baseNewRequest.post(new EFCallback<BaseResponse<RepeatResponse>>(RepeatResponse.class) {
            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFieldError("");
                }
            }

            @Override
            public void onLoginTimeOut() {
                if (view != null) {
                    view.onFieldError("");
                }
            }

            @Override
            public void onSuccess(BaseResponse<RepeatResponse> response) {
                if (view != null) {
                    // Checking for null data first keeps isRepeat from being called on null.
                    if (!response.isSuccess() || response.getData() == null) {
                        view.onFieldError("");
                    } else if (!response.getData().isRepeat()) {
                        view.getSmsCodeSuccess();
                    } else {
                        view.onFieldError("repeat");
                    }
                }
            }
        });
    }
}
