/*
 * Pays an order through API.PAY_ORDER_PAY, sending the project id, order id and trade type that
 * callers assign to its public fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class PayOrderRequest extends ExhIdRequest{
    @Override
    public String getCmd() {
        return API.PAY_ORDER_PAY;
    }

    @Expose public String projectId;
    @Expose public String orderId;
    @Expose public String tradeType;
}
