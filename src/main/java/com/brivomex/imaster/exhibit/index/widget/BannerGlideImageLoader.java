/*
 * Loads each banner image with Glide without disk caching and at high priority. It decodes to a
 * fixed 750 by 250 size and shows the banner placeholder drawable both while loading and on error.
 */
package com.brivomex.imaster.exhibit.index.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.imaster.jingdong.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide Image Loader
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        DrawableRequestBuilder requestBuilder = Glide.with(context)
                .load(path);
        //不使用磁盘缓存
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        //设置请求的优先级
        requestBuilder.priority(Priority.HIGH);
        //设置占位图片
        requestBuilder.placeholder(R.drawable.place_holder_banner_bg);
        requestBuilder.error(R.drawable.place_holder_banner_bg);
        requestBuilder.override(750,250);
        // into starts the request, so every setting above must be applied before this call.
        requestBuilder.into(imageView);
    }


}
