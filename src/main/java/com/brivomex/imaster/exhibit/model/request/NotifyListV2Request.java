/*
 * Request with no fields of its own; its getCmd returns API.NOTIFY_LIST_TYPE.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

/**
 * 消息列表请求
 */

public class NotifyListV2Request extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.NOTIFY_LIST_TYPE;
    }
}
