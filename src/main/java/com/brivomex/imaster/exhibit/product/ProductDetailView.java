/*
 * Detail view contract that shows either a product detail response or an error message.
 */
package com.brivomex.imaster.exhibit.product;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;

public interface ProductDetailView extends BaseView {

    void showDetailError(String message);

    void showDetail(ProductDetailResponse response);
}
