/*
 * Reads the screen height in pixels from the system display metrics, which are captured once when
 * the class loads.
 */
package com.brivomex.imaster.exhibit.module.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static final DisplayMetrics screenMetrics = Resources.getSystem().getDisplayMetrics();


    public static int getScreenHeight(){
        return screenMetrics != null? screenMetrics.heightPixels : 0;
    }
}
