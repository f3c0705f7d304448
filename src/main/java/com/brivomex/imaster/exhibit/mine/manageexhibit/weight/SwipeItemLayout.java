/*
 * Lays out a list row whose first child fills the width and whose other visible children sit one
 * after another past its right edge, then reveals them by scrolling the whole layout sideways.
 * Touch handling takes over a gesture only once it moves horizontally past the touch slop and
 * further sideways than up or down. From then on the scroll follows the finger, clamped between 0
 * and the summed menu width. On release the row snaps open if more than half the menu shows, else
 * closed. downX, downY, downScrollX and dragging are shared by onInterceptTouchEvent and
 * onTouchEvent and reset on each ACTION_DOWN.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 左滑露出右侧菜单的列表项：第一个子 View 为内容，其后的子 View 为菜单（排在内容右边）
 */
public class SwipeItemLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        int width = right - left;
        // The content takes the full layout width, so the menus start at x = width and only come
        // into view by scrolling.
        content.layout(0, 0, width, content.getMeasuredHeight());
        int x = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // Menus take the content's height, not their own. For example, with content 1080 wide
            // and menus 200 and 150 wide, the menus span 1080–1280 and 1280–1430.
            menu.layout(x, 0, x + menu.getMeasuredWidth(), content.getMeasuredHeight());
            x += menu.getMeasuredWidth();
        }
    }

    /**
     * Sums the measured widths of the visible menu children. With no menus it is 0, so open() and
     * the drag clamp both keep the row closed.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    public boolean isOpened() {
        // Any scroll past 0 counts as open, even when only part of the menu shows.
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(menuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The move must exceed both the slop and the vertical travel. For example, dx 30
                // and dy 40 is left to the parent as a vertical scroll.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Once dragging starts, this keeps the parent list from taking the rest of the
                    // gesture for its own scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming ACTION_DOWN keeps the gesture's later events coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // New scroll equals the scroll at ACTION_DOWN minus the finger's travel. For
                // example, starting closed and moving left 120 px gives 120, then the value is
                // clamped to 0..menuWidth.
                int x = (int) (downScrollX - (ev.getX() - downX));
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The snap threshold is half the menu. With a 300 px menu, a release at 160
                    // opens the row and a release at 140 closes it.
                    if (getScrollX() > menuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        // A touch that never became a drag goes to the default View handling, so the row's own
        // click handling still applies.
        return super.onTouchEvent(ev);
    }
}
