/*
 * Loads one product's detail and adds or removes it as a favourite, passing results to a
 * ProductDetailView. Each request's Call is kept in a field for cancelRequests, and a new call to
 * either method replaces the stored Call of that kind.
 */
package com.brivomex.imaster.exhibit.presenter.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.presenter.ProductDetailPresenter;
import com.brivomex.imaster.exhibit.presenter.ProductDetailView;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ProductDetailRequest;
import com.brivomex.imaster.exhibit.model.response.CollectionResponse;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;

import retrofit2.Call;

public class ProductDetailPresenterImpl implements ProductDetailPresenter {
    public ProductDetailView view;

    private Call collectionCall;

    public Call productDetailCall;

    public ProductDetailPresenterImpl(ProductDetailView view) {
        this.view = view;
    }

    @Override
    public void loadProductDetail(String id) {
        ProductDetailRequest request = new ProductDetailRequest();
        // The product id is set directly on the request field before it is wrapped and posted.
        request.id = id;

        BaseNewRequest newRequest = new BaseNewRequest(request);
        productDetailCall=newRequest.post(new EFDataCallback<ProductDetailResponse>(ProductDetailResponse.class) {
            @Override
            public void onDataSuccess(ProductDetailResponse data) {
                view.showProductDetail(data);
            }

            @Override
            public void onFailed(String errorString) {
                view.showError(errorString);
            }

            @Override
            public void onDevFailed(String error) {
                // Both failure kinds go to showError, so the view shows the same kind of error for
                // either.
                view.showError(error);
            }
        });
    }

    @Override
    public void addCollection(String id, String collectionSubjectId, boolean deleted) {
        AddCollectionRequest collectionRequest = new AddCollectionRequest();
        collectionRequest.id = id;
        // The subject type is fixed to PRODUCT, while deleted is passed through unchanged from the
        // caller.
        collectionRequest.collectionSubjectType = "PRODUCT";
        collectionRequest.deleted = deleted;
        collectionRequest.collectionSubjectId = collectionSubjectId;
        BaseNewRequest request = new BaseNewRequest(collectionRequest);
        collectionCall=request.post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
            @Override
            public void onDataSuccess(CollectionResponse data) {
                // The response body is not read; the view is only told that the update succeeded.
                view.onCollectionUpdated();
            }

            @Override
            public void onFailed(String errorString) {
                view.showCollectionError(errorString);
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (productDetailCall!=null){
            productDetailCall.cancel();
        }else{
            return;
        }
        if (collectionCall!=null){
            collectionCall.cancel();
        }else{
            return;
        }

    }
}
