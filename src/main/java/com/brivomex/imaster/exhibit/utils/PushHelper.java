/*
 * Process-wide singleton that runs push setup once: the first init call asks JPush for the
 * registration ID and sets a flag, so later calls return at once.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送服务初始化
 */
public class PushHelper {

    private static PushHelper instance;
    private boolean initialized;

    public static synchronized PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        JPushInterface.getRegistrationID(context);
        initialized = true;
    }
}
