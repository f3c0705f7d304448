/*
 * Title row inflated from a layout with three text views: a title, a tips text and a right-hand
 * text. The title and right text can be set from XML attributes. The getters hand out the views so
 * callers can change them directly, and setTitle returns this so calls can be chained.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.brivomex.imaster.baselib.LayoutIds;
import com.brivomex.imaster.baselib.StyleableIds;
import com.brivomex.imaster.baselib.ViewIdRes;
import com.zhy.autolayout.AutoFrameLayout;

public class SubTitle extends AutoFrameLayout {
    private TextView tipsText;
    private TextView titleText;
    private TextView iconText;



    public SubTitle(Context context) {
        this(context, null);
    }

    public SubTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.view_sub_title, this, true);
        titleText = (TextView) findViewById(ViewIdRes.tv_sub_title);
        tipsText = (TextView) findViewById(ViewIdRes.tv_sub_title_tips);
        iconText = (TextView) findViewById(ViewIdRes.tv_sub_title_icon);

        // Attributes are read after inflation, because the text views must exist before their text
        // is set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.SubTitle);
        String title = typedArray.getString(StyleableIds.SubTitle_ef_sub_title_name);
        String rightName = typedArray.getString(StyleableIds.SubTitle_ef_sub_title_right_name);
        // Recycled right after both strings are read; the strings stay usable afterwards.
        typedArray.recycle();
        // Empty or missing attributes keep the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(rightName)) {
            iconText.setText(rightName);
        }

    }

    public TextView getImageRightIcon() {
        return iconText;
    }

    /**
     * No attribute sets the tips text; it changes only through the view returned here.
     */
    public TextView getTextTips() {
        return tipsText;
    }

    public TextView getTextTitle() {
        return titleText;
    }

    public SubTitle setTitle(CharSequence text) {
        titleText.setText(text);
        return this;
    }
}
