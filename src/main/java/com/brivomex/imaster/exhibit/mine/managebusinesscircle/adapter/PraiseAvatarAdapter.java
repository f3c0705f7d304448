/*
 * Supplies round avatar views for a PraiseGridView from a list of image URLs. Each avatar is a
 * fixed square whose side comes from dpToPx(30), whatever the list length, and a failed load shows
 * a placeholder drawable instead.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.PraiseGridView;
import com.brivomex.imaster.jingdong.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PraiseAvatarAdapter implements PraiseGridView.PraiseGridAdapter<String> {

    private Context context;
    private List<String> images;
    private int itemSize;

    public PraiseAvatarAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        // Unlike the photo adapters, the size never depends on the list, so even a null or empty
        // list gets a non-zero size.
        itemSize = ClickUtils.dpToPx(context, 30.0F);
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
        CircleImageView imageView;
        if (convertView == null) {
            imageView = new CircleImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
            // CircleImageView accepts only CENTER_CROP, and other scale types throw.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Reused views are cast unchecked, so they must be CircleImageViews made here.
            imageView = (CircleImageView) convertView;
        }
        String url = images.get(position);
        DrawableRequestBuilder request = Glide.with(context).load(url);
        request.override(itemSize, itemSize);
        // A failed or bad URL leaves the placeholder avatar in the circle instead of an empty
        // cell.
        request.error(R.drawable.icon_user_circle_placeholder);
        request.centerCrop();
        request.into(imageView);
        return imageView;
    }
}
