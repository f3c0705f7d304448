/*
 * Checks runtime permissions. It offers a lazily made singleton, a check for whether the OS needs
 * runtime requests, and a check that every permission in an array is granted.
 */
package com.brivomex.imaster.exhibit.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class PermissionHelper {

    /**
     * A public mutable array. Any caller can change its contents.
     */
    public static final String[] STORAGE_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static PermissionHelper instance;

    /**
     * Synchronized lazy creation gives every thread the same instance. The class keeps no state of
     * its own.
     */
    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * 系统是否需要运行时申请权限（6.0 起）
     */
    public static boolean isRequired() {
        // Build.VERSION_CODES.M is API level 23. Below it, permissions are granted at install
        // time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 存储权限是否都已授予
     */
    public boolean checkStorage(Context context, String[] permissions) {
        // Checks whichever permissions are passed, not only storage. It returns false at the first
        // one not granted. An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
