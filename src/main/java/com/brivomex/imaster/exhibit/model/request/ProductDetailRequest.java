/*
 * Request for one product's details. It sends the exposed id and a fixed showType of
 * PRODUCT_DETAILS with the product-detail command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ProductDetailRequest extends ExhIdRequest {
    @Expose
    public String id;

    @Expose
    public String showType = "PRODUCT_DETAILS";

    @Override
    public String getCmd() {
        return API.GET_PRODUCT_DETAIL;
    }
}
