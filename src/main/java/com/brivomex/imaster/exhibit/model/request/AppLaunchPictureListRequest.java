/*
 * Adds no fields; getCmd selects API.APP_LAUNCH_PICTURE.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

/**
 * 获取APP开机图片
 */

public class AppLaunchPictureListRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.APP_LAUNCH_PICTURE;
    }
}
