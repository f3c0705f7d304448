/*
 * Notice text view that cycles through a list of lines every 3 seconds on a main-thread handler.
 * startAutoRun shows the first line and schedules mSwitchTask, which advances the index and
 * reposts itself while mRunning is set. stopAutoRun, setDefaultData and detaching from the window
 * cancel it.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页公告：多条内容时定时轮换显示
 */
public class AutoScrollTextView extends AppCompatTextView {
    private static final long SWITCH_INTERVAL = 3000L;
    private final List<String> mSubTitles = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex;
    private boolean mRunning;
    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the cycle without reposting, e.g. after clearData, until
            // startAutoRun is called again.
            if (!mRunning || mSubTitles.isEmpty()) {
                return;
            }
            // Wraps around: with 3 lines, index 2 goes to 0; with 1 line, the same text is set
            // again.
            mIndex = (mIndex + 1) % mSubTitles.size();
            setText(mSubTitles.get(mIndex));
            mHandler.postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSubTitle(String subTitle) {
        mSubTitles.add(subTitle);
    }

    public void clearData() {
        mSubTitles.clear();
        mIndex = 0;
    }

    /**
     * 没有公告时显示的默认内容
     */
    public void setDefaultData(String text) {
        stopAutoRun();
        clearData();
        setText(text);
    }

    public void startAutoRun() {
        if (mSubTitles.isEmpty()) {
            return;
        }
        // Removes any pending task first so two cycles never run at once.
        stopAutoRun();
        mRunning = true;
        mIndex = 0;
        setText(mSubTitles.get(0));
        mHandler.postDelayed(mSwitchTask, SWITCH_INTERVAL);
    }

    public void stopAutoRun() {
        mRunning = false;
        mHandler.removeCallbacks(mSwitchTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoRun();
        super.onDetachedFromWindow();
    }
}
