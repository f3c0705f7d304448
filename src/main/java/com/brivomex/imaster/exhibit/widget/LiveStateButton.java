/*
 * Text button for the live status; it adds only setContent, which passes the text straight to
 * setText, and its constructors just forward to the superclass.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 直播转场页的直播状态按钮（未开播 / 直播中 / 进入直播）
 */
public class LiveStateButton extends AppCompatTextView {

    public LiveStateButton(Context context) {
        super(context);
    }

    public LiveStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        setText(content);
    }
}
