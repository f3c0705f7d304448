/*
 * Renders a CommentModel as "name 回复 replyName：content" with the names colored, and reports any
 * click on the view to OnBlankClickListener. For example, author "A" replying to "B" with "hi"
 * gives "A 回复 B：hi", with colored spans on characters 0 to 1 and 5 to 6.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 显示“评论人 回复 被回复人：内容”，点击时回调OnBlankClickListener
 */
public class CommentTextView extends TextView {
    /**
     * This color is applied only to names, never to the content.
     */
    private static final int NAME_COLOR = 0xFF576B95;
    private OnBlankClickListener mListener;

    public CommentTextView(Context context) {
        this(context, null);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (mListener != null) {
                    mListener.onBlankClick(v);
                }
            }
        });
    }

    public void setReply(CommentModel model) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, model.getUserName());
        // Without a reply name the middle part is skipped, so author "A" with "hi" shows "A：hi".
        if (!TextUtils.isEmpty(model.getReplyUserName())) {
            builder.append(" 回复 ");
            appendName(builder, model.getReplyUserName());
        }
        builder.append("：");
        // Null content leaves the text ending at the colon.
        if (model.getContent() != null) {
            builder.append(model.getContent());
        }
        setText(builder);
    }

    private void appendName(SpannableStringBuilder builder, String name) {
        // An empty name adds nothing, so a comment with no author name starts with the colon.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int start = builder.length();
        builder.append(name);
        // An exclusive-exclusive span does not grow when text is appended after it, so the
        // separator and content stay uncolored.
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setListener(OnBlankClickListener listener) {
        this.mListener = listener;
    }
}
