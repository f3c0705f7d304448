/*
 * Paged exhibit list request for API.EXHIBIT_LIST_INCLUDE_FILTER, filtered by verifyState.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ManageExhibitListRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.EXHIBIT_LIST_INCLUDE_FILTER;
    }

    @Expose
    public int pageNum;
    @Expose
    public int pageRows;
    @Expose
    public String verifyState;
    /**
     * Defaults to "PRODUCT_LIST", the same value as LabelSelectRequest.EXHIBIT_FILTER; the field
     * is public, so callers can override it.
     */
    @Expose
    public String showType = "PRODUCT_LIST";


}
