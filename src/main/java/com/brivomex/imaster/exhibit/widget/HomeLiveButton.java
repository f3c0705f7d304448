/*
 * Text button for the home live entry whose pill-shaped background shows the live state.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivomex.imaster.baselib.utils.ThemeUtils;

/**
 * 首页直播入口按钮，背景随直播状态变化
 */
public class HomeLiveButton extends AppCompatTextView {
    /** 直播中 */
    public static final int STATE_LIVING = 1;

    public HomeLiveButton(Context context) {
        super(context);
    }

    public HomeLiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLiveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param liveState 直播状态：1 直播中，其它为未开播
     */
    public void resetBackground(int liveState) {
        // A new drawable is made on each call: red for state 1, the theme colour otherwise, and
        // white text in both cases. GradientDrawable caps the 100 px radius at half the shorter
        // side, so buttons up to 200 px tall get fully round ends.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100);
        background.setColor(liveState == STATE_LIVING ? Color.RED : ThemeUtils.getThemeColor());
        setBackground(background);
        setTextColor(Color.WHITE);
    }
}
