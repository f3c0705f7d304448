/*
 * ViewPager that ignores all touch input, so pages change only from code, while keeping the
 * parent's measuring to the current page's height.
 */
package com.brivomex.imaster.exhibit.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动翻页的 ViewPager（只用 setCurrentItem 切页），高度随当前页的内容而定
 */
public class NoScrollFixViewPager extends ViewPagerForScrollView {

    public NoScrollFixViewPager(Context context) {
        super(context);
    }

    public NoScrollFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false never claims a gesture, so children still receive their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
