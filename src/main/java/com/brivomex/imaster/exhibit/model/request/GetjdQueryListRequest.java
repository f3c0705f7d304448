/*
 * Paged query request for API.GET_JD_QUERY_LIST; callers set pageNum, pageRows and type directly,
 * and type starts at 1.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.AppSetting;
import com.google.gson.annotations.Expose;

public class GetjdQueryListRequest extends ExhIdRequest {
    /**
     * Computed once when the class loads: 70 when AppSetting.isAPKFlavorsOnline() returns true,
     * otherwise 59.
     */
    public static final int TYPE_LUN_TAN = AppSetting.isAPKFlavorsOnline() ? 70 : 59;
    @Expose
    public int pageNum;
    @Expose
    public int pageRows;
    @Expose
    public int type = 1;

    @Override
    public String getCmd() {
        return API.GET_JD_QUERY_LIST;
    }
}
