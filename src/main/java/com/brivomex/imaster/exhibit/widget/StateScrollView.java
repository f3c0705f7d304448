/*
 * Reports to a listener when vertical scrolling reaches the top or the bottom of the single child.
 * Nothing is reported until setStateScrollChangedListener supplies a listener, and the bottom test
 * compares scroll offset plus view height with the first child's measured height.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 能通知滚动到顶部 / 底部的 ScrollView
 */
public class StateScrollView extends NestedScrollView {
    private ISmartScrollChangedListener mSmartScrollChangedListener;

    public StateScrollView(Context context) {
        super(context);
    }

    public StateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateScrollChangedListener(ISmartScrollChangedListener listener) {
        mSmartScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A change with t equal to oldt is horizontal only, so neither callback fires for it.
        if (mSmartScrollChangedListener == null || t == oldt) {
            return;
        }
        if (t <= 0) {
            mSmartScrollChangedListener.onScrolledToTop();
            return;
        }
        View child = getChildAt(0);
        // Bottom means the visible window covers the child's end: child 2000px, view 800px, t 1200
        // gives 2000 ≥ 2000. It fires again on every further vertical change that stays there.
        if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
            mSmartScrollChangedListener.onScrolledToBottom();
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToTop();

        void onScrolledToBottom();
    }
}
