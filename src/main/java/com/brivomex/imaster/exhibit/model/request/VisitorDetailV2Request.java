/*
 * Request for one visitor's detail, selected by the exposed id field that the caller sets.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 观众详情
 */
public class VisitorDetailV2Request extends ExhIdRequest {

    @Expose
    public String id;

    @Override
    public String getCmd() {
        return API.VISITOR_DETAIL_V2;
    }
}
