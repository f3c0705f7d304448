/*
 * Pick-only row: the EditText takes no focus or cursor, taps go to a caller-supplied listener, and
 * the caller fills in the chosen text and id.
 */
package com.brivomex.imaster.exhibit.widget.info;

import android.content.Context;
import android.text.TextUtils;

import com.brivomex.imaster.jingdong.R;

/**
 * 个人资料：点选项（国家/省/市），内容与 id 由选择结果填入
 */
public class SelectLineEditText extends InfoLineEditText {

    public SelectLineEditText(Context context) {
        super(context);
        contentView.setSingleLine(true);
        contentView.setFocusable(false);
        contentView.setCursorVisible(false);
        contentView.setHint(R.string.hint_please_select);
    }

    public void setOnViewClickListener(OnClickListener listener) {
        setOnClickListener(listener);
        // Set on both the row and the EditText, since the EditText handles taps on its own area.
        contentView.setOnClickListener(listener);
    }

    /**
     * 清空内容时选择的 id 一并清除
     */
    @Override
    public void setContent(String content) {
        super.setContent(content);
        if (TextUtils.isEmpty(content)) {
            setContentId(null);
        }
    }

    public void setContentAndId(String content, String contentId) {
        // Content goes first because clearing it wipes the id; setContentAndId("", "12") still
        // ends with id "12".
        setContent(content);
        setContentId(contentId);
    }
}
