/*
 * Adds helpers to the base status-bar utilities that make a page immersive and push a toolbar or
 * top view below the status bar, padding each view at most once.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 状态栏：在 baselib 的 StatusBarUtils 上加沉浸式页面里标题栏/顶部布局让出状态栏高度
 */
public class StatusBarUtils extends com.brivomex.imaster.baselib.utils.StatusBarUtils {

    /**
     * Weak keys let fitted views be garbage-collected; a view's presence here means it was already
     * padded.
     */
    private static final Map<View, Boolean> FITTED_VIEWS = new WeakHashMap<>();

    /**
     * 沉浸式状态栏
     */
    public static void initStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    /**
     * 沉浸式状态栏，标题栏下移状态栏高度
     */
    public static void fitToolbar(Activity activity, Toolbar toolbar) {
        setStatusBar(activity);
        fitStatusBar(activity, toolbar);
    }

    /**
     * view 顶部留出状态栏高度（只加一次）
     */
    public static void fitStatusBar(Activity activity, View view) {
        if (view == null || FITTED_VIEWS.containsKey(view)) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        // A fixed height grows as well, e.g. 88 px with a 24 px status bar becomes 112, so the
        // content area keeps its height; MATCH_PARENT, WRAP_CONTENT and 0 are left alone.
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += statusBarHeight;
        }
        FITTED_VIEWS.put(view, Boolean.TRUE);
    }
}
