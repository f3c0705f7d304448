/*
 * Cancels one order by orderId under API.PAY_ORDER_CANCEL.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 *  取消订单
 */

public class CancelOrderRequest extends ExhIdRequest {
    /**
     * Null until the caller assigns it.
     */
    @Expose
    public String orderId;

    @Override
    public String getCmd() {
        return API.PAY_ORDER_CANCEL;
    }
}
