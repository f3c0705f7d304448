/*
 * Paged order list request for API.PAY_GET_ORDER_LIST; pageNum and pageRows are public ints that
 * are 0 until set.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class OrderListRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.PAY_GET_ORDER_LIST;
    }

    @Expose
    public int pageNum;
    @Expose
    public int pageRows;
}
