/*
 * A horizontally scrolling row that, when the finger lifts, snaps either fully open, showing the
 * part of its child wider than itself, or fully closed. openMenu and closeMenu run the scroll and
 * update an open flag. The flag makes the listener hear only real changes between the two states.
 */
package com.brivomex.imaster.exhibit.message.im.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑露出右侧按钮（如删除）的条目：松手时按滑出的距离打开或收起，状态变化通知OnMenuStateListener
 */
public class SlidingButtonView extends HorizontalScrollView {
    private OnMenuStateListener mListener;
    /**
     * Holds the last state reported to the listener, not the scroll position during an animation.
     */
    private boolean mOpen;

    public interface OnMenuStateListener {
        void onMenuIsOpen(View view);

        void onMenuIsClose(SlidingButtonView view);
    }

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // No scrollbar or overscroll glow, so the row moves like a plain item and not like a
        // visible scroller.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnMenuStateListener(OnMenuStateListener listener) {
        this.mListener = listener;
    }

    private int menuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        View content = getChildAt(0);
        // The hidden width is how far the child overflows the view. A 500 px child in a 350 px
        // view gives 150; no child, or one no wider than the view, gives 0.
        return Math.max(0, content.getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Snaps at half the hidden width: with 150, a release at scrollX 80 opens (80 ≥ 75),
            // and one at 70 closes.
            if (getScrollX() >= menuWidth() / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            // Returning without calling super skips HorizontalScrollView's own release handling
            // such as flinging, so the row always settles at one of the two positions.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        smoothScrollTo(menuWidth(), 0);
        // smoothScrollTo runs on every call, but the listener fires only on a change from closed
        // to open.
        if (!mOpen) {
            mOpen = true;
            if (mListener != null) {
                mListener.onMenuIsOpen(this);
            }
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        // The listener is told only on a change from open to closed, so repeated closeMenu calls
        // stay silent.
        if (mOpen) {
            mOpen = false;
            if (mListener != null) {
                mListener.onMenuIsClose(this);
            }
        }
    }

}
