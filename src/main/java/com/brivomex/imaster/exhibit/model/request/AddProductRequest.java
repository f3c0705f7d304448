/*
 * Carries the editable product fields for both creating and changing a product under
 * API.ADD_PRODUCT.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 *  新增、修改商品
 */

public class AddProductRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.ADD_PRODUCT;
    }
    @Expose
    public String id;
    @Expose
    public String actorId;
    @Expose
    public String showType;
    @Expose
    public String productName;
    @Expose
    public String productEName;
    @Expose
    public String productBrand;
    @Expose
    public String productEIntro;
    /**
     * Boxed Boolean, as is customizationServices; left null, they are dropped from the JSON
     * because Gson skips null fields unless serializeNulls is set.
     */
    @Expose
    public Boolean spotTrading;
    @Expose
    public String productIdentification;
    @Expose
    public Boolean customizationServices;
    @Expose
    public String minOrderQuantity;
    /**
     * Primitive int, as is productSalePrice, so both are always sent and read 0 when unset.
     */
    @Expose
    public int productBuyPrice;
    @Expose
    public int productSalePrice;
    @Expose
    public String productIntro;
    @Expose
    public String icon;
    @Expose
    public String videoUrl;
    @Expose
    public String  previewImageUrl;
    /**
     * Reuses FilterExhibitorData as the element type of the question list.
     */
    @Expose
    public List<FilterExhibitorData> questionList;
}
