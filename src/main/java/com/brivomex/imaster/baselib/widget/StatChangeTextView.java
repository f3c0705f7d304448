/*
 * TextView that logs a fixed message each time its drawable state changes, such as on press or
 * focus, and otherwise behaves as a plain TextView. onCreateDrawableState only returns the
 * parent's result.
 */
package com.brivomex.imaster.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.LogUtils;

/**
 * Suppresses the lint hint to extend an AppCompat text view instead.
 */
@SuppressLint("AppCompatCustomView")
public class StatChangeTextView extends TextView {

    public StatChangeTextView(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        // Calls super first so the state change is applied before logging.
        super.drawableStateChanged();
        LogUtils.logMessage("11111111  ");
    }

    public StatChangeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatChangeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        return super.onCreateDrawableState(extraSpace);
    }
}
