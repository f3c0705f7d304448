/*
 * Both methods are true when NetworkUtils reports any connected network, Wi-Fi or other, and false
 * for a null context.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;

/**
 * 网络连接判断
 */
public class ConnectUtils {

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
