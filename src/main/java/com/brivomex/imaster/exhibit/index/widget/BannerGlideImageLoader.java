package com.brivomex.imaster.exhibit.index.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.f;
import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.imaster.jingdong.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide Image Loader
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        f requestBuilder = l.b(context)
                .a(path);
        //不使用磁盘缓存
        requestBuilder.a_10(DiskCacheStrategy.NONE);
        //设置请求的优先级
        requestBuilder.a_7(Priority.HIGH);
        //设置占位图片
        requestBuilder.b_5(R.drawable.place_holder_banner_bg);
        requestBuilder.a_9(R.drawable.place_holder_banner_bg);
        requestBuilder.b_6(750,250);
        requestBuilder.a(imageView);
    }


}
