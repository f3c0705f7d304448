/*
 * Handles two network steps for adding a product: uploading one image file as multipart parts
 * through the image service, and posting an add-product request to a given url. Results and
 * failures go to the action view held since construction. The uploaded image's url is handed back
 * together with the caller's index.
 */
package com.brivomex.imaster.exhibit.product2;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.AddProductRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.product.ProductActionView;
import com.brivomex.imaster.exhibit.product.ProductFileView;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductAddPresenterImpl implements ProductFileView {

    private ProductActionView view;

    public ProductAddPresenterImpl(ProductActionView view) {
        this.view = view;
    }

    @Override
    public void onFileUploaded(File file, final int index) {
        // The fixed text parts and the exhibition id from UserHelper are sent with every upload,
        // and the file itself goes under FileName.
        final RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "sial");
        builder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        builder.addPart("PicType", "photo");
        builder.addPart("FileName", file);
        final Map<String, RequestBody> map = builder.getParts();
        // enqueue runs the call asynchronously, so these callbacks fire later; index is final so
        // the callback can capture it.
        ImageUploader.getImageService().uploadImage(map).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                // an error response has no body; treat it like a failed upload
                if (response.body() == null) {
                    view.hideLoading();
                    return;
                }
                // The stored image's url is read from the message field of the response body and
                // returned with the index, so an upload made with index 2 ends in showCount(url,
                // 2).
                final String url = response.body().getMessage();
                view.showCount(url, index);
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                // A network failure only hides the loading state and shows no message.
                view.hideLoading();
            }
        });
    }

    @Override
    public void onUploadFailed(String url) {
        // No fields are set on the request object here; the target address comes from url.
        AddProductRequest request = new AddProductRequest();
        BaseNewRequest<AddProductRequest> addRequest = new BaseNewRequest<>(request);
        addRequest.post(url, new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object o) {
                // Success only calls showLoading, while both failure paths show the message text.
                view.showLoading();
            }

            @Override
            public void onDevFailed(String info) {
                super.onDevFailed(info);
                view.showMessage(info);
            }

            @Override
            public void onFailed(String info) {
                view.showMessage(info);
            }
        });
    }
}
