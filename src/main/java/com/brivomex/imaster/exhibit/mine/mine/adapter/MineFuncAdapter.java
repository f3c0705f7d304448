/*
 * Binds each MineFunctionModel to an item_mine_func row, setting its title text and loading its
 * icon URL into the logo view with Glide.
 */
package com.brivomex.imaster.exhibit.mine.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;
import com.brivomex.imaster.jingdong.R;

/**
 * Description: 我的展示
 */

public class MineFuncAdapter extends BaseQuickAdapter<MineFunctionModel, BaseViewHolder> {

    protected MineFuncAdapter() {
        super(R.layout.item_mine_func);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFunctionModel item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        ImageView ivLogo = helper.getView(R.id.iv_item_logo);
        // The builder is configured in place, so every option must be set before into() starts the
        // load.
        com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getIconUrl());
        requestBuilder.placeholder(R.drawable.ic_fun_default);
        requestBuilder.centerCrop();
        // Reuses the placeholder drawable when the icon fails to load.
        requestBuilder.error(R.drawable.ic_fun_default);
        requestBuilder.into(ivLogo);
    }
}
