/*
 * Forwards dp-to-pixel conversion to DensityUtils.dp2px, so both give the same rounded result.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;

/**
 * 通用工具
 */
public class CommonUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
