// Stand-in for AutoLayout (com.zhy.autolayout): lets a ViewGroup scale the px sizes its children's XML gave.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

/**
 * Reads only the thirteen android attributes in ATTRS. The library also reads min and max width
 * and height and its own base-choice attributes, which this stub ignores.
 */
public class AutoLayoutHelper {
    // android attributes read, sorted by id (as obtainStyledAttributes wants), with the AutoLayoutInfo slot of each
    private static final int[][] ATTRS = sortedAttrs(new int[][]{
            {android.R.attr.layout_width, AutoLayoutInfo.WIDTH},
            {android.R.attr.layout_height, AutoLayoutInfo.HEIGHT},
            {android.R.attr.textSize, AutoLayoutInfo.TEXT_SIZE},
            {android.R.attr.padding, AutoLayoutInfo.PADDING},
            {android.R.attr.paddingLeft, AutoLayoutInfo.PADDING_LEFT},
            {android.R.attr.paddingTop, AutoLayoutInfo.PADDING_TOP},
            {android.R.attr.paddingRight, AutoLayoutInfo.PADDING_RIGHT},
            {android.R.attr.paddingBottom, AutoLayoutInfo.PADDING_BOTTOM},
            {android.R.attr.layout_margin, AutoLayoutInfo.MARGIN},
            {android.R.attr.layout_marginLeft, AutoLayoutInfo.MARGIN_LEFT},
            {android.R.attr.layout_marginTop, AutoLayoutInfo.MARGIN_TOP},
            {android.R.attr.layout_marginRight, AutoLayoutInfo.MARGIN_RIGHT},
            {android.R.attr.layout_marginBottom, AutoLayoutInfo.MARGIN_BOTTOM}});
    private static final int[] ATTR_IDS = new int[ATTRS.length];

    static {
        for (int i = 0; i < ATTRS.length; i++) {
            ATTR_IDS[i] = ATTRS[i][0];
        }
    }

    private static int[][] sortedAttrs(int[][] attrs) {
        java.util.Arrays.sort(attrs, (a, b) -> Integer.compare(a[0], b[0]));
        return attrs;
    }

    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
        AutoUtils.init(host.getContext());
    }

    /** Applies each child's scaled sizes; the auto layouts call it before measuring. */
    public void adjustChildren() {
        for (int i = 0, n = host.getChildCount(); i < n; i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) {
                    info.fillAttrs(child);
                }
            }
        }
    }

    /** The sizes that the XML of a child gave in px. */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        AutoUtils.init(context);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTR_IDS);
        try {
            for (int i = 0; i < ATTR_IDS.length; i++) {
                if (DimenUtils.isPxVal(array.peekValue(i))) {
                    info.addAttr(ATTRS[i][1], array.getDimensionPixelOffset(i, 0));
                }
            }
        } finally {
            array.recycle();
        }
        return info;
    }

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }
}
