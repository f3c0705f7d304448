// Stand-in for AutoLayout (com.zhy.autolayout): the sizes a child's XML gave in px, applied scaled to the screen.
package com.zhy.autolayout;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * Keeps one px value per slot, with the base fixed by slot: widths, left and right spacing by
 * screen width, and heights, text size, top and bottom spacing by height. The library also lets a
 * view's XML choose the base per attribute and scales min and max sizes; neither happens here.
 */
public class AutoLayoutInfo {
    public static final int WIDTH = 0, HEIGHT = 1, TEXT_SIZE = 2,
            PADDING = 3, PADDING_LEFT = 4, PADDING_TOP = 5, PADDING_RIGHT = 6, PADDING_BOTTOM = 7,
            MARGIN = 8, MARGIN_LEFT = 9, MARGIN_TOP = 10, MARGIN_RIGHT = 11, MARGIN_BOTTOM = 12, COUNT = 13;

    private final int[] pxValues = new int[COUNT];
    private final boolean[] given = new boolean[COUNT];

    public void addAttr(int attr, int pxValue) {
        pxValues[attr] = pxValue;
        given[attr] = true;
    }

    public boolean isEmpty() {
        for (boolean g : given) {
            if (g) {
                return false;
            }
        }
        return true;
    }

    private int width(int attr, int current) {
        return given[attr] ? AutoUtils.getPercentWidthSize(pxValues[attr]) : current;
    }

    private int height(int attr, int current) {
        return given[attr] ? AutoUtils.getPercentHeightSize(pxValues[attr]) : current;
    }

    public void fillAttrs(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (given[WIDTH]) {
            lp.width = width(WIDTH, lp.width);
        }
        if (given[HEIGHT]) {
            lp.height = height(HEIGHT, lp.height);
        }
        if (given[TEXT_SIZE] && view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, height(TEXT_SIZE, 0));
        }
        if (given[PADDING] || given[PADDING_LEFT] || given[PADDING_TOP] || given[PADDING_RIGHT] || given[PADDING_BOTTOM]) {
            view.setPadding(
                    width(PADDING_LEFT, width(PADDING, view.getPaddingLeft())),
                    height(PADDING_TOP, height(PADDING, view.getPaddingTop())),
                    width(PADDING_RIGHT, width(PADDING, view.getPaddingRight())),
                    height(PADDING_BOTTOM, height(PADDING, view.getPaddingBottom())));
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = width(MARGIN_LEFT, width(MARGIN, mlp.leftMargin));
            mlp.topMargin = height(MARGIN_TOP, height(MARGIN, mlp.topMargin));
            mlp.rightMargin = width(MARGIN_RIGHT, width(MARGIN, mlp.rightMargin));
            mlp.bottomMargin = height(MARGIN_BOTTOM, height(MARGIN, mlp.bottomMargin));
        }
    }
}
