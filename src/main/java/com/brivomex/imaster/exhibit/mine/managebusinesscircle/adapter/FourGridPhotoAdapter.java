/*
 * Supplies image views for a FourGridView from a list of image URLs, loading each with Glide at a
 * thumbnail size fixed once in the constructor from the list length. The grid side reads getCount
 * and getItem, and getView builds or reuses a cell for each position.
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
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.FourGridView;

import java.util.List;

public class FourGridPhotoAdapter implements FourGridView.FourGridAdapter<String> {

    private Context context;
    private List<String> images;
    private int itemWidth;
    private int itemHeight;

    public FourGridPhotoAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        // Thumbnail size depends on how many images share the grid
        if (images != null && images.size() > 0) {
            // One image gets 75 by 75, two get 37 wide by 75 tall, and three or more get 37 by 37,
            // all passed through dpToPx. A null or empty list leaves both sizes at 0.
            if (images.size() <= 1) {
                itemWidth = ClickUtils.dpToPx(context, 75.0F);
                itemHeight = ClickUtils.dpToPx(context, 75.0F);
            } else if (images.size() <= 2) {
                itemWidth = ClickUtils.dpToPx(context, 37.0F);
                itemHeight = ClickUtils.dpToPx(context, 75.0F);
            } else {
                itemWidth = ClickUtils.dpToPx(context, 37.0F);
                itemHeight = ClickUtils.dpToPx(context, 37.0F);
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
        // A reused convertView is cast without a check, so it must be an ImageView made here.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        // Unlike getItem, this needs a non-null list and a position below getCount.
        String url = images.get(position);
        DrawableRequestBuilder request = Glide.with(context).load(url);
        // Glide 3 builders change in place, so these separate calls configure one request, and
        // into starts the load.
        request.override(itemWidth, itemHeight);
        request.into(imageView);
        return imageView;
    }
}
