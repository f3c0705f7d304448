/*
 * Fills each news row with its title, formatted time and a cover image loaded by Glide.
 */
package com.brivomex.imaster.exhibit.index.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.NewsData;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class IndexNewsAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public IndexNewsAdapter(@Nullable List<NewsData> data) {
        super(R.layout.list_item_main_index_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        helper.setText(R.id.tv_item_index_news_title, item.getTitle())
                .setText(R.id.tv_item_index_news_time, item.getFormatTime());

        ImageView bgView = (ImageView) helper.getView(R.id.iv_item_index_news_bg);
        // These calls change the same request, so placeholder and error must be set before into
        // starts the load. One banner image covers both the loading and the failed states.
        DrawableRequestBuilder glide = Glide.with(mContext).load(item.getCoverIcon());
        glide.placeholder(R.drawable.sy_zhttbanner_img);
        glide.error(R.drawable.sy_zhttbanner_img);
        glide.into(bgView);
    }
}
