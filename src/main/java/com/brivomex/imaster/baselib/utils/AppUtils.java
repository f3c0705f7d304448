/*
 * Looks up this package's PackageInfo on each call and exposes its version code and name with
 * fallbacks.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives null, which the getters turn into version code 1 and an empty
            // version name.
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 1 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A package with no declared versionName also yields an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
