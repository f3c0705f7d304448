/*
 * Country-list request that adds a languageType parameter to the inherited parameters.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;

import java.util.Map;

/**
 * 国家列表（含国际区号）
 */
public class CountryListRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.COUNTRY_LIST;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // A stored login language of 1 selects cn; any other value selects en.
        params.put("languageType", SharePreferHelper.getUserLoginLangugae() == 1 ? "cn" : "en");
        return params;
    }
}
