/*
 * Adds no fields; createRequest returns a fresh instance whose getCmd selects API.AUDIENCE_INFO.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

/**
 * 查询功能底栏。
 */

public class AudienceInfoRequest  extends ExhIdRequest{

    /**
     * Sets nothing on the new instance.
     */
    public static AudienceInfoRequest createRequest() {
        AudienceInfoRequest request = new AudienceInfoRequest();
        return request;
    }

    @Override
    public String getCmd() {
        return API.AUDIENCE_INFO;
    }

}
