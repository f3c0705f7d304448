/*
 * Finds which requested runtime permissions are still missing and either calls back at once or
 * asks the system for only those. Pending callbacks wait in a static map keyed by request code
 * until the host forwards onRequestPermissionsResult, which looks one up, removes it and reports
 * granted or denied. A second request with the same code before its result replaces the earlier
 * callback. release clears every pending callback, after which late results are ignored.
 */
package com.brivomex.imaster.baselib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 运行时权限：已授权直接回调，否则发起申请，结果经 BaseActivity / BaseFragment 的
 * onRequestPermissionsResult 转回这里按 requestCode 分发
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Shared by every Activity and Fragment request; each callback stays referenced until its
     * result arrives or release runs.
     */
    private static final SparseArray<PermissionCallback> sCallbacks = new SparseArray<>();

    /**
     * Returns the not-granted subset in input order; an empty array means all are already granted.
     */
    private static String[] missing(Context context, String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }

    public static void requestPermission(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        if (activity == null) {
            return;
        }
        // A null permissions array counts as nothing to request, so the callback is granted at
        // once.
        String[] denied = missing(activity, permissions == null ? new String[0] : permissions);
        if (denied.length == 0) {
            if (callback != null) {
                callback.onPermissionGranted();
            }
            return;
        }
        // Stored before requesting because the answer comes back later through
        // onRequestPermissionsResult.
        sCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, denied, requestCode);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermission(activity, requestCode, permissions, callback);
    }

    /**
     * Same flow as the Activity version, but the request goes through the Fragment so its result
     * reaches that Fragment; one without a context is ignored.
     */
    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        String[] denied = missing(fragment.getContext(), permissions == null ? new String[0] : permissions);
        if (denied.length == 0) {
            if (callback != null) {
                callback.onPermissionGranted();
            }
            return;
        }
        sCallbacks.put(requestCode, callback);
        fragment.requestPermissions(denied, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = sCallbacks.get(requestCode);
        // Codes never registered, or already handled, are ignored.
        if (callback == null) {
            return;
        }
        sCallbacks.remove(requestCode);
        // An empty result array, as when the request is interrupted, counts as denied; otherwise
        // every entry must be granted, so results {granted, denied} call onPermissionDenied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    public static void release() {
        sCallbacks.clear();
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 权限被拒绝后提示去设置页开启
     */
    public static void showSettingDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Compares only the language code, so every Chinese locale gets the Chinese message and
        // all others the English one.
        boolean zh = Locale.CHINESE.getLanguage().equals(activity.getResources().getConfiguration().locale.getLanguage());
        new AlertDialog.Builder(activity)
                .setMessage(zh ? "缺少必要权限，请在设置中开启" : "Required permission is missing, please enable it in Settings")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(activity);
                    }
                })
                .show();
    }
}
