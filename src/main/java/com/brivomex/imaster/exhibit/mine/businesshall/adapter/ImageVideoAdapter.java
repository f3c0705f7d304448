/*
 * Draws a strip in which each ImageVideoResponse appears either as a video thumbnail or as a
 * picture. The constructor maps VIDEO (1) and IMAGE (0) to their layouts. convert reads the
 * holder's view type and loads either getThumbnailUrl or getImageUrl through Glide with the same
 * cache and placeholder settings. Any other type leaves the row unbound.
 */
package com.brivomex.imaster.exhibit.mine.businesshall.adapter;

import androidx.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.ImageVideoResponse;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

/**图片视频列表*/
public class ImageVideoAdapter extends BaseMultiItemQuickAdapter<ImageVideoResponse, BaseViewHolder> {

	/**
	 * BaseMultiItemQuickAdapter takes each item's type from the ImageVideoResponse itself: 1
	 * selects the video layout, 0 the image layout.
	 */
	public static final int VIDEO = 1;  //类型，视频
	public static final int IMAGE = 0;  //类型，图片

	public ImageVideoAdapter( List<ImageVideoResponse> data ) {
		super(data);
		addItemType(VIDEO, R.layout.item_video_layout);
		addItemType(IMAGE, R.layout.item_iamge_layout);

	}

	@Override
	protected void convert( @NonNull BaseViewHolder helper, ImageVideoResponse item ) {
		//布局类型
		int itemViewType = helper.getItemViewType();
		switch (itemViewType) {
			case VIDEO:
				DrawableRequestBuilder videoRequest = Glide.with(mContext).load(item.getThumbnailUrl());
				// Memory caching is skipped while the source data is kept on disk, so a repeated
				// image is read back from disk rather than from memory.
				videoRequest.skipMemoryCache(true);
				videoRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
				videoRequest.placeholder(R.drawable.sy_zhttbanner_img);
				videoRequest.error(R.drawable.sy_zhttbanner_img);
				videoRequest.centerCrop();
				videoRequest.into((ImageView) helper.getView(R.id.iv_thumbnail_image));

				break;
			case IMAGE:
				DrawableRequestBuilder imageRequest = Glide.with(mContext).load(item.getImageUrl());
				imageRequest.skipMemoryCache(true);
				imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
				imageRequest.placeholder(R.drawable.sy_zhttbanner_img);
				imageRequest.error(R.drawable.sy_zhttbanner_img);
				imageRequest.centerCrop();
				// The image view id comes from com.lzy.widget.R, so item_iamge_layout must contain
				// a view with that id.
				imageRequest.into((ImageView) helper.getView(com.lzy.widget.R.id.image));

				break;
			default:
				break;
		}

	}
}
