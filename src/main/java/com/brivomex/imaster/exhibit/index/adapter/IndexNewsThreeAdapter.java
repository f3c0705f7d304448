/*
 * Fills each news row with its title and time, and a cover that Glide loads as a bitmap with a
 * rounded-corners transformation.
 */
package com.brivomex.imaster.exhibit.index.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.CommonUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.NewsData;
import com.brivomex.imaster.exhibit.utils.RoundedCornersTransformation;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class IndexNewsThreeAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public IndexNewsThreeAdapter(@Nullable List<NewsData> data) {
        super(R.layout.item_index_fragment_news_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsData item) {
        helper.setText(R.id.tv_item_index_news_title, item.getTitle())
                .setText(R.id.tv_item_index_news_time, item.getFormatTime());

        // The radius is 1 dp converted to pixels with the application context. A new
        // transformation is built on every bind.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, CommonUtils.dp2px(App.getInstance(), 1f));
        transformation.setCorners(false, false, false, false);

        BitmapTypeRequest requestBuilder = Glide.with(mContext).load(item.getCoverIcon()).asBitmap();
        // Memory caching is skipped and only the source data is cached on disk. So each bind
        // decodes the cover again from the disk copy and applies the transformation afresh.
        requestBuilder.skipMemoryCache(true);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.placeholder(R.drawable.sy_zhttbanner_img);
        requestBuilder.transform(transformation);
        requestBuilder.error(R.drawable.sy_zhttbanner_img);
        // into must come last, after every option has been applied to the builder.
        requestBuilder.into(((ImageView) helper.getView(R.id.iv_item_index_news_bg)));
    }
}
