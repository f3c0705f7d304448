/*
 * Request with no fields of its own; its getCmd returns API.USER_DATA_MOTIFY.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class MyInfoRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.USER_DATA_MOTIFY;
    }
}
