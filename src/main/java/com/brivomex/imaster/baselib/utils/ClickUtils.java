/*
 * Global UI helpers built around two static values. One is a debug switch that init sets from the
 * app's debuggable flag. The other is the last accepted click time, used for debouncing.
 * isFastClick drives the click checks, and the allow, can and check variants combine it with a
 * network check. Most other methods forward to DensityUtils, StatusBarUtils or AppUtils.
 */
package com.brivomex.imaster.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import com.brivomex.imaster.baselib.StringIds;

/**
 * 点击防抖、调试开关、网络检查与常用尺寸换算
 */
public class ClickUtils {

    /** 两次有效点击之间的最短间隔 */
    private static final long MIN_CLICK_INTERVAL = 500L;

    /**
     * Elapsed-realtime millis of the last accepted click; 0 means none, so the next click is
     * always accepted.
     */
    private static long sLastClickTime;
    private static boolean sDebug;

    /**
     * 全局初始化：调试开关跟随应用是否可调试
     */
    public static void init(Context context) {
        AppContextHolder.init(context);
        // Debug mode starts on for debuggable builds; toggleDebug can flip it at runtime.
        sDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void toggleDebug() {
        sDebug = !sDebug;
    }

    /**
     * @return true 表示距上次有效点击不足 MIN_CLICK_INTERVAL，本次点击应忽略
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime is monotonic, so changing the wall clock does not affect debouncing.
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks do not move the timer: taps at 1000, 1300 and 1600 ms give 1300 rejected
        // and 1600 accepted, 600 ms after the last accepted tap.
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * 新页面打开时重置防抖计时，打开它的那次点击不影响新页面的第一次点击
     */
    public static synchronized void attach(Activity activity) {
        // The activity argument is not used; the time is global, so any call resets debouncing for
        // every screen.
        sLastClickTime = 0;
    }

    /**
     * 检查网络，无网络时提示
     */
    public static boolean checkNetwork(Context context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            return true;
        }
        if (context != null) {
            // Shows the no-network toast only when a context is present.
            ToastUtils.show(context, context.getString(StringIds.toast_none_network));
        }
        return false;
    }

    /**
     * 列表点击等：非快速重复点击且网络可用时才允许
     */
    public static boolean isClickAllowed(Context context) {
        // The debounce check runs first and records the click even if the network check then
        // fails, so a retry within 500 ms is rejected as a fast click.
        return !isFastClick() && checkNetwork(context);
    }

    public static boolean canClick(Context context) {
        return isClickAllowed(context);
    }

    public static boolean checkClickable(Context context) {
        return isClickAllowed(context);
    }

    public static boolean isAllowed(Context context) {
        return isClickAllowed(context);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return DensityUtils.sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels from the current display metrics, which follow the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    public static int getVersionCode(Context context) {
        return AppUtils.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
