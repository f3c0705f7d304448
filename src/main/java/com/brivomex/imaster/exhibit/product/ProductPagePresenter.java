/*
 * List view contract, driven by ProductPresenter, that also reports the selection of a loaded page
 * or a page error.
 */
package com.brivomex.imaster.exhibit.product;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface ProductPagePresenter extends BaseListView<ProductPresenter> {
    void onPageLoaded(int selected);

    void onPageError(String errMsg);
}
