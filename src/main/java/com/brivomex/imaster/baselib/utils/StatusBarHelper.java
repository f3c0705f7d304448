/*
 * Makes the status bar transparent and lets window content extend beneath it.
 */
package com.brivomex.imaster.baselib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarHelper {

    /**
     * 状态栏透明，布局延伸到状态栏下方（由页面自行为 Toolbar 留出状态栏高度）
     */
    public static void immerse(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar drawing enabled, since setStatusBarColor
        // has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Existing visibility flags are kept; LAYOUT_STABLE keeps insets from changing as system
        // bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
