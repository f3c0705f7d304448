/*
 * A vertical list that sets up its own linear layout manager, keeps nested scrolling on, and can
 * report whether it is at its top.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 会员页底部标签页中的列表，嵌在 ParentRecyclerView 里
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(true);
    }

    /** 列表是否已滚到顶部 */
    public boolean isScrollTop() {
        // True when it cannot scroll further up, which includes a list too short to scroll at all.
        return !canScrollVertically(-1);
    }
}
