/*
 * Supplies the cells of a NineGridView from a list of image URLs. getCount reports how many cells
 * to show, and getView builds or reuses an ImageView and loads the URL into it with Glide. Each
 * view remembers the URL it last loaded under the R.id.image_key tag, so binding a reused view to
 * the same URL again skips a new request.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.imaster.baselib.utils.DensityUtils;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.NineGridView;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class ImageGridAdapter implements NineGridView.NineGridAdapter<String> {
    private Context context;
    private int imageSize;
    private List<String> urls;

    public ImageGridAdapter(Context context, List<String> list) {
        this.context = context;
        this.urls = list;
        // Every image is decoded at 77 dp square, converted to pixels once here, so large sources
        // are scaled down before display.
        this.imageSize = DensityUtils.dp2px(this.context, 77.0f);
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells rather than failing.
        return this.urls == null ? 0 : this.urls.size();
    }

    @Override
    public View getView(int i, View view) {
        ImageView imageView;
        if (view == null) {
            imageView = new ImageView(this.context);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) view;
        }
        String str = this.urls.get(i);
        boolean sameUrl;
        // sameUrl is true only when the view already carries this exact URL. A freshly created
        // view has no tag, so it always loads.
        if (imageView.getTag(R.id.image_key) == null || !TextUtils.equals((CharSequence) imageView.getTag(R.id.image_key), str)) {
            sameUrl = false;
        } else {
            sameUrl = true;
        }
        if (!sameUrl) {
            DrawableRequestBuilder request = Glide.with(this.context).load(str);
            request.override(this.imageSize, this.imageSize);
            request.placeholder(R.drawable.zsxq_mrzp_img);
            request.error(R.drawable.zsxq_mrzp_img);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.centerCrop();
            request.into(imageView);
            // The tag is recorded when the request starts, so the next bind of this view to the
            // same URL is skipped.
            imageView.setTag(R.id.image_key, str);
        }
        return imageView;
    }
}
