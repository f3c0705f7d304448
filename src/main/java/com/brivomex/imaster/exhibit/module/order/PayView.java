/*
 * Callbacks through which PayPresenter delivers payment methods or the placed order's pay data.
 * Each has a paired failure method that takes a message.
 */
package com.brivomex.imaster.exhibit.module.order;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;

import java.util.List;

public interface PayView extends BaseView<PayPresenter> {

    void showPayMethods(List<PayMethodBean> list);

    void showPayMethodsFailed(String msg);

    void showPayData(String data);

    void showPayFailed(String msg);
}
