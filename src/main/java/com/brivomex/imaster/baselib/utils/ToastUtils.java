/*
 * Keeps the last shown Toast in a static field and cancels it before showing another, so text and
 * custom-view toasts replace each other. Toasts are built from the application context.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Toast：同一时间只显示一个，新的替换旧的
 */
public class ToastUtils {

    private static Toast sToast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        // A null context or empty message shows nothing and leaves the current toast visible.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        cancel();
        sToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        sToast.show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示自定义 View 的 Toast
     */
    public static void showView(View view, int gravity, int yOffset) {
        if (view == null) {
            return;
        }
        cancel();
        sToast = new Toast(view.getContext().getApplicationContext());
        sToast.setView(view);
        // No horizontal offset is applied; yOffset is in pixels.
        sToast.setGravity(gravity, 0, yOffset);
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
