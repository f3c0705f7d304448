package com.brivomex.imaster.exhibit.widget.info;

import android.content.Context;

/**
 * 个人资料：单行输入
 */
public class SingleLineEditText extends InfoLineEditText {

    public SingleLineEditText(Context context) {
        super(context);
        contentView.setSingleLine(true);
    }
}
