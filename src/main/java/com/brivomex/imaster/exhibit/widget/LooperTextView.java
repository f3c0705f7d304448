/*
 * Headline text view that shows a list of titles one at a time, moving on every 3 seconds through
 * a main-thread handler, and reports the shown title on click. setTipList replaces the list and
 * restarts the cycle, and detaching from the window cancels it.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻标题轮播：逐条循环显示，点击回调当前标题
 */
public class LooperTextView extends AppCompatTextView {
    private static final long LOOP_INTERVAL = 3000L;
    private final List<String> mTipList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurrentIndex;
    private OnLooperItemClickListener mListener;
    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            // Fewer than two titles end the cycle without reposting.
            if (mTipList.size() < 2) {
                return;
            }
            // Wraps around, e.g. with 3 titles index 2 goes to 0.
            mCurrentIndex = (mCurrentIndex + 1) % mTipList.size();
            setText(mTipList.get(mCurrentIndex));
            mHandler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !mTipList.isEmpty()) {
                    // Passes the title that is currently shown.
                    mListener.onItemClick(mTipList.get(mCurrentIndex));
                }
            }
        });
    }

    public void setTipList(List<String> tipList) {
        // Cancels any pending step first so a new list never runs two cycles; the titles are
        // copied, so later changes to the caller's list have no effect.
        mHandler.removeCallbacks(mLoopTask);
        mTipList.clear();
        if (tipList != null) {
            mTipList.addAll(tipList);
        }
        mCurrentIndex = 0;
        setText(mTipList.isEmpty() ? "" : mTipList.get(0));
        if (mTipList.size() > 1) {
            mHandler.postDelayed(mLoopTask, LOOP_INTERVAL);
        }
    }

    public void setOnLooperItemClickListener(OnLooperItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Re-attaching does not restart the cycle; only the next setTipList call does.
        mHandler.removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }

    public interface OnLooperItemClickListener {
        void onItemClick(String url);
    }
}
