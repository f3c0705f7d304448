/*
 * Two-line detail row built in code: a grey 13sp label above a 15sp value, with 8dp vertical
 * padding. Exhibitor and visitor data are mapped the same way and passed to show, which fills in
 * defaults.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailInfo;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailInfo;

/**
 * 详情页的一行资料：名称 + 内容
 */
public class ExhibitorDetailText extends LinearLayout {

    private final TextView titleView;
    private final TextView contentView;

    public ExhibitorDetailText(Context context) {
        this(context, null);
    }

    public ExhibitorDetailText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF999999);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF0F1826);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView);
        addView(contentView);
    }

    public void setExhibitorData(ExhibitorDetailInfo data, Context context) {
        // Null data leaves the previous text in place.
        if (data == null) return;
        // The label is showValue's title, or the keyword when showValue is null or the title is
        // empty; the value is showValue's content. E.g. no showValue and keyword "Booth" show
        // "Booth" above "-".
        String title = data.getShowValue() == null ? null : data.getShowValue().getTitle();
        show(TextUtils.isEmpty(title) ? data.getKeyword() : title,
                data.getShowValue() == null ? null : data.getShowValue().getContent());
    }

    public void setVisitorData(VisitorDetailInfo data) {
        if (data == null) return;
        String title = data.getShowValue() == null ? null : data.getShowValue().getTitle();
        show(TextUtils.isEmpty(title) ? data.getKeyword() : title,
                data.getShowValue() == null ? null : data.getShowValue().getContent());
    }

    private void show(String title, String content) {
        // A null label becomes empty text, and a null or empty value shows "-".
        titleView.setText(title == null ? "" : title);
        contentView.setText(TextUtils.isEmpty(content) ? "-" : content);
    }
}
