/*
 * Requests the city list of one province, passing provinceId and a language code through getParams
 * on top of the parent's map.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;

import java.util.Map;

public class CityListRequest extends ExhIdRequest {

    private String provinceId;

    public CityListRequest(String provinceId) {
        this.provinceId = provinceId;
    }


    @Override
    public String getCmd() {
        return API.CITY_LIST;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // Overwrites the languageType that the parent put, taking it from the saved login language
        // instead of the app language: 1 gives cn and any other value gives en.
        params.put("languageType", SharePreferHelper.getUserLoginLangugae() == 1? "cn" : "en");
        params.put("provinceId", provinceId);
        return params;
    }

    public String getProvinceId() {
        return provinceId;
    }



    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
