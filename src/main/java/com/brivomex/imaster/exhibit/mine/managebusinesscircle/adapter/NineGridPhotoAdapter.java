/*
 * Supplies image views for a NineGridView from a list of image URLs, loading each through Glide at
 * a size picked once in the constructor from how many images there are. getView builds a new cell
 * or reuses the one passed in.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.NineGridView;

import java.util.List;

public class NineGridPhotoAdapter implements NineGridView.NineGridAdapter<String> {

    private Context context;
    private List<String> images;

    private int itemWidth;
    private int itemHeight;

    public NineGridPhotoAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        // Up to two images get tall thumbnails, more get small squares
        if (images != null && images.size() > 0) {
            // One or two images give 101 by 180, and three or more give 79 by 79, all through
            // dpToPx. A null or empty list leaves both at 0.
            if (images.size() <= 2) {
                itemWidth = ClickUtils.dpToPx(context, 101.0F);
                itemHeight = ClickUtils.dpToPx(context, 180.0F);
            } else {
                itemWidth = ClickUtils.dpToPx(context, 79.0F);
                itemHeight = ClickUtils.dpToPx(context, 79.0F);
            }
        }
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public String getItem(int position) {
        if (images != null && position < images.size()) {
            return images.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;
        // convertView is cast to ImageView unchecked, so only views from this method should come
        // back here.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        // Needs a non-null list and a position below getCount, unlike getItem.
        String url = images.get(position);
        DrawableRequestBuilder request = Glide.with(context).load(url);
        request.override(itemWidth, itemHeight);
        // Turns off Glide's default fade-in, so a reused cell shows the new image without an
        // animation; the four-grid adapter leaves it on.
        request.dontAnimate();
        request.into(imageView);
        return imageView;
    }
}
