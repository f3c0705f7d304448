/*
 * Binds each exhibitor to a list row: name, booth and hall labels, a collect icon that shows its
 * state, and a logo loaded through Glide.
 */
package com.brivomex.imaster.exhibit.index.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.exhibit.model.response.HomeBrandExhibitor;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class IndexExhibitorAdapter extends BaseQuickAdapter<HomeBrandExhibitor, BaseViewHolder> {

    public IndexExhibitorAdapter(@Nullable List<HomeBrandExhibitor> data) {
        super(R.layout.list_item_main_index_exhibitor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBrandExhibitor item) {
        ImageView iconView = (ImageView) helper.getView(R.id.iv_item_exhibitor_logo);
        // The booth and hall lines are each a localized label, a colon and the value, and the hall
        // value goes through StringUtils2.format. The three registered child views send their
        // clicks to the adapter's child-click listener.
        helper.setText(R.id.tv_item_exhibitor_name, item.getActorName())
                .setText(R.id.tv_item_exhibitor_number, mContext.getResources().getString(R.string.exhibitor_item_position) + ": " + item.getBthCode())
                .setText(R.id.tv_item_exhibitor_hall, mContext.getResources().getString(R.string.exhibitor_item_hall) + ": " + StringUtils2.format(item.getPavilionCode()))
                .addOnClickListener(R.id.tv_item_im)
                .addOnClickListener(R.id.tv_item_collect)
                .addOnClickListener(R.id.iv_item_invite);

        TextView collectTextView = (TextView) helper.getView(R.id.tv_item_collect);
        // The icon sits above the text. Both branches set it; otherwise a recycled row would keep
        // the previous item's drawable.
        if (item.isCollected()) {
            collectTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.zpxq_collectioned_icon, 0, 0);
        } else {
            collectTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.zpxq_collection_icon, 0, 0);
        }
        // The builder is configured in place before into. One default image serves as both the
        // placeholder and the error image.
        DrawableRequestBuilder glide = Glide.with(mContext).load(item.getIcon());
        glide.placeholder(R.drawable.mrzstx_img);
        glide.centerCrop();
        glide.error(R.drawable.mrzstx_img);
        glide.into(iconView);
    }
}
