/*
 * A comment row that also exposes its comment content, the text to be translated; the translation
 * is displayed by the inherited setCommentText.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate;

import android.content.Context;
import android.util.AttributeSet;

import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentWidget;

/**
 * 可翻译的评论：长按翻译评论内容，译文由setCommentText显示
 */
public class EFCommentWidgetRootView extends EFCommentWidget {

    public EFCommentWidgetRootView(Context context) {
        super(context);
    }

    public EFCommentWidgetRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 需要翻译的评论内容
     */
    public String getCommentData() {
        // Returns an empty string when no comment is set; a comment with null content yields null.
        return getData() == null ? "" : getData().getCommentContent();
    }
}
