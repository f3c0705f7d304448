/*
 * Drives the registration and profile-completion screen: avatar upload, cascading
 * country/province/city lookups, profile submission and SMS-code requests, each sent as one
 * asynchronous request whose outcome goes to the CompleteInfoView. Location lookups chain: a
 * province list needs the parent id chosen at the country level, and a city list needs the chosen
 * province. completeUserInfo reads the current user from the logged-in store or the temporary
 * store, depending on SharePreferHelper.getLoginState, to decide whether the mobile number and
 * email count as newly added.
 */
package com.brivomex.imaster.exhibit.account;

import android.text.TextUtils;
import android.widget.TextView;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.login.CompleteInfoView;
import com.brivomex.imaster.exhibit.login.UserInfoPresenter;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CityListRequest;
import com.brivomex.imaster.exhibit.model.request.CompleteUserInfoRequest;
import com.brivomex.imaster.exhibit.model.request.CountryListRequest;
import com.brivomex.imaster.exhibit.model.request.ProvinceListRequest;
import com.brivomex.imaster.exhibit.model.request.SmsCodeRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.CompleteUserInfoResponse;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.model.response.RepeatResponse;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户注册 用户信息完善Presenter
 */

public class UserInfoPresenterImpl implements UserInfoPresenter {
    /**
     * Target for every result; most callbacks check it for null before use.
     */
    private CompleteInfoView view;

    public UserInfoPresenterImpl(CompleteInfoView view) {
        this.view = view;
    }

    @Override
    public void uploadAvatar(File file) {
        // Builds the multipart form: fixed ProjectType, Project and PicType values, the exhibition
        // id from the UserHelper singleton, and the image file under the FileName part.
        RequestBodyBuilder requestBuilder = RequestBodyBuilder.create();
        requestBuilder.addPart("ProjectType", "app");
        requestBuilder.addPart("Project", "sial");
        requestBuilder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        requestBuilder.addPart("PicType", "avatar");
        requestBuilder.addPart("FileName", file);

        // The parts map, keyed by part name, is the whole body of the Retrofit upload call.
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
                // Success needs both a body and isSuccess; an HTTP error response leaves body null
                // in Retrofit, so it falls to showUploadFailed together with server-reported
                // failures.
                if (body != null && body.isSuccess()) {
                    view.showImageUpload(response.body());
                } else {
                    view.showUploadFailed();
                }
            }
        });
    }

    @Override
    public void loadLocations(TextView textView, String fieldName, String parentId) {
        // fieldName picks the endpoint; any name other than the three shown sends nothing, and the
        // view gets no callback.
        if (TextUtils.equals(fieldName, "psjCountry")) {
            CountryListRequest request = new CountryListRequest();
            BaseNewRequest<CountryListRequest> baseNewRequest = new BaseNewRequest<>(request);

            enqueueLocationRequest(baseNewRequest, textView, fieldName);
        } else if (TextUtils.equals(fieldName, "psjProvince")) {
            // parentId is the id selected at the level above; for psjCountry it is ignored.
            ProvinceListRequest request = new ProvinceListRequest(parentId);
            BaseNewRequest<ProvinceListRequest> baseNewRequest = new BaseNewRequest<>(request);

            enqueueLocationRequest(baseNewRequest, textView, fieldName);

        } else if (TextUtils.equals(fieldName, "psjCity")) {
            CityListRequest request = new CityListRequest(parentId);
            BaseNewRequest<CityListRequest> baseNewRequest = new BaseNewRequest<>(request);

            enqueueLocationRequest(baseNewRequest, textView, fieldName);
        }
    }

    /**
     * Takes the raw BaseNewRequest type so one helper serves all three request classes; it uses
     * get, while the other calls here use post.
     */
    private void enqueueLocationRequest(BaseNewRequest baseNewRequest, final TextView textView, final String fieldName) {
        // The flag true goes with a List<LocationData> result and LocationData.class as the
        // element type.
        baseNewRequest.get(new EFDataCallback<List<LocationData>>(LocationData.class, true) {

            // On failure no picker opens; the view is asked to set the field's text instead.
            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.setFieldText(textView, fieldName);
                }
            }

            @Override
            public void onDataSuccess(List<LocationData> locationDatas) {
                if (view != null) {
                    view.showLocationPicker(textView, fieldName, locationDatas);
                }
            }
        });
    }

    @Override
    public void completeUserInfo(String headImage, String name, String corporateName, String post, int countryId, int provinceId, int cityId, String address, String telephone, String email, String smsCode) {
        CompleteUserInfoRequest request = new CompleteUserInfoRequest();
        // The chosen helper must return a non-null user, because its mobile and email are read
        // right below.
        UserInfoNew userInfo = SharePreferHelper.getLoginState() ? UserOptHelper.getInstance().getUserInfo() : UserTemHelper.getInstance().getTemUserInfo();
        request.name = name;
        request.mobile = telephone;
        // editMobile is true only when no mobile is stored and one was entered; for example,
        // stored "" and entered "123" gives true, while any stored number gives false.
        boolean flagMobile = TextUtils.isEmpty(userInfo.getMobile()) && !TextUtils.isEmpty(telephone);
        request.editMobile = flagMobile;
        request.headImage = headImage;
        request.corporateName = corporateName;
        boolean flagEmail = TextUtils.isEmpty(userInfo.getEmail()) && !TextUtils.isEmpty(email);
        request.editEmail = flagEmail;
        // An empty SMS code leaves validateCode at its default.
        if (!TextUtils.isEmpty(smsCode)) {
            request.validateCode = smsCode;
        }
        // countryId -1 means no location was chosen; then the province and city ids are left at
        // their defaults even if the caller passed real values.
        if (countryId != -1) {
            request.countryId = countryId;
            request.provinceId = provinceId;
            request.cityId = cityId;
        }
        request.address = address;
        request.post = post;
        request.email = email;
        BaseNewRequest<CompleteUserInfoRequest> baseNewRequest = new BaseNewRequest<>(request);
        // EFCallback hands over the whole BaseResponse wrapper, so the success flag and code are
        // checked here rather than by the callback.
        baseNewRequest.post(new EFCallback<BaseResponse<CompleteUserInfoResponse>>(CompleteUserInfoResponse.class) {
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
                        view.showInfoError(String.valueOf(1108));
                    } else
                        view.showInfoError(response.getMessage());
                }
            }
        });
    }

    @Override
    public void sendSmsCode(String telephone, String countryCode) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.mobile = telephone;
        request.countryCode = countryCode;
        BaseNewRequest<SmsCodeRequest> baseNewRequest = new BaseNewRequest<>(request, true);
        // Outcomes: a transport failure, a login timeout, an unsuccessful response or missing data
        // all give onFieldError(""); data marked repeat gives onFieldError("repeat"); anything
        // else gives getSmsCodeSuccess.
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
                    // Null data is treated as failure before isRepeat is read, which avoids a
                    // NullPointerException.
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
