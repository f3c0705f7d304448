/*
 * TableRow whose cells get autolayout adjustment, following the same pattern as AutoTableLayout.
 * Children inflated from XML receive LayoutParams that keep the parsed AutoLayoutInfo, and
 * onMeasure lets the helper adjust them before the normal row measurement.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableRow;

public class AutoTableRow extends TableRow {
    /**
     * Bound to this row at construction and invoked only from onMeasure.
     */
    private com.zhy.autolayout.utils.AutoLayoutHelper autoLayoutHelper = new com.zhy.autolayout.utils.AutoLayoutHelper(this);

    public AutoTableRow(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adjusting before super.onMeasure makes the row measure the adjusted children; skipped in
        // the editor preview.
        if (!isInEditMode()) {
            autoLayoutHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public AutoTableRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every cell inflated from XML gets the subclass, so the helper can find its AutoLayoutInfo.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoTableRow.LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends TableRow.LayoutParams implements com.zhy.autolayout.utils.AutoLayoutHelper.AutoLayoutParams {
        private com.zhy.autolayout.AutoLayoutInfo autoLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Read from the cell's XML attributes once, when the params are created.
            autoLayoutInfo = com.zhy.autolayout.utils.AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        @Override
        public com.zhy.autolayout.AutoLayoutInfo getAutoLayoutInfo(){
            return autoLayoutInfo;
        }

    }
}
