/*
 * Holds the application context and an optional override for the API server root. init stores the
 * application context and, if no override is set yet, takes one from the exhibit.api.base system
 * property. While nothing is stored, getApiBase reads that property again on every call. With
 * FLAVOR fixed at online, isAPKFlavorsOnline returns true.
 */
package com.brivomex.imaster.exhibit.data;

import android.content.Context;
import android.text.TextUtils;

/**
 * 应用环境设置：渠道（online / test）与接口服务器地址
 */
public class AppSetting {

    /**
     * 打包渠道，线上包为 online
     */
    public static final String FLAVOR = "online";

    /**
     * 系统属性：接口服务器的根地址（如 http://127.0.0.1:8080/），设置后 API 中所有地址的主机都指向它
     */
    public static final String KEY_API_BASE = "exhibit.api.base";

    private static Context sContext;
    private static String sApiBase;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sApiBase == null) {
            setApiBase(System.getProperty(KEY_API_BASE));
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isAPKFlavorsOnline() {
        return TextUtils.equals(FLAVOR, "online");
    }

    /**
     * 接口服务器根地址，未设置时为 null，即使用 API 中写的地址
     */
    public static String getApiBase() {
        return sApiBase != null ? sApiBase : System.getProperty(KEY_API_BASE);
    }

    public static void setApiBase(String apiBase) {
        // An empty string is stored as null, so passing empty or null clears the override.
        sApiBase = TextUtils.isEmpty(apiBase) ? null : apiBase;
    }
}
