/*
 * A RecyclerView that adds nothing beyond its superclass; the constructors chain so it can be
 * created in code or inflated from XML.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 会员页的外层列表：底部标签页的 ChildRecyclerView 嵌套滚动时由其接管
 */
public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
