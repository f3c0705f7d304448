/*
 * Adds no fields of its own and only names the API.INDEX_NOTICE command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class HomeNoticeInfoRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.INDEX_NOTICE;
    }
}
