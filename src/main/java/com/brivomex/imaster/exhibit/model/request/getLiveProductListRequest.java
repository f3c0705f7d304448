/*
 * Paged request for a live product list; id and pageNum are exposed for serialization and set by
 * callers.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 直播商品列表
 */
public class getLiveProductListRequest extends ExhIdRequest {

    @Expose
    public String id;
    @Expose
    public int pageNum;

    @Override
    public String getCmd() {
        return API.GET_JD_LIVE_PRODUCT_LIST;
    }
}
