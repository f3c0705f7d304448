/*
 * Binds a plain exhibitor list, showing each row's company name and a logo loaded through Glide
 * into a circle with one shared transform. Unlike BusinessHallActorAdapter, it keeps the Context
 * given by the caller and ties its Glide requests to that Context rather than the adapter's own.
 */
package com.brivomex.imaster.exhibit.mine.businesshall.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class BusinessHallAdapter extends BaseQuickAdapter<ExhibitorListData, BaseViewHolder> {

    private final GlideCircleTransform circleTransform;
    /**
     * Context supplied by the caller; every logo request in convert is started with it.
     */
    private Context context;

    public BusinessHallAdapter( Context context, @Nullable List<ExhibitorListData> data) {
        super(R.layout.item_business_hall_layout, data);
        this.context = context;
        circleTransform = new GlideCircleTransform(App.getInstance().getApplicationContext());
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, ExhibitorListData item) {

        String logoImage = item.getLogoImage();
        DrawableRequestBuilder request = Glide.with(context).load(logoImage);
        // The same circular drawable serves as placeholder during loading and as the image shown
        // when the load fails.
        request.placeholder(R.drawable.icon_user_circle_placeholder);
        request.centerCrop();
        request.error(R.drawable.icon_user_circle_placeholder);
        request.bitmapTransform(new Transformation[]{circleTransform});
        request.into((ImageView) helper.getView(R.id.iv_logo));

        // Only the company name is set as text; this layout carries no question fields.
        helper
                .setText(R.id.company_name, item.getName());
    }


}
