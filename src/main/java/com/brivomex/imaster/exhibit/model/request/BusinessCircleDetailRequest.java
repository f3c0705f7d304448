/*
 * Fetches one business-circle entry by id under API.MINE_BUSINESS_CIRCLE_DETAIL.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 获取商脉权详情。
 */

public class BusinessCircleDetailRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.MINE_BUSINESS_CIRCLE_DETAIL;
    }

    /**
     * Null until the caller assigns it.
     */
    @Expose
    public String id; // 商脉权id。
}
