/*
 * Adds no fields; getCmd selects API.APP_Version.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class AppVersionRequest extends ExhIdRequest {


    @Override
    public String getCmd() {
        return API.APP_Version;
    }
}
