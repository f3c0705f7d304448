/*
 * Shows a vertical list of comments, one EFCommentWidget per entry, and rebuilds the whole list on
 * each setComments call. Taps and long presses on a row go to the overridable onWidgetClick and
 * onWidgetLongClick hooks. Taps on names inside a row go through one shared proxy to whichever
 * name listener is set at that moment. Subclasses use createWidget to supply their own row type,
 * and the click hooks receive the widget that createWidget built.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

import java.util.List;

/**
 * 动态下的评论列表，每条评论一个EFCommentWidget
 */
public class EFCommentContentsLayout extends LinearLayout {

    /**
     * Receives the whole tapped row, so the caller can read the comment from it with getData.
     */
    public interface OnCommentItemClickListener {
        void onCommentItemClick(@NonNull EFCommentWidget widget);
    }

    /**
     * Called when a name inside a row is tapped, with that row's comment and the tapped name text.
     */
    public interface OnCommentWidgetItemClickListener {
        void onCommentWidgetItemClick(@NonNull ExhibitorCircleComment data, CharSequence text);
    }

    private OnCommentItemClickListener mItemClickListener;
    protected OnCommentWidgetItemClickListener mWidgetItemClickListener;

    /**
     * Rows hold this proxy instead of the listener itself. A listener set or replaced after
     * setComments still receives name taps without the rows being rebuilt.
     */
    private final OnCommentWidgetItemClickListener mNameProxy = new OnCommentWidgetItemClickListener() {
        @Override
        public void onCommentWidgetItemClick(@NonNull ExhibitorCircleComment data, CharSequence text) {
            if (mWidgetItemClickListener != null) {
                mWidgetItemClickListener.onCommentWidgetItemClick(data, text);
            }
        }
    };

    public EFCommentContentsLayout(Context context) {
        this(context, null);
    }

    public EFCommentContentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setComments(List<ExhibitorCircleComment> comments) {
        // Old rows are dropped first, so a null list leaves the layout empty rather than showing
        // stale comments.
        removeAllViews();
        if (comments == null) {
            return;
        }
        for (ExhibitorCircleComment comment : comments) {
            final EFCommentWidget widget = createWidget();
            widget.setData(comment, mNameProxy);
            // The row click and long-click handlers only forward to the hooks, so subclasses can
            // change what a tap means without rewiring each row.
            widget.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWidgetClick(widget);
                }
            });
            widget.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onWidgetLongClick(widget);
                }
            });
            // Each row fills the width and is as tall as its wrapped text.
            addView(widget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Subclasses return a subtype here, and the click hooks can rely on receiving that type.
     */
    protected EFCommentWidget createWidget() {
        return new EFCommentWidget(getContext());
    }

    /**
     * Forwards the row to the listener if one is set; if none is set, the tap is ignored.
     */
    protected void onWidgetClick(EFCommentWidget widget) {
        if (mItemClickListener != null) {
            mItemClickListener.onCommentItemClick(widget);
        }
    }

    /**
     * Returns false, so the long press is not consumed and default handling goes on; subclasses
     * override this to decide.
     */
    protected boolean onWidgetLongClick(EFCommentWidget widget) {
        return false;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnCommentWidgetItemClickListener(OnCommentWidgetItemClickListener listener) {
        this.mWidgetItemClickListener = listener;
    }
}
