/*
 * List adapter that shows each banner model's icon in the item_activity layout.
 */
package com.brivomex.imaster.exhibit.index.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.config.model.HomeBannerModel;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<HomeBannerModel, BaseViewHolder> {
    private Context context;

    public ActivityAdapter(Context context, List<HomeBannerModel> data) {
        super(R.layout.item_activity, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeBannerModel item) {
        LogUtils.log("aaaaaa item.getIcon() " + item.getIcon());
        // Glide is bound to the context passed to the constructor, not the adapter's own mContext.
        // Each bind first logs the icon value.
        Glide.with(context).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_activity));
    }

}
