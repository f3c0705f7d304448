/*
 * Binds schedule reminder rows: a fixed title, the notice content and the creation time as
 * "yyyy-MM-dd HH:mm". Taps on the detail view go through the base adapter's child-click listener.
 */
package com.brivomex.imaster.exhibit.message.notification.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.Date;
import java.util.List;

public class NotifyScheduleAdapter extends BaseQuickAdapter<NoticeListData, BaseViewHolder> {
    public NotifyScheduleAdapter(@Nullable List<NoticeListData> data) {
        super(R.layout.list_item_notify_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeListData item) {
        // The title is read through App.getInstance() and not mContext; it is the same for every
        // row, whatever the item holds.
        holder.setText(R.id.notice_title, App.getInstance().getString(R.string.notify_list_schedule_reminders))
                .setText(R.id.notice_content, item.getContent())
                .setText(R.id.notice_time, DateUtils.formatDate(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm"))
                .addOnClickListener(R.id.notice_to_detail);
    }
}
