// Stand-in for AutoLayout (com.zhy.autolayout): scales sizes written in px of the design screen to this screen.
// The design size is read from the manifest's <meta-data> design_width / design_height; without them, the screen's
// own size is the design (nothing is scaled).
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {
    private static int screenWidth;
    private static int screenHeight;
    private static int designWidth;
    private static int designHeight;
    private static final Set<View> autoedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /** Reads the screen and design sizes once; called by the auto layouts and AutoLayoutActivity. */
    public static void init(Context context) {
        if (designWidth > 0) {
            return;
        }
        int[] screen = ScreenUtils.getScreenSize(context, false);
        screenWidth = screen[0];
        screenHeight = screen[1];
        designWidth = screenWidth;
        designHeight = screenHeight;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.getInt("design_width") > 0 && meta.getInt("design_height") > 0) {
                designWidth = meta.getInt("design_width");
                designHeight = meta.getInt("design_height");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static int getPercentWidthSize(int val) {
        return scale(val, screenWidth, designWidth);
    }

    public static int getPercentHeightSize(int val) {
        return scale(val, screenHeight, designHeight);
    }

    private static int scale(int val, int screen, int design) {
        if (design <= 0) {
            return val;
        }
        int result = (int) ((long) val * screen / design);
        return result == 0 && val > 0 ? 1 : result;
    }

    /** Scales the view's own size, margins, padding and text size once. */
    public static void auto(View view) {
        if (view == null || autoed(view)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = getPercentWidthSize(lp.width);
            }
            if (lp.height > 0) {
                lp.height = getPercentHeightSize(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(getPercentWidthSize(mlp.leftMargin), getPercentHeightSize(mlp.topMargin),
                        getPercentWidthSize(mlp.rightMargin), getPercentHeightSize(mlp.bottomMargin));
            }
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentHeightSize((int) tv.getTextSize()));
        }
        autoedViews.add(view);
    }

    /** Whether auto() has already scaled this view. */
    public static boolean autoed(View view) {
        return autoedViews.contains(view);
    }
}
