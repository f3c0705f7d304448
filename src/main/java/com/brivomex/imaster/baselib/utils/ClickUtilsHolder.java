/*
 * Thin static forwarders to ClickUtils; isNetworkAvailable also shows the no-network toast when
 * offline.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;

/**
 * 供 Kotlin 代码调用的点击/网络判断入口
 */
public class ClickUtilsHolder {

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    public static boolean isNetworkAvailable(Context context) {
        return ClickUtils.checkNetwork(context);
    }
}
