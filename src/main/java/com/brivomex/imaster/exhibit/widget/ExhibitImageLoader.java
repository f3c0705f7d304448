/*
 * A banner image loader that makes ImageViews and fills them through Glide. It caches every
 * version on disk, loads at high priority and uses one drawable as both placeholder and error
 * image.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.imaster.jingdong.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class ExhibitImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // This scale type is set on the view. The center crop applied in displayImage transforms
        // the loaded image itself.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(path);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.priority(Priority.HIGH);
        requestBuilder.placeholder(R.drawable.sy_mrbanner_img);
        requestBuilder.error(R.drawable.sy_mrbanner_img);
        requestBuilder.centerCrop();
        // into starts the request and binds it to this ImageView.
        requestBuilder.into(imageView);
    }
}
