/*
 * Binds invite notice rows. Each row gets the creation time as "yyyy-MM-dd HH:mm", the message
 * text, a status label and icon chosen from the verify state, read or unread text colours, and an
 * invite-time line. Taps on the detail view are registered with addOnClickListener, so they reach
 * the base adapter's child-click listener and not a listener in this class. The two colours are
 * parsed once per adapter instance.
 */
package com.brivomex.imaster.exhibit.message.notification.adapter;

import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.Date;
import java.util.List;

public class NotifyInviteAdapter extends BaseQuickAdapter<NoticeListData, BaseViewHolder> {
    /**
     * Dark colour for the message and invite-time text of unread rows; the read colour below is
     * lighter.
     */
    private int textColorUnread = Color.parseColor("#424242");
    private int textColorRead = Color.parseColor("#c7c7c7");

    public NotifyInviteAdapter(@Nullable List<NoticeListData> data) {
        super(R.layout.list_item_notify_invite_status, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NoticeListData item) {
        Date date = new Date();
        date.setTime(item.getCreateTime());
        holder.setText(R.id.tv_item_notify_time, DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_item_notify_invite_message, item.getContent())
        ;
        holder.addOnClickListener(R.id.tv_item_notify_invite_detail);

        TextView invite_message = holder.getView(R.id.tv_item_notify_invite_message);
        TextView invite_status = holder.getView(R.id.tv_item_notify_invite_status);
        TextView invite_time = holder.getView(R.id.tv_item_notify_invite_time);
        // Only "APPROVE" and "PENDING" have their own label. Any other value, including null or
        // empty, falls through to the declined icon and text.
        if (TextUtils.equals(item.getVerifyState(), "APPROVE")) {
            invite_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fq_yqr_icon, 0, 0, 0);
            invite_status.setText(mContext.getResources().getString(R.string.notify_todo_detail_had_confirmed));
        } else if (TextUtils.equals(item.getVerifyState(), "PENDING") ){
            invite_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fq_dqr_icon, 0, 0, 0);
            invite_status.setText(mContext.getResources().getString(R.string.word_to_be_confirm));
        } else {
            invite_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fq_bjj_icon, 0, 0, 0);
            invite_status.setText(mContext.getResources().getString(R.string.notify_todo_detail_had_declined));
        }
        // Both branches set the colours because a recycled holder otherwise keeps the previous
        // row's colour.
        if (item.isRead()) {
            invite_time.setTextColor(textColorRead);
            invite_message.setTextColor(textColorRead);
        } else {
            invite_time.setTextColor(textColorUnread);
            invite_message.setTextColor(textColorUnread);
        }
        // The line is the label string, a full-width colon, then the invite time. An empty invite
        // time shows only the label and the colon.
        if (!TextUtils.isEmpty(item.getInviteTime())) {
            invite_time.setText(TextUtils.concat(
                    mContext.getResources().getString(R.string.notify_invite_time), "：", item.getInviteTime()));
        } else {
            invite_time.setText(mContext.getResources().getString(R.string.notify_invite_time) + "：");
        }
    }

}
