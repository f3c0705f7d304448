/*
 * Province list request for one country. Its values go into the parameter map returned by the
 * parent's getParams, not into exposed body fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;

import java.util.Map;

/**
 * 国家地区名
 */
public class ProvinceListRequest extends ExhIdRequest {
    private String countryId;

    public ProvinceListRequest(String countryId) {
        this.countryId = countryId;
    }

    @Override
    public String getCmd() {
        return API.PROVINCE_LIST;
    }

    public String getCountryId() {
        return countryId;
    }

    @Override
    public Map<String, String> getParams() {
        // Adds to the map the parent returns, so that map must be modifiable.
        Map<String, String> params = super.getParams();
        // A stored login language of 1 gives "cn"; any other value gives "en".
        params.put("languageType", SharePreferHelper.getUserLoginLangugae()==1?"cn":"en");
        params.put("countryId", countryId);
        return params;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
