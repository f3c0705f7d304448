package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.f;
import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.imaster.jingdong.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class ExhibitImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        f requestBuilder = l.b(context).a(path);
        requestBuilder.a_10(DiskCacheStrategy.ALL);
        requestBuilder.a_7(Priority.HIGH);
        requestBuilder.b_5(R.drawable.sy_mrbanner_img);
        requestBuilder.a_9(R.drawable.sy_mrbanner_img);
        requestBuilder.c_5();
        requestBuilder.a(imageView);
    }
}
