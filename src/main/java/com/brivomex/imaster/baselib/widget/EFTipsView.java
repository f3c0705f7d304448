/*
 * Shows a tip message inside an inflated layout. The message can come from the ef_tip_content XML
 * attribute at construction or be set later through setContentText.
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
import com.zhy.autolayout.AutoLinearLayout;

public class EFTipsView extends AutoLinearLayout {

    private String contentText;
    private TextView contentView;

    public EFTipsView(Context context) {
        this(context,null);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The layout is attached to this view, so tv_tips_content can be found directly on it.
        LayoutInflater.from(context).inflate(LayoutIds.ef_view_tips,this,true);
        contentView = (TextView) findViewById(ViewIdRes.tv_tips_content);
        // An empty or missing attribute keeps the layout's own text.
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
    }

    public void setContentText(CharSequence keyWord) {
        contentView.setText(keyWord);
    }

    public EFTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // contentText has to be read before init, which applies it right after inflating. The
        // one-argument constructor passes null attrs, which leaves it null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.EFTipsView);
        if (typedArray != null) {
            contentText = typedArray.getString(StyleableIds.EFTipsView_ef_tip_content);
            typedArray.recycle();
        }
        init(context);
    }
}
