/*
 * A vertical block whose first child is always a bold title and whose other children are one text
 * line per to-do entry; setContent replaces the lines and leaves the title alone.
 */
package com.brivomex.imaster.exhibit.message.notification.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 待办条目：标题加多行待办内容
 */
public class NoticeTodoView extends LinearLayout {
    private TextView mTitle;

    public NoticeTodoView(Context context) {
        this(context, null);
    }

    public NoticeTodoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The title is added in the constructor so it is always child 0, which setContent relies
        // on.
        mTitle = new TextView(context);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setTextColor(Color.parseColor("#333333"));
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(List<String> contents) {
        // Removes everything after the title; for example, a title plus three lines is four
        // children, trimmed to one.
        while (getChildCount() > 1) {
            removeViewAt(1);
        }
        // Null leaves only the title, while an empty string in the list still adds an empty line.
        if (contents == null) {
            return;
        }
        for (String content : contents) {
            TextView line = new TextView(getContext());
            line.setTextColor(Color.parseColor("#666666"));
            line.setText(content);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
