/*
 * Horizontal row inflated from one layout with three TextViews, a name, a tips text and an action.
 * The getters expose them so callers can set text and click handlers. initView runs from the
 * three-argument constructor, which the other two delegate to, so the views are found before any
 * getter can be called.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.imaster.baselib.LayoutIds;
import com.brivomex.imaster.baselib.ViewIds;

/**
 * Description:显示子标题的widget
 */
public class EFSubTitle extends LinearLayout {
    /**
     * Found once in initView and returned by the getters; null if the layout lacks the matching
     * id.
     */
    private TextView nameView, actionView, tipsView;

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the inflated content is added under this horizontal
        // LinearLayout.
        LayoutInflater.from(context).inflate(LayoutIds.ef_view_sub_title, this, true);
        nameView = (TextView) findViewById(ViewIds.ef_tv_base_subtitle_name);
        tipsView = (TextView) findViewById(ViewIds.ef_tv_base_subtitle_tips);
        actionView = (TextView) findViewById(ViewIds.ef_tv_base_subtitle_action);
    }

    public EFSubTitle(Context context) {
        this(context, null);
    }

    public EFSubTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFSubTitle(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 实现点击事件时传递给外部子标题进行使用
     */
    public TextView getTextTitle() {
        return nameView;
    }

    /**
     * 获取第三位置的Name,点击事件
     */
    public TextView getTextTitleAction() {
        return actionView;
    }

    /**
     * 获取第二个textView，描述文字部分
     */
    public TextView getTextTitleTips() {
        return tipsView;
    }
}
