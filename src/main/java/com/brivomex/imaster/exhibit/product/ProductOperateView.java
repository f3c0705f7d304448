/*
 * Callback contract for product operations: show a list error or refresh the list.
 */
package com.brivomex.imaster.exhibit.product;

import com.brivomex.imaster.baselib.base.Presenter;

public interface ProductOperateView extends Presenter {
    void showListError(String errMsg);

    void refreshList();
}
