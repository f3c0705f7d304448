/*
 * Renders one comment as a single styled text: the commenter's name, then optionally " 回复 " and
 * the replied-to name, a full-width colon, the content and, when present, a translation on a new
 * line. Names become clickable spans that report the comment and the tapped name to the listener
 * passed to setData. The text is rebuilt from scratch on every setCommentText call.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

/**
 * 一条评论：“评论人 回复 被评论人：内容”，名字可点击；有译文时显示在内容下方
 */
public class EFCommentWidget extends TextView {
    private ExhibitorCircleComment mData;
    /**
     * Read when a name span is tapped, not when the span is built, so it must be set before any
     * tap can happen.
     */
    private EFCommentContentsLayout.OnCommentWidgetItemClickListener mNameListener;

    public EFCommentWidget(Context context) {
        this(context, null);
    }

    public EFCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ClickableSpan only receives taps when the TextView uses a link movement method, so
        // without this the names would not respond.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The listener is stored before the text is built, because the name spans will look it up when
     * tapped.
     */
    public void setData(ExhibitorCircleComment data, EFCommentContentsLayout.OnCommentWidgetItemClickListener nameListener) {
        this.mNameListener = nameListener;
        setCommentText(data);
    }

    public ExhibitorCircleComment getData() {
        return mData;
    }

    /**
     * Example: commenter "A", receiver "B" and content "ok" give "A 回复 B：ok"; with no receiver the
     * result is "A：ok". An empty commenter name is skipped, but the colon is always added.
     */
    public void setCommentText(ExhibitorCircleComment data) {
        this.mData = data;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null comment clears the text, and getData then returns null.
        if (data == null) {
            setText(builder);
            return;
        }
        appendName(builder, data.getCommentName());
        if (!TextUtils.isEmpty(data.getReceiveCommentName())) {
            builder.append(" 回复 ");
            appendName(builder, data.getReceiveCommentName());
        }
        builder.append("：");
        if (data.getCommentContent() != null) {
            builder.append(data.getCommentContent());
        }
        // The translation goes on its own line below the content, and only when it is non-empty.
        if (!TextUtils.isEmpty(data.getTranslateContent())) {
            builder.append("\n").append(data.getTranslateContent());
        }
        setText(builder);
    }

    private void appendName(SpannableStringBuilder builder, final String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Records where the name begins, so the span covers exactly the appended name and nothing
        // after it.
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reports whichever comment the widget holds at tap time; name is the value
                // captured when the span was built.
                if (mNameListener != null && mData != null) {
                    mNameListener.onCommentWidgetItemClick(mData, name);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#576B95"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
