/*
 * Drives the company info screen. It loads a company by id or by the signed-in user's exhibitor
 * id, and uploads photos and business cards as multipart forms through ImageUploader. It also
 * loads country, province and city lists for a selector field. All replies are asynchronous and go
 * to the single CompanyInfoView given at construction. A province or city request needs the id of
 * the chosen parent, so the country list comes first.
 */
package com.brivomex.imaster.exhibit.mine.info.presenter;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.CompanyInfo;
import com.brivomex.imaster.exhibit.mine.info.contract.CompanyInfoPresenter;
import com.brivomex.imaster.exhibit.mine.info.contract.CompanyInfoView;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CityListRequest;
import com.brivomex.imaster.exhibit.model.request.CompanyInfoRequset;
import com.brivomex.imaster.exhibit.model.request.CompanyRequset;
import com.brivomex.imaster.exhibit.model.request.CountryListRequest;
import com.brivomex.imaster.exhibit.model.request.ProvinceListRequest;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc: 公司信息
 */
public class CompanyInfoPresenterImpl implements CompanyInfoPresenter {

    /**
     * Set once in the constructor; only the location callbacks check it for null.
     */
    private CompanyInfoView view;

    public CompanyInfoPresenterImpl(@NonNull CompanyInfoView view) {
        this.view = view;
    }

    @Override
    public void loadCompany(String id) {
        CompanyRequset requset = new CompanyRequset();
        // The company id goes to post alongside the empty request object rather than inside it,
        // and the constructor flag true differs from loadCompanyInfo's form.
        new BaseNewRequest<>(requset, true).post(id, new EFDataCallback<CompanyInfo>(CompanyInfo.class) {
            @Override
            public void onDataSuccess(CompanyInfo userInfo) {
                view.showCompanyDetail(userInfo);
            }

            @Override
            public void onDevFailed(String errorMsg) {
                // The parent runs its own handling first; the view then gets the text as a load
                // error.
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
    public void loadCompanyInfo() {
        CompanyInfoRequset requset = new CompanyInfoRequset();
        // Needs UserHelper to hold user info, because getExhibitorId is called on it directly and
        // a null there would throw before any request is sent.
        requset.id = UserHelper.getInstance().getUserInfo().getExhibitorId();
        new BaseNewRequest<>(requset).post(new EFDataCallback<CompanyInfo>(CompanyInfo.class) {
            @Override
            public void onDataSuccess(CompanyInfo userInfo) {
                view.showCompanyInfo(userInfo);
            }

            // Errors from this path go to showError, not showLoadError, so the view can keep the
            // two loads apart.
            @Override
            public void onDevFailed(String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onFailed(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void uploadPhoto(final File file, final int index) {
        // Builds the multipart form fields. Only PicType and the file differ between the photo,
        // avatar and vcard uploads.
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "sial");
        builder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        builder.addPart("PicType", "photo");
        builder.addPart("FileName", file);
        Map<String, RequestBody> map = builder.getParts();
        // enqueue makes the call asynchronous; exactly one of the two callback methods answers
        // each call.
        ImageUploader.getImageService().uploadImage(map).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                view.onUploadFailed();
            }

            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity entity = response.body();
                // Retrofit gives a null body for non-success HTTP codes, so the null check covers
                // both an HTTP error and a server-side failure flag.
                if (entity != null && entity.isSuccess()) {
                    // Passes the index the caller gave, so several photo uploads in flight can
                    // each land in their own slot.
                    view.onPhotoUploaded(response.body(), index);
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
        builder.addPart("PicType", "vcard");
        builder.addPart("FileName", file);
        Map<String, RequestBody> map = builder.getParts();
        ImageUploader.getImageService().uploadImage(map).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                // Upload failures here reach the view as showError with empty text, with no
                // separate upload-failed callback.
                view.showError("");
            }

            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity entity = response.body();
                if (entity != null && entity.isSuccess()) {
                    // On success the message field is read as the uploaded file's URL.
                    String url = entity.getMessage();
                    // The URL goes only to onMessage; this class's onMessage has an empty body, so
                    // nothing else happens unless a subclass overrides it.
                    onMessage(url);
                } else {
                    view.showError("");
                }
            }
        });
    }

    @Override
    public void loadLocations(final EFPublicEditText locationName, final String type, String id) {
        // type picks the level. countryName ignores id, while provinceName and cityName use it as
        // the parent id. Any other type sends nothing and triggers no callback.
        if (TextUtils.equals(type, "countryName")) {
            CountryListRequest request = new CountryListRequest();
            fetchLocations(new BaseNewRequest(request), locationName, type);
        } else if (TextUtils.equals(type, "provinceName")) {
            ProvinceListRequest request = new ProvinceListRequest(id);
            fetchLocations(new BaseNewRequest(request), locationName, type);
        } else if (TextUtils.equals(type, "cityName")) {
            CityListRequest request = new CityListRequest(id);
            fetchLocations(new BaseNewRequest(request), locationName, type);
        }
    }

    /**
     * Shared by all three levels; type and widget pass through untouched so the view can route the
     * list or error to the right field.
     */
    private void fetchLocations(BaseNewRequest request, final EFPublicEditText locationName, final String type) {
        // Only a list of LocationData is expected here, and the constructor is given the extra
        // true flag for this.
        request.get(new EFDataCallback<List<LocationData>>(LocationData.class, true) {
            @Override
            public void onDataSuccess(List<LocationData> resultBeans) {
                // The view is null-checked before use, so this callback cannot throw on a null
                // view.
                if (view != null)
                    view.showLocations(locationName, type, resultBeans);
            }

            @Override
            public void onFailed(String msg) {
                // Any failure maps to onLocationError; the message text is dropped and only the
                // widget and type are reported.
                if (view != null)
                    view.onLocationError(locationName, type);
            }
        });
    }

    /**
     * Receives the business card URL from uploadVcard; the body here is empty.
     */
    public void onMessage(String url) {

    }
}
