/*
 * Sets the status bar color, reads its height from the system dimension, and picks dark or light
 * icons from ThemeUtils.getThemeStyle. setStatusBar joins StatusBarHelper.immerse with that icon
 * choice; both only add or toggle bits on the current visibility flags, so neither undoes the
 * other.
 */
package com.brivomex.imaster.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标明暗
 */
public class StatusBarUtils {

    /**
     * 设置状态栏背景色
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 按主题明暗设置状态栏图标颜色：浅色主题用深色图标，深色主题用浅色图标
     */
    public static void applyStatusBarStyle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // A light navigation color sets LIGHT_STATUS_BAR for dark icons; otherwise that bit alone
        // is cleared.
        if (ThemeUtils.getThemeStyle() == ThemeUtils.STYLE_LIGHT) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarStyle(Activity activity) {
        applyStatusBarStyle(activity);
    }

    /**
     * 沉浸式状态栏（透明，内容延伸到状态栏下），图标颜色随主题
     */
    public static void setStatusBar(Activity activity) {
        StatusBarHelper.immerse(activity);
        applyStatusBarStyle(activity);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
