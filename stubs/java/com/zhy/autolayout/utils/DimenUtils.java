// Stand-in for AutoLayout (com.zhy.autolayout): tells a dimension written in px (the design's unit) from others.
package com.zhy.autolayout.utils;

import android.util.TypedValue;

public class DimenUtils {

    public static boolean isPxVal(TypedValue val) {
        return val != null && val.type == TypedValue.TYPE_DIMENSION
                && val.getComplexUnit() == TypedValue.COMPLEX_UNIT_PX;
    }
}
