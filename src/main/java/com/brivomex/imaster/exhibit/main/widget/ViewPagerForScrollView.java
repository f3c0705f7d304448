/*
 * ViewPager that sizes itself to one registered page rather than by default ViewPager measuring,
 * for use inside a scroll container. Callers register page views by position, and resetHeight
 * picks which one onMeasure measures; with no view registered at that position, normal ViewPager
 * measuring applies.
 */
package com.brivomex.imaster.exhibit.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 放在 ScrollView 中的 ViewPager：高度随当前页的内容而定
 * （页面 View 由 setObjectForPosition 登记，切页时 resetHeight）
 */
public class ViewPagerForScrollView extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int currentHeightPosition;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 登记 position 处的页面 View
     */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /**
     * 以 position 处页面的高度重新布局
     */
    public void resetHeight(int position) {
        currentHeightPosition = position;
        if (pageViews.get(position) != null) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentHeightPosition);
        if (page != null) {
            // The page is measured with unbounded height to get its full content height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // That height plus padding becomes an exact spec; e.g. a 600 px page with 10 px top
            // and bottom padding gives 620.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
