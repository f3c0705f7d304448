/*
 * Lists the exhibits of one exhibitor, with the product status and the list type preset. The
 * caller sets pageNum, exhibitorId and searchKeywords on the public fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 参展商详情-展品列表
 */

public class ExhibitorDetailExhibitListRequest extends ExhIdRequest {

    @Expose
    public int pageNum;
    @Expose
    public String exhibitorId;
    @Expose
    public String verifyState;
    @Expose
    public String showType;
    @Expose
    public String searchKeywords;

    public ExhibitorDetailExhibitListRequest() {
        super();
        // The presets are assigned after super(), so each new instance starts with ONLINE and
        // PRODUCT_LIST until the caller overwrites these public fields.
        this.verifyState = "ONLINE";
        this.showType = "PRODUCT_LIST";
    }

    @Override
    public String getCmd() {
        return API.EXHIBIT_LIST_INCLUDE_EXHIBITOR_DETAIL;
    }
}
