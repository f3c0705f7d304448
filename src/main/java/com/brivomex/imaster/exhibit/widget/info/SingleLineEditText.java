/*
 * Info input row based on InfoLineEditText, with its contentView limited to one line. The
 * one-argument constructor calls the two-argument one, so the limit applies with either
 * constructor.
 */
package com.brivomex.imaster.exhibit.widget.info;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 个人资料：单行输入
 */
public class SingleLineEditText extends InfoLineEditText {

    public SingleLineEditText(Context context) {
        this(context, null);
    }

    public SingleLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView.setSingleLine(true);
    }
}
