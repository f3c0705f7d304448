/*
 * Binds each live record to one list row: the title, the description, a start time formatted from
 * epoch milliseconds, a want label chosen from the want flag, and a cover image loaded by Glide.
 * convert runs for every bound row and sets click listeners on four child views. Each click turns
 * the holder's adapter position into a data index by taking away the header count, then hands it
 * to the listener given to setOnItemChildClickListener. getItemId returns the record's own id for
 * data rows, so an item's id follows the live and not its row.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.exhibit.model.response.RecordsBean;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 直播列表适配器：封面、标题、简介、开播时间、想看与分享
 */
public class TCVideoAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {

    /** 子View点击（整条、邀约入口、想看、分享） */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    private final Context mContext;
    private OnItemChildClickListener mChildClickListener;

    public TCVideoAdapter(List<RecordsBean> data, Context context) {
        super(R.layout.item_tclive_list, data);
        mContext = context;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Headers come before the data, so positions inside the header block give a negative
        // index; with one header, position 3 is data index 2.
        int index = position - getHeaderLayoutCount();
        if (index >= 0 && index < getData().size()) {
            return getData().get(index).getId();
        }
        // headers and the load-more footer: negative, so no live's id is taken twice
        return -1 - position;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        helper.setText(R.id.tv_live_title, item.getLiveName());
        helper.setText(R.id.tv_live_desc, item.getLiveDesc());
        // A start date of zero or below shows an empty text rather than a formatted epoch.
        helper.setText(R.id.tv_live_time, item.getLiveStartDate() > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getLiveStartDate())) : "");
        // Only a flag of exactly 1 shows the already-clicked label; every other value shows the
        // want label.
        helper.setText(R.id.tv_live_want, item.getWantLive() == 1 ? R.string.item_live_Already_Clicked : R.string.item_live_want);
        ImageView cover = helper.getView(R.id.iv_live_image);
        Glide.with(mContext).load(item.getLiveImgUrl()).placeholder(com.lzy.imagepicker.R.drawable.none_data).into(cover);
        bindChildClick(helper, R.id.all_item_layout);
        bindChildClick(helper, R.id.tv_live_exhibits_invite);
        bindChildClick(helper, R.id.ll_live_want);
        bindChildClick(helper, R.id.tl_live_share_bg);
    }

    private void bindChildClick(final BaseViewHolder helper, int viewId) {
        View view = helper.getView(viewId);
        // A layout without this view simply gets no listener.
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row is bound, so a row
            // that has moved since binding still reports its current index. A holder with no
            // position gives -1, which stays negative after the headers are taken away and is
            // dropped.
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (mChildClickListener != null && position >= 0) {
                mChildClickListener.onItemChildClick(v, position);
            }
        });
    }
}
