/*
 * Binds sponsor notice rows: creation time, content coloured by read state, and a "more" indicator
 * shown only when the content wraps past four lines. The line count is read in a posted runnable
 * because it is only known after the TextView is laid out. Detail taps go through the base
 * adapter's child-click listener.
 */
package com.brivomex.imaster.exhibit.message.notification.adapter;

import android.graphics.Color;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;
import java.util.List;

public class NotifySponsorAdapter extends BaseQuickAdapter<NoticeListData, BaseViewHolder> {
    private int textColorUnread = Color.parseColor("#424242");
    private int textColorRead = Color.parseColor("#c7c7c7");

    public NotifySponsorAdapter(@Nullable List<NoticeListData> data) {
        super(R.layout.list_item_notify_sponsor, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NoticeListData item) {
        holder.setText(R.id.tv_item_notify_time, DateUtils.formatDate(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_item_notify_content, item.getContent())
        ;
        holder.addOnClickListener(R.id.tv_item_notify_invite_detail);
        final TextView contentView = holder.getView(R.id.tv_item_notify_content);
        final AutoLinearLayout moreDataLayout = holder.getView(R.id.ll_notify_todo_has_more_data);
        // Both branches set a colour so recycled holders do not keep the previous row's colour.
        if (item.isRead()) {
            contentView.setTextColor(textColorRead);
        } else {
            contentView.setTextColor(textColorUnread);
        }
        // Before layout, getLineCount returns 0, so the check waits until the text has been
        // measured. For example, 5 lines shows the layout and 4 lines hides it. Visibility is set
        // both ways because holders are recycled.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = contentView.getLineCount();
                if (lineCount > 4) {
                    moreDataLayout.setVisibility(View.VISIBLE);
                } else {
                    moreDataLayout.setVisibility(View.GONE);
                }
            }
        });
    }

}
