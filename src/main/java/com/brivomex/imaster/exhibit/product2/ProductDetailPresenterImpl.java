/*
 * Loads product details by id and keeps the running call so it can be cancelled later.
 * showListError starts the detail request and stores its Call in detailCall. refreshList cancels
 * that stored call, so it only has an effect after a request has been started.
 */
package com.brivomex.imaster.exhibit.product2;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ProductDetailRequest;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;
import com.brivomex.imaster.exhibit.product.ProductDetailView;
import com.brivomex.imaster.exhibit.product.ProductOperateView;

import retrofit2.Call;

public class ProductDetailPresenterImpl implements ProductOperateView {

    public Call detailCall;
    private Call pendingCall;
    public ProductDetailView view;

    public ProductDetailPresenterImpl(ProductDetailView view) {
        this.view = view;
    }

    @Override
    public void refreshList() {
        // With no stored call, no request has been started, so the method returns without
        // cancelling anything.
        if (detailCall == null) return;
        detailCall.cancel();
        if (pendingCall == null) return;
        pendingCall.cancel();
    }

    @Override
    public void showListError(String id) {
        ProductDetailRequest request = new ProductDetailRequest();
        request.id = id;
        BaseNewRequest<ProductDetailRequest> baseNewRequest = new BaseNewRequest<>(request);
        // Each new request overwrites detailCall, so only the latest request can be cancelled.
        detailCall = baseNewRequest.post(new EFDataCallback<ProductDetailResponse>(ProductDetailResponse.class) {
            @Override
            public void onDataSuccess(ProductDetailResponse data) {
                view.showDetail(data);
            }

            @Override
            public void onFailed(String errorMessage) {
                view.showDetailError(errorMessage);
            }
        });
    }

}
