/*
 * Exhibition list request whose only own field is applicationId, copied from
 * AppConfig.APPLICATION_ID when the object is created.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.google.gson.annotations.Expose;

/**
 * 展会搜索
 */
public class SelectExhibitionRequest extends ExhIdRequest {


    @Expose
    public String applicationId = AppConfig.APPLICATION_ID;

    @Override
    public String getCmd() {
        return API.EXHIBITION_LIST;
    }
}
