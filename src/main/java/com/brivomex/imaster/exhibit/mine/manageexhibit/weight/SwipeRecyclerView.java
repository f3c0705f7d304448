/*
 * A RecyclerView that, on each new touch-down, closes every open SwipeItemLayout among its
 * attached rows except the row under the finger, then lets normal interception proceed.
 * onInterceptTouchEvent finds the touched row with findChildViewUnder and uses findSwipeItem, a
 * depth-first search, to locate the swipe layout inside each row view.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放 SwipeItemLayout 的列表：按下别处时收起已展开的那一行
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Checked only on ACTION_DOWN, so closing happens once per gesture and not on every move
        // event.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                SwipeItemLayout item = findSwipeItem(child);
                // touched is null when the press lands on empty space; then every open row is
                // closed.
                if (child != touched && item != null && item.isOpened()) {
                    item.close();
                }
            }
        }
        // Closing does not consume the event; the RecyclerView default decides interception.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Returns the view itself if it is a SwipeItemLayout, otherwise the first match among its
     * descendants in depth-first order, or null.
     */
    private static SwipeItemLayout findSwipeItem(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
