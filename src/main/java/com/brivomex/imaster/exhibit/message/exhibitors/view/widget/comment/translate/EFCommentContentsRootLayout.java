/*
 * A comment list whose rows are EFCommentWidgetRootView, with its own listeners for row taps and
 * long presses that receive that type. It plugs into the base class by overriding its hooks.
 * createWidget supplies the row type, and the click hooks cast each row back to it. The cast holds
 * because every row comes from createWidget.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentContentsLayout;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentWidget;

/**
 * 可翻译的评论列表：每条评论为EFCommentWidgetRootView，长按回调用于翻译
 */
public class EFCommentContentsRootLayout extends EFCommentContentsLayout {

    public interface OnCommentItemClickListener {
        void onCommentItemClick(@NonNull EFCommentWidgetRootView view);
    }

    /**
     * Adds nothing to the base interface, so a listener of this type can still be passed to the
     * inherited setOnCommentWidgetItemClickListener.
     */
    public interface OnCommentWidgetItemClickListener extends EFCommentContentsLayout.OnCommentWidgetItemClickListener {
    }

    public interface OnCommentItemLongClickListener {
        boolean onCommentItemLongClick(@NonNull EFCommentWidgetRootView view);
    }

    private OnCommentItemClickListener mRootItemClickListener;
    private OnCommentItemLongClickListener mLongClickListener;

    public EFCommentContentsRootLayout(Context context) {
        super(context);
    }

    public EFCommentContentsRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected EFCommentWidget createWidget() {
        return new EFCommentWidgetRootView(getContext());
    }

    @Override
    protected void onWidgetClick(EFCommentWidget widget) {
        if (mRootItemClickListener != null) {
            mRootItemClickListener.onCommentItemClick((EFCommentWidgetRootView) widget);
        }
    }

    @Override
    protected boolean onWidgetLongClick(EFCommentWidget widget) {
        return mLongClickListener != null && mLongClickListener.onCommentItemLongClick((EFCommentWidgetRootView) widget);
    }

    /**
     * This overload takes this class's nested interface; Java picks between it and the inherited
     * one by the argument's type.
     */
    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        this.mRootItemClickListener = listener;
    }

    public void setOnCommentItemLongClickListener(OnCommentItemLongClickListener listener) {
        this.mLongClickListener = listener;
    }
}
