/*
 * Shows a round avatar for each user who wants to watch. Users with no image URL get the default
 * circle icon without a Glide request. Other avatars are loaded with that icon as the placeholder
 * and cropped to a circle.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.exhibit.model.response.LiveWantSeeListData;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直播转场页：想看用户头像列表（无头像的用户显示默认头像）
 */
public class WantSeeUserAdapter extends BaseQuickAdapter<LiveWantSeeListData, BaseViewHolder> {

    public WantSeeUserAdapter(List<LiveWantSeeListData> data) {
        super(R.layout.item_live_want_see_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveWantSeeListData item) {
        ImageView icon = helper.getView(R.id.iv_want_see_user_icon);
        // Both null and empty URLs take this path. The placeholder is set directly and the method
        // returns, so no request is made.
        if (TextUtils.isEmpty(item.getUserImg())) {
            icon.setImageResource(R.drawable.icon_user_circle_placeholder);
            return;
        }
        // The placeholder shows while the image loads. GlideCircleTransform crops the loaded
        // bitmap to a circle.
        Glide.with(icon.getContext()).load(item.getUserImg())
                .placeholder(R.drawable.icon_user_circle_placeholder)
                .bitmapTransform(new GlideCircleTransform(icon.getContext()))
                .into(icon);
    }
}
