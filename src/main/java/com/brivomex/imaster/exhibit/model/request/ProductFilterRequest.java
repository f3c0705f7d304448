/*
 * Product filter request. Its only own field is a fixed showType of PRODUCT_LIST, sent with the
 * filter command next to the fields inherited from ExhIdRequest.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 产品筛选
 */
public class ProductFilterRequest extends ExhIdRequest {

    @Expose
    private String showType = "PRODUCT_LIST";

    @Override
    public String getCmd() {
        return API.PRODUCT_FILTER;
    }
}
