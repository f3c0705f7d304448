/*
 * Binds a grid or list of media thumbnails. Video items show their preview image with a video
 * flag, and all other items show their image URL with the flag hidden. Images load through Glide
 * with disk caching off.
 */
package com.brivomex.imaster.exhibit.exhibitor.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.ImageOrVideoModel;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.ui.RoundImageView;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class ImageOrVideoAdapter extends BaseQuickAdapter<ImageOrVideoModel, BaseViewHolder> {

    /**
     * The context is not stored; loadImage uses the base adapter's mContext instead.
     */
    public ImageOrVideoAdapter(Context context, @Nullable List<ImageOrVideoModel> data) {
        super(R.layout.item_image_or_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageOrVideoModel item) {
        ImageView flag = helper.getView(R.id.iv_exhibit_edit_video_flag);
        // The flag is set visible or gone on each bind, so a recycled cell never keeps the
        // previous item's state.
        if (item.isVideo()) {
            flag.setVisibility(View.VISIBLE);
            loadImage(item.getPreviewImageUrl(), helper.getView(R.id.iv_image_or_video));
        } else {
            flag.setVisibility(View.GONE);
            loadImage(item.getAtrImageUrl(), helper.getView(R.id.iv_image_or_video));
        }
    }

    /**
     * The same placeholder covers loading and error. Skipping the disk cache means images are not
     * kept on disk between loads.
     */
    private void loadImage(String url, RoundImageView imageView) {
        DrawableRequestBuilder<String> request = Glide.with(mContext).load(url);
        request.error(R.drawable.icon_placeholder_bg);
        request.placeholder(R.drawable.icon_placeholder_bg);
        request.centerCrop();
        request.diskCacheStrategy(DiskCacheStrategy.NONE);
        request.into(imageView);
    }

}
