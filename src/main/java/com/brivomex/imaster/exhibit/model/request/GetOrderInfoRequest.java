/*
 * Carries one orderId string for API.PAY_GET_ORDER_INFO; callers assign it directly, and it stays
 * null otherwise.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class GetOrderInfoRequest extends ExhIdRequest {
    @Expose
    public String orderId;

    @Override
    public String getCmd() {
        return API.PAY_GET_ORDER_INFO;
    }
}
