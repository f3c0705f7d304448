/*
 * Extends the flow-layout TagAdapter with one factory, createTitleView, which
 * TitleTagFlowLayout.setIncludeTitleAdapter calls right after binding the adapter.
 */
package com.brivomex.imaster.exhibit.widget.tag;

import android.view.View;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 带标题的标签适配器：标题视图排在标签前面，null 表示没有标题
 */
public abstract class TitleTagAdapter<T> extends TagAdapter<T> {

    public TitleTagAdapter(List<T> datas) {
        super(datas);
    }

    public abstract View createTitleView();
}
