/*
 * Request for the theme colour configuration; it adds no parameters beyond the inherited ones.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 主题色配置
 */
public class ThemeRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.THEME_CONFIG;
    }
}
