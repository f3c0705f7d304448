/*
 * A RecyclerView that asks a PreTouchListener before each touch sequence starts and drops the
 * whole gesture when the listener returns false.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 触摸前先询问PreTouchListener：返回false时（如先收起评论框）本次按下不交给列表
 */
public class PreTouchRecyclerView extends RecyclerView {
    private PreTouchListener mPreTouchListener;

    public interface PreTouchListener {
        boolean onPreTouch();
    }

    public PreTouchRecyclerView(Context context) {
        super(context);
    }

    public PreTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreTouchListener(PreTouchListener listener) {
        this.mPreTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Returning false for the down event means the view receives
        // none of that gesture's later move or up events.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mPreTouchListener != null && !mPreTouchListener.onPreTouch()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
