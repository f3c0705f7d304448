/*
 * Contract for a product detail screen's presenter: load a product by id, change its collection
 * state, and cancel pending requests.
 */
package com.brivomex.imaster.exhibit.presenter;

import com.brivomex.imaster.baselib.base.Presenter;

/**
 * 展品详情 presenter
 */
public interface ProductDetailPresenter extends Presenter {

    void loadProductDetail(String id);

    void addCollection(String id, String collectionSubjectId, boolean deleted);

    void cancelRequests();
}
