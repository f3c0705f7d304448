/*
 * An AutoFrameLayout that measures its height without a parent limit, so it grows to fit all its
 * content. The width measurement passes through unchanged.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.autolayout.AutoFrameLayout;

public class EFFrameLayout extends AutoFrameLayout {

    public EFFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits of a
        // MeasureSpec. With AT_MOST this lets children take any height they ask for.
        int expandHeightSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandHeightSpec);

    }

    public EFFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EFFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
