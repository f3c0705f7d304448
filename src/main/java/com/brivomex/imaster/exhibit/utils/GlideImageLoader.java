package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.f;
import com.brivomex.imaster.jingdong.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 使用Glide加载本地图片，实现 {@link ImageLoader} 接口
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        f requestBuilder = com.bumptech.glide.l.a(activity).a(new File(path));
        requestBuilder.b_5(R.drawable.default_image);
        requestBuilder.a_9(R.drawable.default_image);
        requestBuilder.b_6(width, height);
        requestBuilder.g();
        requestBuilder.a_11(true);
        requestBuilder.a(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        f requestBuilder = com.bumptech.glide.l.a(activity).a(new File(path));
        requestBuilder.b_5(R.drawable.default_image);
        requestBuilder.a_9(R.drawable.default_image);
        requestBuilder.b_6(width, height);
        requestBuilder.g();
        requestBuilder.a_11(true);
        requestBuilder.a(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
