/*
 * Sends a business-card photo to the image upload service and asks the backend to parse a card
 * from an image URL, passing the results to the view. uploadCardImage builds multipart parts and
 * enqueues the upload, while analyzeCardUrl posts a parse request. Nothing here chains the two, so
 * the caller must supply the URL to analyzeCardUrl itself.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.CardUserInfo;
import com.brivomex.imaster.exhibit.login.CardScanPresenter;
import com.brivomex.imaster.exhibit.login.CardScanView;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CardAnalyzeRequest;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardScanPresenterImpl implements CardScanPresenter {

    private CardScanView view;

    public CardScanPresenterImpl(CardScanView view) {
        this.view = view;
    }

    @Override
    public void uploadCardImage(File file) {
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "izhantong");
        // The exhibition id is read from the shared temporary user info at the moment of the call.
        builder.addPart("ExhID", UserTemHelper.getInstance().getTemUserInfo().getExhibitionId());
        builder.addPart("PicType", "vcard");
        builder.addPart("FileName", file);

        Map<String, RequestBody> parts = builder.getParts();
        ImageUploader.getImageService()
                .uploadImage(parts)
                .enqueue(new Callback<ImageUploadEntity>() {
                    @Override
                    public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                        ImageUploadEntity entity = response.body();
                        // A null body and an entity that is not successful both count as failure;
                        // on success the entity's message is handed to onUploadSuccess.
                        if (entity != null && entity.isSuccess()) {
                            String message = entity.getMessage();
                            view.onUploadSuccess(message);
                        } else
                            view.showError("");
                    }

                    @Override
                    public void onFailure(Call<ImageUploadEntity> call, Throwable throwable) {
                        // Transport failures report an empty message, as rejected uploads do
                        // above.
                        view.showError("");
                    }
                });
    }

    @Override
    public void analyzeCardUrl(String imageUrl) {
        CardAnalyzeRequest request = new CardAnalyzeRequest();
        request.url = imageUrl;
        // Parsed card data goes to showCardInfo, and both failure callbacks forward their message
        // to showError.
        new BaseNewRequest<>(request).post(new EFDataCallback<CardUserInfo>(CardUserInfo.class) {

            @Override
            public void onDataSuccess(CardUserInfo data) {
                view.showCardInfo(data);
            }

            @Override
            public void onDevFailed(String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
