/*
 * Shows an unread-count badge on a MsgView by resizing its layout params and setting its text: a
 * small dot for zero or less, an 18dp circle for one digit, and a padded wrap-width pill for
 * larger counts, capped at "99+". The two methods run the same steps and differ only in the layout
 * params type they cast to, so the caller picks the one that matches the MsgView's parent. A
 * Boolean false tag on the view opts it out entirely.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;
import com.zhy.autolayout.AutoFrameLayout;

public class BadgeViewUtils {
    public static void setBadgeCount(MsgView msgView, int badgeCount) {
        if (msgView == null) {
            return;
        }
        // 是否显示小红点标志
        if (null != msgView.getTag() && msgView.getTag() instanceof Boolean && !((Boolean) msgView.getTag())) {
            return;
        }
        // The view's layout params must be AutoFrameLayout.LayoutParams, or this cast throws
        // ClassCastException.
        AutoFrameLayout.LayoutParams params = (AutoFrameLayout.LayoutParams) msgView.getLayoutParams();
        Resources resources = msgView.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        if (badgeCount <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            // Sizes are dp multiplied by density and truncated to int: at density 2.75, 8dp gives
            // 22px and 18dp gives 49px (49.5 truncated).
            params.width = (int) (8 * metrics.density);
            params.height = (int) (8 * metrics.density);
            msgView.setLayoutParams(params);
        } else {
            params.height = (int) (18 * metrics.density);
            if (badgeCount > 0 && badgeCount < 10) {
                params.width = (int) (18 * metrics.density);
                msgView.setText(badgeCount + "");
            } else if (badgeCount > 9 && badgeCount < 100) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Padding set here stays on the view for later calls, because the dot and
                // one-digit branches do not reset it.
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText(badgeCount + "");
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(params);
        }
    }
    public static void setRelativeBadgeCount(MsgView msgView, int badgeCount) {
        if (msgView == null) {
            return;
        }
        // 是否显示小红点标志
        if (null != msgView.getTag() && msgView.getTag() instanceof Boolean && !((Boolean) msgView.getTag())) {
            return;
        }
        // Same sizing as setBadgeCount, but the layout params must be RelativeLayout.LayoutParams
        // or the cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        Resources resources = msgView.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        if (badgeCount <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            params.width = (int) (8 * metrics.density);
            params.height = (int) (8 * metrics.density);
            msgView.setLayoutParams(params);
        } else {
            params.height = (int) (18 * metrics.density);
            if (badgeCount > 0 && badgeCount < 10) {
                params.width = (int) (18 * metrics.density);
                msgView.setText(badgeCount + "");
            } else if (badgeCount > 9 && badgeCount < 100) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText(badgeCount + "");
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(params);
        }
    }
}
