/*
 * Callbacks a screen implements so OrderPresenter can deliver payment methods, order details,
 * cancellation results and payment info. Each operation has a success method and a failure method
 * that takes a message.
 */
package com.brivomex.imaster.exhibit.module.order;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;

import java.util.List;

public interface OrderView extends BaseView<OrderPresenter> {

    void showPayMethods(List<PayMethodBean> list);

    void showPayMethodsFailed(String msg);

    void showOrderInfo(IncrementOrMembersListBean data);

    void showOrderInfoFailed(String msg);

    void onCancelSuccess();

    void showCancelFailed(String msg);

    void showPayInfo(PayMethodBean data);

    void showPayFailed(String msg);
}
