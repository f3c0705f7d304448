/*
 * Pages through exhibits for the include-filter command. The private fields can only be set
 * through the three factories, which always set page and add at most one filter, either a tag id
 * or a product name. A filter that is not given stays null.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ExhibitListRequest extends ExhIdRequest {
    @Expose
    private int page;
    @Expose
    private String productName;
    @Expose
    private String tagId;

    /**
     * Unfiltered list: only page is set.
     */
    public static ExhibitListRequest createRequestList(int page) {
        ExhibitListRequest exhibitListRequest = new ExhibitListRequest();
        exhibitListRequest.page = page;
        return exhibitListRequest;
    }

    /**
     * Tag filter. productName stays null.
     */
    public static ExhibitListRequest createRequestListByTag(int page, String tagId) {
        ExhibitListRequest exhibitListRequest = new ExhibitListRequest();
        exhibitListRequest.page = page;
        exhibitListRequest.tagId = tagId;
        return exhibitListRequest;
    }

    /**
     * Name search. tagId stays null.
     */
    public static ExhibitListRequest createRequestListBySearch(int page, String productName) {
        ExhibitListRequest exhibitListRequest = new ExhibitListRequest();
        exhibitListRequest.page = page;
        exhibitListRequest.productName = productName;
        return exhibitListRequest;
    }

    /**
     * The only getter, and the caller's way to read back which tag the request used.
     */
    public String getTagId() {
        return tagId;
    }

    @Override
    public String getCmd() {
        return API.EXHIBIT_LIST_INCLUDE_FILTER;
    }
}
