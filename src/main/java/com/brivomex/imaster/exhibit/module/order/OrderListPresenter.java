/*
 * Base for presenters that load one page of orders and report it through the inherited
 * list-presenter callbacks.
 */
package com.brivomex.imaster.exhibit.module.order;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class OrderListPresenter extends BaseListPresenter {

    public OrderListPresenter(BaseListView mView) {
        super(mView);
    }

    public abstract void loadOrders(int pageNum);
}
