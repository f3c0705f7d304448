/*
 * Static helpers for unit conversion, the status bar height and the soft keyboard; the comment
 * position code uses the status bar height.
 */
package com.brivomex.imaster.exhibit.n.d.d;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brivomex.imaster.baselib.BaseApp;

/**
 * <p>UI显示工具</p>
 */
public class ViewUtils {
    public static int dpToPx(float dp) {
        float scale = BaseApp.getAppInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int spToPx(float sp) {
        // scaledDensity also includes the user's font size setting, so the result follows it.
        float scale = BaseApp.getAppInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }


    // 获取状态栏高度
    public static int getStatusBarHeight(Context context){
        int result = 0;
        // Looks up the platform's own dimension by name. An id of 0 means it was not found, and
        // the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 显示键盘，如果是EditText，则requestFocus
     * @param v View
     */
    public static void showKeyboard(View v) {
        if (v == null) {
            return;
        }
        if (v instanceof EditText) {
            // Only an EditText takes focus here; other views are passed to the input method as
            // they are.
            v.requestFocus();
        }
        InputMethodManager keyMgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyMgr != null) {
            keyMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 关闭键盘
     * @param v View
     */
    public static void hideKeyboard(View v) {
        try {
            Context context = v.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Any exception, including one from a null view, is caught and printed, so closing
                // the keyboard does not throw to the caller.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 延时显示键盘
     * @param view View
     * @param delayMillis 延迟毫秒
     */
    public static void showKeyboardDelayed(final View view, long delayMillis) {
        if (view != null) {
            // Posting onto the view's queue runs showKeyboard on the UI thread after the delay; a
            // null view schedules nothing.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(view);
                }
            }, delayMillis);
        }
    }
}
