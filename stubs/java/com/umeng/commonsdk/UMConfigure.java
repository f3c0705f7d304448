// Stand-in for Umeng's SDK set-up (com.umeng.commonsdk.UMConfigure): the served SDK fails the JVM's bytecode
// check under Robolectric. It keeps the key it was started with. Written from UmengBackend's calls.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
