/*
 * Paged footprint request for API.FOOT_PRINT_EXHIBITOR; there is no factory, so callers set
 * showType, page and pageSize directly, and unset ints stay 0.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class FootPrintRequest extends ExhIdRequest {
    //ACTOR_LIST（APP展商足迹） COMMERCE_LIST（智盟会足迹）
    @Expose
    public String showType;
    @Expose
    public int page;
    @Expose
    public int pageSize;

    @Override
    public String getCmd() {
        return API.FOOT_PRINT_EXHIBITOR;
    }
}
