/*
 * Adds no fields; getCmd selects API.GET_APP_CONFIG.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

/**
 * 获取App配置
 */

public class AppConfigRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.GET_APP_CONFIG;
    }
}
