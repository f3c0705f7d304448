/*
 * Adds two alias names for the dp-to-px conversion from the base library. Both call the inherited
 * dp2px unchanged.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;

/**
 * dp 与 px 换算：baselib 的 DensityUtils 加上本模块调用的别名
 */
public class DensityUtils extends com.brivomex.imaster.baselib.utils.DensityUtils {

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
