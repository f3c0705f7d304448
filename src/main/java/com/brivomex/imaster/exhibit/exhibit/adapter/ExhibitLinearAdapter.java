/*
 * Binds each HomeRecommendExhibit to one row of a vertical list. A preview image wins over the
 * icon, and floor and booth go into separate text views. convert sets texts, the recommend badge,
 * collection and invite styling and the live badge. loadExhibitImage chooses what Glide shows from
 * scope and pool membership, and it also handles a null scope. Chat, collection and invite taps
 * reach the adapter's item-child click listener, and the live badge opens the live room directly.
 */
package com.brivomex.imaster.exhibit.exhibit.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.StringUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.RoundedCornersTransformation;
import com.brivomex.imaster.exhibit.widget.edittext.utils.Utils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.List;

public class ExhibitLinearAdapter extends BaseQuickAdapter<HomeRecommendExhibit, BaseViewHolder> {
    public ExhibitLinearAdapter(@Nullable List<HomeRecommendExhibit> data) {
        super(R.layout.list_item_main_exhibit, data);
        // Applies the app's language setting once, when the adapter is built and before any row is
        // bound.
        LanguageUtils.applyLanguage(App.getInstance());
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendExhibit item) {

        ImageView iv_icon = helper.getView(R.id.iv_main_exhibit_item_logo);
        if (item.isRecommend()) {
            helper.getView(R.id.tv_recommend).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_recommend).setVisibility(View.GONE);
        }

        final RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(App.getInstance().getApplicationContext(), 5);
        roundedCorners.setCorners(false,false,false,false);
        // A null or empty preview URL hides the cover and loads the icon URL. Otherwise the cover
        // is shown and the preview URL goes into the logo view.
        if (TextUtils.isEmpty(item.getPreviewImageUrl())) {
            helper.getView(R.id.iv_cover).setVisibility(View.GONE);

            String imageUrl = item.getIconUrl();
            // Takes the first entry of a comma-separated icon value, so "a.png,b.png" gives
            // "a.png"; a null or single value comes from geticonUrl().
            if (imageUrl != null && imageUrl.contains(",")) {
                imageUrl = item.getIconUrl().split(",")[0];
            } else {
                imageUrl = item.geticonUrl();
            }

            loadExhibitImage(item, iv_icon, imageUrl);

        } else {
            helper.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
            loadExhibitImage(item, iv_icon, item.getPreviewImageUrl());
        }

        String productName = item.getProductName();
        String exhibitionName = item.getExhibitorName();


        // Names pass through StringUtils.formatText, while hall and booth are set as received; the
        // page view count is formatted by Utils.formatNumber into the popularity text.
        helper.setText(R.id.tv_main_exhibit_item_name, StringUtils.formatText(productName))
                .setText(R.id.tv_main_exhibit_item_company, StringUtils.formatText(exhibitionName))
                .setText(R.id.tv_exhibition_hall, item.getExhibitionFloor())
                .setText(R.id.tv_exhibitor_bth, item.getExhibitionBoothNumber())
                .setText(R.id.tv_popularity_count, String.valueOf(Utils.formatNumber(item.getPageView())))
                .addOnClickListener(R.id.tv_item_im)
                .addOnClickListener(R.id.rl_collection)
                .addOnClickListener(R.id.iv_item_invite);

        //收藏状态
        TextView collectionView = helper.getView(R.id.iftv_collection);
        // Sets the filled icon in the theme color or the outline icon in color6E7580, covering
        // both states so a recycled row is reset.
        if (item.getCollected()) {
            collectionView.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection));
            collectionView.setTextColor(ThemeUtils.getThemeColor());
        } else {
            collectionView.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection_normal));
            collectionView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color6E7580));
        }

        //邀请状态
        if (item.isInvite()) {
            // Invited items use a colorInvaild background, others the theme background.
            helper.getView(R.id.iv_item_invite).setBackground(ThemeUtils.getColorBackground(App.getInstance(), ContextCompat.getColor(App.getInstance(), R.color.colorInvaild)));
        } else {
            helper.getView(R.id.iv_item_invite).setBackground(ThemeUtils.getThemeBackground(App.getInstance()));
        }

        // The live badge shows only when live is not disabled app-wide and the item is live; it is
        // hidden in every other case.
        if (!AppConfig.liveDisabled && item.isLiveState()) {
            helper.setVisible(R.id.ll_live, true);
        } else {
            helper.setVisible(R.id.ll_live, false);
        }
        // The tag carries the live id, so the listener reads the current item's id at tap time.
        helper.getView(R.id.ll_live).setTag(item.getLiveId());

        helper.getView(R.id.ll_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A missing or non-numeric id makes the cast or Integer.valueOf throw; the
                    // catch prints the trace, so the tap has no effect.
                    String liveId = (String) view.getTag();
                    AppConfigManager.openLiveRoom(mContext, Integer.valueOf(liveId), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void loadExhibitImage(HomeRecommendExhibit item, ImageView iv_icon, String imageUrl) {
        Integer scope = item.getScope();
        // A null scope takes the same generic-placeholder path as a scope other than 1 and returns
        // early, so the comparison below never unboxes null.
        if (scope == null) {
            DrawableRequestBuilder request = Glide.with(mContext).load(imageUrl);
            request.placeholder(R.drawable.icon_placeholder_bg);
            request.error(R.drawable.icon_placeholder_bg);
            request.into(iv_icon);
            return;
        }
        if (scope == 1) {
            //如果用户的查看权限时产品未开放的情况的情况
            if (!item.getInPool()) {
                // Loads the drawable itself instead of imageUrl, so no image of the item is
                // fetched.
                DrawableRequestBuilder request = Glide.with(mContext).load(R.drawable.exhibit_can_not_see_default_icon);
                request.placeholder(R.drawable.exhibit_can_not_see_default_icon);
                request.error(R.drawable.exhibit_can_not_see_default_icon);
                request.into(iv_icon);
            } else {
                // The item is visible, so its URL is loaded, with the can-not-see drawable shown
                // while loading or on failure.
                DrawableRequestBuilder request = Glide.with(mContext).load(imageUrl);
                request.placeholder(R.drawable.exhibit_can_not_see_default_icon);
                request.error(R.drawable.exhibit_can_not_see_default_icon);
                request.into(iv_icon);
            }
        } else {
            // Scopes other than 1 load the URL with the generic placeholder and error image.
            DrawableRequestBuilder request = Glide.with(mContext).load(imageUrl);
            request.placeholder(R.drawable.icon_placeholder_bg);
            request.error(R.drawable.icon_placeholder_bg);
            request.into(iv_icon);
        }
    }
}
