/*
 * Request with no fields of its own; its getCmd returns the command API.HOME_NOTICE.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class HomeNoticeRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.HOME_NOTICE;
    }
}
