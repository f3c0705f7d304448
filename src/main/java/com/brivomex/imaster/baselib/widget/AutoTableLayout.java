package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

/**
 *  Description :支持TableLayout布局相关属性
 */
public class AutoTableLayout extends TableLayout {
    private com.zhy.autolayout.f.a_2 autoLayoutHelper = new com.zhy.autolayout.f.a_2(this);

    public AutoTableLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            autoLayoutHelper.a();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public AutoTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoTableLayout.LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends TableLayout.LayoutParams implements com.zhy.autolayout.f.a_2.a_3
    {
        private com.zhy.autolayout.a_2 autoLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            autoLayoutInfo = com.zhy.autolayout.f.a_2.a(c, attrs);
        }

        @Override
        public com.zhy.autolayout.a_2 a(){
            return autoLayoutInfo;
        }

    }
}
