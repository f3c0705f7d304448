/*
 * LayoutInflater factory that lets AppCompat create each view and then applies the theme color
 * according to custom theme attributes on that view's XML tag. The background attributes pick a
 * rounded fill or stroke drawable, theme_textColor sets the text color, and theme_selector sets a
 * checked/unchecked color list. The theme color is read once, when the factory is created, and a
 * zero color turns all of this off.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.baselib.StyleableIds;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;

public class ThemeInflaterFactory implements LayoutInflater.Factory2 {
    /**
     * Captured at construction, so a later theme change needs a new factory.
     */
    private int themeColor = ThemeUtils.getThemeColor();

    private AppCompatDelegate delegate;

    public ThemeInflaterFactory(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // When the delegate returns null, nothing is themed and null is returned, so
        // LayoutInflater builds the view itself without theming.
        View view = delegate.createView(parent, name, context, attrs);
        applyTheme(view, context, name, attrs);
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = delegate.createView(null, name, context, attrs);
        applyTheme(view, context, name, attrs);
        return view;
    }

    private void applyTheme(View view, Context context, String name, AttributeSet attrs) {
        if (view == null) return;
        if (themeColor == 0) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ThemeView);
        //填充背景色
        boolean isTitle = typedArray.getBoolean(StyleableIds.ThemeView_theme_background, false);
        //实线边框 颜色
        boolean isStroke = typedArray.getBoolean(StyleableIds.ThemeView_theme_background_stroke, false);
        // theme_background wins over theme_background_stroke when both are set; both drawables use
        // a 2dp corner radius.
        if (isTitle) {
            Drawable drawable = new RoundRectFillDrawable(ClickUtils.dip2px(context, 2), Color.TRANSPARENT);
            view.setBackgroundDrawable(drawable);
        } else if (isStroke) {
            Drawable drawable = new RoundRectStrokeDrawable(ClickUtils.dip2px(context, 2));
            view.setBackgroundDrawable(drawable);
        }
        //文字颜色
        boolean isText = typedArray.getBoolean(StyleableIds.ThemeView_theme_textColor, false);
        if (isText && view instanceof TextView) {
            ((TextView) view).setTextColor(themeColor);
        }

        //selector部分
        boolean isSelector = typedArray.getBoolean(StyleableIds.ThemeView_theme_selector, false);
        // Defaults to 0 when the attribute is missing, which as an ARGB value is fully
        // transparent.
        int normalTextColor = typedArray.getColor(StyleableIds.ThemeView_theme_normalColor, 0);
        // Applied after theme_textColor, so the selector replaces the plain theme color when both
        // are set.
        if (isSelector && themeColor != 0 && view instanceof TextView) {
            ((TextView) view).setTextColor(createTextColorList(normalTextColor));
        }

        typedArray.recycle();
    }

    private ColorStateList createTextColorList(int normalTextColor) {
        int[][] states = new int[2][];
        // Order matters: ColorStateList uses the first state set that matches, and the empty set
        // matches everything, so it must come last. A checked view gets themeColor; any other view
        // gets normalTextColor.
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{};
        int[] colors = new int[]{themeColor, normalTextColor};
        return new ColorStateList(states, colors);
    }

}
