/*
 * Binds each live product to a cell with its name and icon, which Glide loads with a placeholder
 * from the image picker library. Row clicks go to one listener that the host sets. The position it
 * receives is adjusted so it indexes the data list.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.exhibit.model.response.LiveProductListData;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直播转场页：直播展品图片横向列表
 */
public class LiveExhibitImageAdapter extends BaseQuickAdapter<LiveProductListData, BaseViewHolder> {

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    /**
     * May stay null. Clicks are then ignored, because the listener is read when the click happens
     * and not when the row is bound.
     */
    private OnClickListener mOnClickListener;

    public LiveExhibitImageAdapter(List<LiveProductListData> data) {
        super(R.layout.item_live_exhibit_image, data);
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LiveProductListData item) {
        helper.setText(R.id.tv_live_exhibit_name, item.getPdtName());
        ImageView image = helper.getView(R.id.iv_live_exhibit_image);
        // The placeholder comes from the image picker library's resources, not this module's R.
        Glide.with(image.getContext()).load(item.getIcon()).placeholder(com.lzy.imagepicker.R.drawable.none_data).into(image);
        // A new click handler is set on every bind, so a recycled row never keeps an old handler.
        helper.getConvertView().setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // Header rows shift adapter positions. With one header, adapter position 3 becomes
                // data index 2. The position is read when the click happens, so it is current even
                // after the list changes.
                mOnClickListener.onClick(v, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }
}
