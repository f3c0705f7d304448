package com.brivomex.imaster.exhibit.module.order;

import com.brivomex.imaster.baselib.base.Presenter;

/**
 * Creates a new order from a package, unlike OrderPresenter, which pays an existing order.
 */
public interface PayPresenter extends Presenter {

    /**
     * 加载支付方式
     */
    void loadPayMethods();

    /**
     * 下单
     * @param functionPackageId 套餐id
     * @param tradeType 支付方式
     */
    void pay(String functionPackageId,String tradeType);

    /**
     * 取消请求
     */
    void cancelRequest();
}
