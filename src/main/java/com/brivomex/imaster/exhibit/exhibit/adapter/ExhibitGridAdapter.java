/*
 * Binds each HomeRecommendExhibit to one grid cell. convert fills the texts, the recommend badge,
 * the collection and invite styling and the live badge, then passes the chosen icon URL to
 * loadExhibitImage. That method picks what Glide shows from the item's scope and pool flag. Chat,
 * collection and invite taps are registered for the adapter's item-child click listener, while the
 * live badge gets its own listener that opens the live room.
 */
package com.brivomex.imaster.exhibit.exhibit.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.brivomex.imaster.exhibit.widget.edittext.utils.Utils;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class ExhibitGridAdapter extends BaseQuickAdapter<HomeRecommendExhibit, BaseViewHolder> {
    public ExhibitGridAdapter(@Nullable List<HomeRecommendExhibit> data) {
        // The layout must contain every view id that convert looks up, or getView returns null and
        // the calls on it fail.
        super(R.layout.list_item_main_exhibit_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendExhibit item) {
        ImageView iv_icon = helper.getView(R.id.iv_main_exhibit_item_logo);

        // Names pass through StringUtils.formatText, while hall and booth are set as received; the
        // page view count is formatted by Utils.formatNumber and then made a string.
        helper.setText(R.id.tv_main_exhibit_item_name, StringUtils.formatText(item.getProductName()))
                .setText(R.id.tv_main_exhibit_item_company, StringUtils.formatText(item.getExhibitorName()))
                .setText(R.id.tv_exhibition_hall, item.getExhibitionFloor())
                .setText(R.id.tv_exhibitor_bth, item.getExhibitionBoothNumber())
                .setText(R.id.tv_exhibit_item_pv, String.valueOf(Utils.formatNumber(item.getPageView())))
                .addOnClickListener(R.id.tv_item_im)
                .addOnClickListener(R.id.ll_collection)
                .addOnClickListener(R.id.iv_item_invite);

        String imageUrl = item.getIconUrl();
        // Keeps the first entry of a comma-separated value, so "a.png,b.png" gives "a.png"; a null
        // or single value is taken from geticonUrl() instead.
        if (imageUrl != null && imageUrl.contains(",")) {
            imageUrl = item.getIconUrl().split(",")[0];
        } else {
            imageUrl = item.geticonUrl();
        }

        // Both branches set visibility because view holders are reused; setting only the visible
        // case would leave an earlier item's badge on a recycled cell.
        if (item.isRecommend()) {
            helper.getView(R.id.tv_recommend).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_recommend).setVisibility(View.GONE);
        }

        TextView collectionView = helper.getView(R.id.iftv_collection);

        if (item.getCollected()) {
            collectionView.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection));
            collectionView.setTextColor(ThemeUtils.getThemeColor());
        } else {
            collectionView.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection_normal));
            collectionView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color6E7580));
        }

        if (item.isInvite()) {
            helper.getView(R.id.iv_item_invite).setBackground(ThemeUtils.getColorBackground(App.getInstance(), ContextCompat.getColor(App.getInstance(), R.color.colorInvaild)));
        } else {
            helper.getView(R.id.iv_item_invite).setBackground(ThemeUtils.getThemeBackground(App.getInstance()));
        }

        loadExhibitImage(item, iv_icon, imageUrl);


        if (!AppConfig.liveDisabled && item.isLiveState()) {
            helper.setVisible(R.id.ll_live, true);
        } else {
            helper.setVisible(R.id.ll_live, false);
        }
        // The live id goes into the view's tag, so the listener reads the id of whatever item the
        // view shows at tap time.
        helper.getView(R.id.ll_live).setTag(item.getLiveId());

        helper.getView(R.id.ll_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A tag that is not a numeric string makes the cast or Integer.valueOf throw;
                    // the catch only prints the trace, so the tap does nothing.
                    String liveId = (String) view.getTag();
                    AppConfigManager.openLiveRoom(mContext, Integer.valueOf(liveId), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Scope 1 outside the pool loads the can-not-see drawable and ignores the URL. Scope 1 inside
     * the pool loads the URL with that drawable as placeholder and error image. Any other scope
     * loads the URL with the generic placeholder.
     */
    private void loadExhibitImage(HomeRecommendExhibit item, ImageView iv_icon, String imageUrl) {
        if (item.getScope() == 1) {
            if (!item.getInPool()) {
                DrawableRequestBuilder request = Glide.with(mContext).load(R.drawable.exhibit_can_not_see_default_icon);
                request.placeholder(R.drawable.exhibit_can_not_see_default_icon);
                request.error(R.drawable.exhibit_can_not_see_default_icon);
                request.into(iv_icon);
            } else {
                DrawableRequestBuilder request = Glide.with(mContext).load(imageUrl);
                request.placeholder(R.drawable.exhibit_can_not_see_default_icon);
                request.error(R.drawable.exhibit_can_not_see_default_icon);
                request.into(iv_icon);
            }
        } else {
            DrawableRequestBuilder request = Glide.with(mContext).load(imageUrl);
            request.placeholder(R.drawable.icon_placeholder_bg);
            request.error(R.drawable.icon_placeholder_bg);
            request.into(iv_icon);
        }
    }
}
