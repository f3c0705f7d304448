/*
 * Extends the material TabLayout so each default tab's text is resized with the autolayout
 * percentage helpers. At construction it reads two things: the size from the tab text appearance,
 * kept only when given in px, and a flag choosing width- or height-based scaling. Both addTab
 * overrides then rescale the newly added tab's TextView. Tabs with a custom view keep their size,
 * and so do all tabs when no px size was found.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import com.google.android.material.tabs.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.imaster.baselib.StyleIds;
import com.brivomex.imaster.baselib.StyleableIds;

/**
 *  Description :自动布局的TabLayout,对TabLayout的文字大小进行自适应
 */
public class AutoTabLayout extends TabLayout {
    /**
     * Unscaled text size in pixels taken from the tab text appearance; -1 when the size is missing
     * or not a px value, which turns scaling off.
     */
    private int baseTextSize;
    private boolean autoTextSizeBaseWidth = false; //TextSize是否基于宽度适配

    public AutoTabLayout(Context context) {
        this(context, null);
    }

    public AutoTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);

        // When the layout sets no tabTextAppearance, the default
        // StyleIds.TextAppearance_Design_Tab is read instead.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.TabLayout,
                defStyleAttr, StyleIds.Widget_Design_TabLayout);
        final int textAppearanceResId = ta.getResourceId(
                StyleableIds.TabLayout_tabTextAppearance, StyleIds.TextAppearance_Design_Tab);
        baseTextSize = resolveTextAppearanceSize(textAppearanceResId);
        ta.recycle();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.AutoTabLayout);
        autoTextSizeBaseWidth = ta.getBoolean(StyleableIds.AutoTabLayout_auto_textSize_base_width, false);
        ta.recycle();
    }

    private int resolveTextAppearanceSize(int textAppearanceResId) {
        TypedArray a = getContext().obtainStyledAttributes(textAppearanceResId, StyleableIds.TextAppearance);
        try {
            TypedValue peekValue = a.peekValue(StyleableIds.TextAppearance_android_textSize);
            // Only a px size is used; any other unit, or no size at all, falls through to -1 so no
            // tab is rescaled.
            if (com.zhy.autolayout.utils.DimenUtils.isPxVal(peekValue)) {
                return a.getDimensionPixelSize(StyleableIds.TextAppearance_android_textSize, -1);
            }

        } finally {
            // In finally so the TypedArray is recycled on the early return as well.
            a.recycle();
        }

        return -1;
    }

    @Override
    public void addTab(Tab tab, int position, boolean updateIndicator) {
        super.addTab(tab, position, updateIndicator);
        setUpTabTextSize(tab);
    }


    @Override
    public void addTab(Tab tab, boolean updateIndicator) {
        super.addTab(tab, updateIndicator);
        setUpTabTextSize(tab);
    }

    private void setUpTabTextSize(Tab tab) {
        if (baseTextSize == -1) {
            return;
        }

        View tabView = tab.getCustomView();
        // A tab with a custom view is left alone; only the default tab view is resized.
        if (tabView == null) {
            //获取Tab 中的TextView
            ViewGroup tabHolder = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
            TextView tv = (TextView) tabHolder.getChildAt(1);
            if (com.zhy.autolayout.utils.AutoUtils.autoed(tv)) {
                return;
            }
            // Applied as raw pixels, so no further sp scaling is added on top of the helper's
            // result; the flag picks the width- or height-based percentage.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoTextSizeBaseWidth ? com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(baseTextSize) : com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(baseTextSize));
        }
    }

}
