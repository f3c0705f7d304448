/*
 * Callback that receives the view when blank comment text is clicked.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget;

import android.view.View;

/**
 * 点击评论文字中名字以外的地方
 */
public interface OnBlankClickListener {
    void onBlankClick(View view);
}
