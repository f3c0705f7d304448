/*
 * Works out how far a RecyclerView must scroll so an anchor sits just above the comment input box,
 * then scrolls it. Callers set the anchor first: a plain view for type 16, or an EFCommentWidget
 * for type 17. They then call scrollToAnchor. The distance is the anchor's bottom edge in the
 * window minus the box's top, and the box position is measured once and cached in a field.
 */
package com.brivomex.imaster.exhibit.n.d.d;

import android.app.Activity;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentWidget;

/**
 * <p>评论框弹出位置计算帮助类。</p>
 */
public class CommentPositionHelper {
    /**
     * Used for its window and to fetch the status bar height in the fallback position.
     */
    Activity activity;

    public CommentPositionHelper(Activity activity) {
        this.activity = activity;
    }


    /**
     * 滚动停留时锚点的View
     */
    private View anchorView;
    /**
     * 滚动到锚点后，修正偏移量
     */
    private int offset;


    /**
     * 设置锚点
     * @param anchorView 锚点
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * 设置锚点为某条评论（回复评论时）
     * @param widget 评论
     */
    public void setAnchorWidget(EFCommentWidget widget) {
        this.anchorView = widget;
    }

    /**
     * 获取高度修正
     * @return 偏移量
     */
    public int getOffset() {
        return offset;
    }

    /**
     * 设置高度修正
     * @param offset 偏移量
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }


    /**
     * 将列表滚动至anchorView，不同的类型会有不同的算法
     * @param rv RecyclerView
     * @param box EFCommentBox
     * @param type int
     * @return View
     */
    public View scrollToAnchor(RecyclerView rv,EFCommentBox box,int type) {
        // Returns null without scrolling when either argument is missing or when the anchor does
        // not fit the type.
        if (rv == null || box == null) {
            return null;
        }
        int dy = 0;
        View view = anchorView;

        // Any other type leaves dy at 0, so the list scrolls by nothing and the anchor is returned
        // as is.
        switch (type) {
            case 16: {
                if (view instanceof EFCommentWidget || view == null) {
                    LogUtils.b("anchorView不符合当前的评论类型");
                    return null;
                }
                dy = viewOffset(box, view);
                break;
            }
            case 17: {
                if (!(view instanceof EFCommentWidget)) {
                    LogUtils.b("anchorView不符合当前的评论类型");
                    return null;
                }
                EFCommentWidget widget = (EFCommentWidget)view;
                if (widget == null) {
                    return null;
                }
                // Worked example: widget top at 1500 px, height 200 and box top at 1400 give dy
                // 300, moving the list up 300 px. A negative dy scrolls the other way.
                dy = widgetOffset(box, widget);
                //滚动
                rv.smoothScrollBy(0, dy);
                break;
            }
        }
        //滚动
        rv.smoothScrollBy(0, dy);

        return view;
    }

    /**
     * 获取anchorView的可见区域
     * @param rv RecyclerView
     * @param box EFCommentBox
     * @param type int
     * @param view View
     */
    public void measureAnchor(RecyclerView rv,EFCommentBox box,int type, View view) {
        if (view == null) {
            return ;
        }
        activity.getWindow().getDecorView().getHeight();

        if (type != 16) {
            view.getGlobalVisibleRect(new Rect());
        }
    }


    /**
     * EFCommentWidget滚动计算方法
     * @param box EFCommentBox
     * @param widget EFCommentWidget
     * @return int
     */
    int[] widgetLocation ;
    private int widgetOffset(EFCommentBox box, EFCommentWidget widget) {
        // The location array is created once and reused across calls instead of allocating one per
        // scroll.
        if (widgetLocation == null) {
            widgetLocation = new int[2];
        }
        int dy = 0;
        if (widget == null) {
            return 0;
        }
        widget.getLocationInWindow(widgetLocation);
        dy = widgetLocation[1] + widget.getHeight() - boxOffset(box);
        return dy;
    }




    /**
     * View滚动计算方法
     * @param box EFCommentBox
     *            @param view View
     * @return int
     */
    int[] anchorLocation ;
    private int viewOffset(EFCommentBox box, View view) {
        if (anchorLocation == null) {
            anchorLocation = new int[2];
        }
        int dy = 0;
        if (view == null) {
            return 0;
        }
        // Cleared so a value left from an earlier anchor cannot slip past the zero check below.
        anchorLocation[0] = 0;//重设横坐标
        anchorLocation[1] = 0;//重设纵坐标
        view.getLocationInWindow(anchorLocation);
        // A y of 0 is treated as unmeasured, so the view's top within its parent plus the status
        // bar height is used instead.
        if (anchorLocation[1] == 0) {
            //获取的纵坐标为0时，根据锚点View的属性重新计算
            anchorLocation[1] = view.getTop() + ViewUtils.getStatusBarHeight(activity);
        }
        logDebug("viewholder: ", anchorLocation[1] + "");
        logDebug("viewholder height: ", view.getHeight() + "");
        logDebug("box in Window: ", boxOffset(box) + "");
        dy = anchorLocation[1] + view.getHeight() - boxOffset(box);

        return dy;
    }

    int[] boxLocation;
    /**
     * EFCommentBox在窗口中的纵坐标，只计算一次。
     * @param box EFCommentBox
     * @return offset 偏移量
     */
    private int boxOffset(EFCommentBox box){
        int offset = 0;
        if (boxLocation == null) {
            boxLocation = new int[2];
        }
        if (box == null) {
            return offset;
        }
        // A non-zero cached y is reused without measuring again. If the box truly sits at y 0, it
        // is measured again on every call.
        if (boxLocation[1] != 0) {
            logDebug("Box",boxLocation[1] + "");
            return boxLocation[1];
        }
        //获得编辑框在窗口中的位置
        box.getLocationInWindow(boxLocation);
        logDebug("Box", boxLocation[1] + "");
        return boxLocation[1];
    }

    /**
     * 自定义策略日志
     * @param tag tag
     * @param msg 日志信息
     */
    private void logDebug(String tag, String msg) {
        // All debug output goes through one fixed tag so it can be filtered together.
        LogUtils.a("alex", tag + ":" + msg);
    }
}
