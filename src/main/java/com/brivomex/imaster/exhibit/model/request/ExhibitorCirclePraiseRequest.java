/*
 * Likes one exhibitor-circle entry. The entry id is set only by the constructor, and the common
 * fields come from super().
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 参展商圈-点赞
 */
public class ExhibitorCirclePraiseRequest extends ExhIdRequest {
    @Expose
    private String commercialDistrictId;
    public ExhibitorCirclePraiseRequest(String commercialDistrictId) {
        this.commercialDistrictId = commercialDistrictId;
    }


    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_PRAISE;
    }
}
