/*
 * Stores and reads ROM flags as booleans through SharedPrefsUtils; both readers answer true until
 * false has been stored under their key.
 */
package com.brivomex.imaster.baselib.cache.rom;

import com.brivomex.imaster.baselib.BaseApp;

/**
 * rom 相关
 */
public class RomUtils {
    public static void setMiui(boolean ismiui) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), "systemMIUI", ismiui);
    }

    public static boolean isMiui() {
        return (Boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), "systemMIUI", true);
    }

    public static boolean isFlyme() {
        return (Boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), "systemFlyme", true);
    }

}
