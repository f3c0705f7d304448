/*
 * Binds notice list rows from NoticeListData. Each row gets a relative creation time, the content,
 * the title and an unread dot, and a tap on the row container goes to one registered listener
 * along with the row's adapter position. The two SlidingButtonView menu-state callbacks are
 * implemented with empty bodies.
 */
package com.brivomex.imaster.exhibit.message.notification.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.message.im.view.widget.SlidingButtonView;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.Date;
import java.util.List;

public class NotifyAdapter extends BaseQuickAdapter<NoticeListData, BaseViewHolder> implements SlidingButtonView.OnMenuStateListener {
    /**
     * Null until setItemClickListener is called; while it is null, row taps are ignored.
     */
    NotifyItemClickListener itemClickListener;

    public NotifyAdapter(@Nullable List<NoticeListData> data) {
        super(R.layout.message_list_item_notify_undel, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, NoticeListData item) {
        // The Date constructor treats getCreateTime as epoch milliseconds.
        Date date = new Date(item.getCreateTime());
        holder.setText(R.id.message_tv_item_notify_time, DateUtils.formatRelativeTime(date))
                .setText(R.id.message_tv_item_notify_content, item.getContent())
                .setText(R.id.message_tv_item_notify_title, item.getTitle())
                .setVisible(R.id.message_mv_item_notify_dot, !item.isRead());
        // The listener is set again on every bind because holders are recycled. The position is
        // read from the holder at tap time, not captured at bind time, so it follows any moves
        // after binding.
        holder.getView(R.id.rl_notify_item_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onMenuIsOpen(View view) {

    }

    @Override
    public void onMenuIsClose(SlidingButtonView view) {

    }

    public void setItemClickListener(NotifyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Callback for taps on a row's container; the position is the holder's adapter position at the
     * moment of the tap.
     */
    public interface NotifyItemClickListener {
        void onItemClick(View view, int position);
    }
}
