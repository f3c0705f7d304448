/*
 * Base for list adapters that pass each new row view through AutoUtils.auto before
 * BaseQuickAdapter wraps it in a view holder, so every subclass gets that adjustment; the
 * constructors only forward to the library.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public abstract class BaseAutoQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseAutoQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected K createBaseViewHolder(View view) {
        // Runs when a holder is created rather than on each bind, so each row view is adjusted
        // once and keeps that adjustment when recycled.
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    public BaseAutoQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseAutoQuickAdapter(int layoutResId) {
        super(layoutResId);
    }
}
