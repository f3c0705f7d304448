/*
 * Receives product detail results: the loaded detail or an error, plus the outcome of changing its
 * collection state.
 */
package com.brivomex.imaster.exhibit.presenter;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;

/**
 * 展品详情 view
 */
public interface ProductDetailView extends BaseView<ProductDetailPresenter> {

    void showProductDetail(ProductDetailResponse response);

    void showError(String message);

    void onCollectionUpdated();

    void showCollectionError(String message);
}
