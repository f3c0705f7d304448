package com.brivomex.imaster.exhibit.module.order;

import com.brivomex.imaster.baselib.base.Presenter;

/**
 * Actions on an existing order. Each result goes to the matching OrderView success or failure
 * method.
 */
public interface OrderPresenter extends Presenter {

    /**
     * 加载支付方式
     */
    void loadPayMethods();

    /**
     * 加载订单信息
     *
     * @param id 订单id
     */
    void loadOrderInfo(String id);

    /**
     * 取消订单
     *
     * @param orderId 订单id
     */
    void cancelOrder(String orderId);

    /**
     * 支付
     *
     * @param orderId   订单id
     * @param tradeType 支付方式
     * @param projectId 项目id
     */
    void payOrder(String orderId, String tradeType, String projectId);

    /**
     * 取消请求
     */
    void cancelRequest();
}
