/*
 * Abstract list presenter for products. Each subclass defines how selecting an item with a count
 * and updating the count at a position are handled.
 */
package com.brivomex.imaster.exhibit.product;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class ProductPresenter extends BaseListPresenter {

    public ProductPresenter(BaseListView mIView) {
        super(mIView);
    }

    public abstract void onItemSelected(String productId, int count);

    public abstract void onItemUpdated(int position, String count);
}
