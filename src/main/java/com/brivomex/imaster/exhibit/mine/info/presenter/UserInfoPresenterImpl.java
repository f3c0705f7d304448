/*
 * Drives the personal info screen. It fetches a user record by exhibition id and uploads an avatar
 * or business card as multipart forms. It turns an uploaded card into user fields through a second
 * request, and loads country, province and city lists for a selector field. Replies come back
 * asynchronously to the single UserInfoView given at construction. The card steps run in order:
 * analyzeCard starts only after uploadVcard succeeds, using the URL the server returns. It also
 * implements ResultCallback, so an outside producer can push a UserInfoNew into showUserDetail.
 */
package com.brivomex.imaster.exhibit.mine.info.presenter;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.baselib.utils.TaskExecutor;
import com.brivomex.imaster.baselib.utils.async.ResultCallback;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.mine.info.contract.UserInfoPresenter;
import com.brivomex.imaster.exhibit.mine.info.contract.UserInfoView;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CardAnalyzeRequest;
import com.brivomex.imaster.exhibit.model.request.CityListRequest;
import com.brivomex.imaster.exhibit.model.request.CountryListRequest;
import com.brivomex.imaster.exhibit.model.request.MyInfoRequest;
import com.brivomex.imaster.exhibit.model.request.ProvinceListRequest;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.widget.info.SelectLineEditText;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc: 用户信息
 */
public class UserInfoPresenterImpl implements UserInfoPresenter, ResultCallback<UserInfoNew> {

    /**
     * Set once in the constructor; the location and onResult paths check it for null, but the
     * others do not.
     */
    private UserInfoView view;

    public UserInfoPresenterImpl(@NonNull UserInfoView view) {
        this.view = view;
    }

    @Override
    public void loadUserInfo(String exhID) {
        MyInfoRequest request = new MyInfoRequest();
        // exhID goes to post next to the empty request object, with the constructor flag true, as
        // in the company id load.
        new BaseNewRequest<>(request, true).post(exhID, new EFDataCallback<UserInfoNew>(UserInfoNew.class) {
            @Override
            public void onDataSuccess(UserInfoNew userInfo) {
            }

            @Override
            public void onDevFailed(String errorMsg) {
                // The parent handles the error first, then the view shows it as a load error.
                super.onDevFailed(errorMsg);
                view.showLoadError(errorMsg);
            }

            @Override
            public void onFailed(String msg) {
                view.showLoadError(msg);
            }
        });
    }

    @Override
    public void runBackground() {
        // Submits a task to the shared executor whose run body is empty, so calling this does no
        // work.
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void uploadAvatar(final File file) {
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "sial");
        builder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        // PicType avatar is the only form field that differs from the vcard upload.
        builder.addPart("PicType", "avatar");
        builder.addPart("FileName", file);
        Map<String, RequestBody> map = builder.getParts();
        ImageUploader.getImageService().uploadImage(map).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                view.onUploadFailed();
            }

            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity entity = response.body();
                // A null body, for example from a non-success HTTP code, or a failure flag both go
                // to onUploadFailed.
                if (entity != null && entity.isSuccess()) {
                    view.onAvatarUploaded(response.body());
                } else {
                    view.onUploadFailed();
                }
            }
        });
    }

    @Override
    public void uploadVcard(final File file) {
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "sial");
        builder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        // Uses the same form as the avatar upload except for PicType vcard.
        builder.addPart("PicType", "vcard");
        builder.addPart("FileName", file);
        Map<String, RequestBody> map = builder.getParts();
        ImageUploader.getImageService().uploadImage(map).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                // Network failure and rejected upload both reach the view as showError with empty
                // text.
                view.showError("");
            }

            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity entity = response.body();
                if (entity != null && entity.isSuccess()) {
                    // On success the message field holds the uploaded card's URL, which is the
                    // only input analyzeCard needs.
                    String url = entity.getMessage();
                    // Chains the second request. A card is analyzed only when its upload
                    // succeeded.
                    analyzeCard(url);
                } else {
                    view.showError("");
                }
            }
        });
    }

    @Override
    public void loadLocations(final SelectLineEditText locationName, final String type, String id) {
        // Same routing as the company screen, but with psj type names. psjCountry ignores id,
        // while psjProvince and psjCity use it as the parent id. Any other type sends nothing.
        if (TextUtils.equals(type, "psjCountry")) {
            CountryListRequest request = new CountryListRequest();
            fetchLocations(new BaseNewRequest(request), locationName, type);
        } else if (TextUtils.equals(type, "psjProvince")) {
            ProvinceListRequest request = new ProvinceListRequest(id);
            fetchLocations(new BaseNewRequest(request), locationName, type);
        } else if (TextUtils.equals(type, "psjCity")) {
            CityListRequest request = new CityListRequest(id);
            fetchLocations(new BaseNewRequest(request), locationName, type);
        }
    }

    private void fetchLocations(BaseNewRequest request, final SelectLineEditText locationName, final String type) {
        // Expects a list of LocationData; the widget and type are passed back unchanged with the
        // result or the error.
        request.get(new EFDataCallback<List<LocationData>>(LocationData.class, true) {
            @Override
            public void onDataSuccess(List<LocationData> resultBeans) {
                if (view != null)
                    view.showLocations(locationName, type, resultBeans);
            }

            @Override
            public void onFailed(String msg) {
                // The failure message is not passed on; the view only learns which field's list
                // failed.
                if (view != null)
                    view.onLocationError(locationName, type);
            }
        });
    }

    /**
     * Posts the card URL for analysis and sends the resulting user fields to showUserInfo. Its
     * errors share showError with the upload step.
     */
    public void analyzeCard(String url) {
        CardAnalyzeRequest request = new CardAnalyzeRequest();
        request.url = url;
        new BaseNewRequest<>(request).post(new EFDataCallback<UserInfoNew>(UserInfoNew.class) {
            @Override
            public void onDataSuccess(UserInfoNew userInfo) {
                view.showUserInfo(userInfo);
            }

            @Override
            public void onDevFailed(String errorMsg) {
                // Unlike loadUserInfo, the dev failure skips the parent handler and goes straight
                // to the view.
                view.showError(errorMsg);
            }

            @Override
            public void onFailed(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void onResult(UserInfoNew itemBean) {
        if (view != null) {
            view.showUserDetail(itemBean);
        }
    }


}
