/*
 * AutoRelativeLayout that can block touches from reaching its children.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 可控制子控件是否可点击的 RelativeLayout：不可点击时拦截触摸事件
 */
public class ChildClickableRelativeLayout extends AutoRelativeLayout {

    private boolean childClickable = true;

    public ChildClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildClickable(boolean clickable) {
        childClickable = clickable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while not clickable gives every touch event to this layout, so children
        // get none, and a child in the middle of a gesture gets a cancel.
        return !childClickable;
    }
}
