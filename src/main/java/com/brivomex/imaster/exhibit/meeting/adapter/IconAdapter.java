/*
 * Shows each meeting participant's picture in a list row, loaded from the participant's image
 * address.
 */
package com.brivomex.imaster.exhibit.meeting.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

/**
 * 会议参与人员头像列表
 */
public class IconAdapter extends BaseQuickAdapter<MeetingResponse.DataListBean.ListDayBean.ListBean.ParticipateListBean, BaseViewHolder> {

    public IconAdapter(@Nullable List<MeetingResponse.DataListBean.ListDayBean.ListBean.ParticipateListBean> data) {
        super(R.layout.item_meeting_participant_icon, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MeetingResponse.DataListBean.ListDayBean.ListBean.ParticipateListBean item) {
        // The same placeholder shows while loading and when loading fails. The picture is
        // center-cropped and then passed through GlideCircleTransform before it goes into the
        // row's ImageView.
        Glide.with(mContext)
                .load(item.getUserImg())
                .centerCrop()
                .placeholder(R.drawable.icon_user_circle_placeholder)
                .error(R.drawable.icon_user_circle_placeholder)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into((ImageView) helper.getView(R.id.iv_participant_icon));
    }
}
