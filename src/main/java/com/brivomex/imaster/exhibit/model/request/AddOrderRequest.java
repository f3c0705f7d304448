/*
 * Places an order for a function package with a trade type under API.PAY_ADD_ORDER.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 支付通用请求。使用功能包去添加订单。
 */

public class AddOrderRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.PAY_ADD_ORDER;
    }
    @Expose
    public String functionPackageId;
    /**
     * Null until the caller assigns it.
     */
    @Expose
    public String tradeType;
}
