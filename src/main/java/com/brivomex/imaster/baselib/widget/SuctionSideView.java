/*
 * Lets the first child be dragged inside this layout with ViewDragHelper, keeps it a margin away
 * from the edges and, on release, slides it to the nearer left or right side at the same height.
 * Touches reach the helper through onInterceptTouchEvent and onTouchEvent, and computeScroll
 * advances the slide frame by frame. The child is placed near the bottom-right corner only on the
 * first layout pass; later passes leave it where dragging put it. The helper is created by the
 * two-argument constructor, which the one-argument one delegates to. dragView comes from
 * onFinishInflate, so the view needs a child from XML inflation.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.graphics.Point;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;

/**
 * 吸边特效view
 */
public class SuctionSideView extends RelativeLayout {

    /**
     * 拖动帮助类
     */
    private ViewDragHelper dragHelper;

    /**
     * 拖动view
     */
    private View dragView;
    // X轴方向的中心位置坐标
    private int centerX;
    // 把一个对象的位置用一个点来代表Point.x,Point.y 就代表对象的x，y坐标
    private Point originPos = new Point();
    /**
     * Set after the first layout so that later passes don't move the child back.
     */
    private boolean positioned = false;

    public SuctionSideView(@NonNull Context context) {
        this(context,null);
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the slide started in onViewReleased is still
        // running; invalidating schedules another computeScroll for the next frame.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is draggable; it must exist before onLayout runs.
        dragView = getChildAt(0);
        LogUtils.logWithTag("SuctionSideView","onFinishInflate");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldIntercept = dragHelper.shouldInterceptTouchEvent(ev);
        return shouldIntercept;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 默认位置设置在右下角
        centerX = getWidth() / 2;
        // centerX is refreshed on every layout so the release test uses the current width.
        int centerY = getHeight()/2;

        if (!positioned) {//只在首次布局时摆放
            // This override does not run RelativeLayout's child layout, so the child is positioned
            // only here. Example at density 3 in a 1080x1920 layout: 59dp is 177 and 75dp is 225,
            // so the child sits at (903,1695) with a size of 147x195 px.
            originPos.x = getWidth() - ClickUtils.dip2px(getContext(), 59);//默认会贴边
            originPos.y = getHeight() - ClickUtils.dip2px(getContext(), 75);//距底部留出间距
            positioned = true;
            dragView.layout(originPos.x,
                    originPos.y,
                    originPos.x + ClickUtils.dip2px(getContext(), 49),
                    originPos.y + ClickUtils.dip2px(getContext(), 65));

            LogUtils.logWithTag("SuctionSideView","mAutoBackOriginPos.x:"+originPos.x+"mAutoBackOriginPos.y"+originPos.y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the helper so it can keep tracking a drag after interception.
        dragHelper.processTouchEvent(event);
        return false;
    }

    public SuctionSideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        initDragHelper();
    }

    private void initLayout(){
    }

    private void initDragHelper() {
        /**
         * 创建实例
         * forParent : 要附加到的父ViewGroup
         * cb : Callback,我们将基于这些Callback接收有用的调用
         */
        dragHelper = ViewDragHelper.create(this,1.0f,new ViewDragHelper.Callback() {

            /**
             * 拖动时回调
             * @param child 当前拖动的子View
             * @param left  拖动到x轴的距离
             * @param dx    移动距离
             * @return      限制在左右边界内的x坐标
             */
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Example: width 1080, child width 147, density 3, no padding gives leftBound 30
                // and rightBound 1080-147-30-30=873, so left -50 becomes 30 and 900 becomes 873.
                final int leftBound = getPaddingLeft() + ClickUtils.dip2px(getContext(), 10);
                final int rightBound = getWidth() - child.getWidth() - leftBound - ClickUtils.dip2px(getContext(), 10);

                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
                return newLeft;
            }

            /**
             * 同上
             */
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Example: height 1920, child height 195, density 3, no padding gives topBound 30
                // and bottomBound 1920-195-0-30=1695.
                final int topBound = getPaddingTop() + ClickUtils.dip2px(getContext(), 10);
                final int bottomBound = getHeight() - child.getHeight() - getPaddingBottom() - ClickUtils.dip2px(getContext(), 10);

                final int newTop = Math.min(Math.max(top, topBound), bottomBound);
                return newTop;
            }

            /**
             * 水平拖动范围
             */
            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper start a horizontal drag once movement passes
                // the touch slop.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight()-child.getMeasuredHeight();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (releasedChild == dragView) {
                    // 手指抬起时获取拖动view最终停留位置坐标,用于自动返回该位置.
                    if (releasedChild.getLeft() < centerX) {
                        // Compares the child's left edge with half the width. At width 1080, a
                        // left of 500 snaps to paddingLeft+10dp, while 600 snaps to
                        // width-59dp-paddingRight; the top stays the same.
                        moveDragView(getPaddingLeft() + ClickUtils.dip2px(getContext(), 10), releasedChild.getTop());//向左定位
                    }else {
                        moveDragView(getWidth() - ClickUtils.dip2px(getContext(), 59) - getPaddingRight(), releasedChild.getTop());//向右定位
                    }
                    // Starts the frame loop that computeScroll keeps running until the slide
                    // settles.
                    ViewCompat.postInvalidateOnAnimation(SuctionSideView.this);
                }
            }

            // Only dragView can be captured; touches on other children never start a drag.
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // True 捕获此视图的View对象
                return child == dragView;
            }
        });
    }

    /**
     * 移动可拖动view到指定位置
     */
    private void moveDragView(int left, int top) {
        // Records the target as the new resting spot and then animates there; the animation
        // advances only while computeScroll keeps calling continueSettling.
        originPos.x = left;
        originPos.y = top;
        dragHelper.smoothSlideViewTo(dragView, left, top);
    }



}
