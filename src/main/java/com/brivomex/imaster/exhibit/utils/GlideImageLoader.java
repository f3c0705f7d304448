/*
 * Loads local image files into the image picker's ImageViews through Glide. A default drawable
 * shows while loading and on failure, the image is resized to the requested size, and the memory
 * cache is skipped. Thumbnail display and preview display build the same request.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.brivomex.imaster.jingdong.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 使用Glide加载本地图片，实现 {@link ImageLoader} 接口
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is wrapped in a File so Glide reads it from local storage, and the request is
        // tied to the activity's lifecycle.
        DrawableRequestBuilder requestBuilder = com.bumptech.glide.Glide.with(activity).load(new File(path));
        requestBuilder.placeholder(R.drawable.default_image);
        requestBuilder.error(R.drawable.default_image);
        // Decodes to exactly width by height pixels instead of the source size.
        requestBuilder.override(width, height);
        requestBuilder.crossFade();
        // Keeps decoded images out of Glide's memory cache, so showing the same path again reloads
        // it rather than reusing an in-memory bitmap.
        requestBuilder.skipMemoryCache(true);
        requestBuilder.into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        DrawableRequestBuilder requestBuilder = com.bumptech.glide.Glide.with(activity).load(new File(path));
        requestBuilder.placeholder(R.drawable.default_image);
        requestBuilder.error(R.drawable.default_image);
        requestBuilder.override(width, height);
        requestBuilder.crossFade();
        requestBuilder.skipMemoryCache(true);
        requestBuilder.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
