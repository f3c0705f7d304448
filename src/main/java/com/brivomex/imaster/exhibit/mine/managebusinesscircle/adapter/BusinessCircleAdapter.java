/*
 * Binds business-circle posts to one of three row layouts (plain text, images with text, or
 * video), chosen by the item type each BusinessCircleData reports to the multi-item base adapter.
 * For every row, convert fills in the content and a highlighted creation time. It also decides
 * whether to show an audit-status badge. The badge appears only when viewMode is not "detail" and
 * the global switch config has commercial-district audit turned on. Status is checked in the order
 * offline, pending, online, and an offline row also exposes a reason link whose clicks are
 * forwarded to the host as child clicks.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter;

import android.app.Activity;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight.FourGridView;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleData;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 管理商圈adapter
 */
public class BusinessCircleAdapter extends BaseMultiItemQuickAdapter<BusinessCircleData, BaseViewHolder> {
    /**
     * Used to resolve strings and colors and passed to each row's photo-grid adapter, so it must
     * be non-null from construction on.
     */
    private Activity activity;
    /**
     * Resolved once in the constructor and filled with the picture count of each image-text row.
     */
    private String totalCountFormat;
    /**
     * Null until setViewMode is called; any value other than exactly "detail", null included,
     * leads to the audit-badge logic.
     */
    private String viewMode;//"detail"  详情

    /**
     * The data list may be null. The activity is dereferenced right away to load the count format,
     * so a null activity fails here rather than at bind time.
     */
    public BusinessCircleAdapter(Activity activity, @Nullable List<BusinessCircleData> data) {
        super(data);
        this.activity = activity;
        totalCountFormat = this.activity.getResources().getString(R.string.business_movement_total);

        // 0: text, 1: images with text, 2: video
        addItemType(0, R.layout.item_text_business_circle);
        addItemType(1, R.layout.item_images_text_business_circle);
        addItemType(2, R.layout.item_video_business_circle);

    }

    /**
     * Returns a SpannableString so the highlighted parts produced by DateUtils keep their styling
     * when set on the TextView.
     */
    private SpannableString formatTime(String time) {
        return DateUtils.formatDateHighlight(time);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCircleData item) {
        // Read on each bind, so rows reflect the current config when they are drawn. A null result
        // means no config is available, and it is handled the same as audit being off.
        SwitchData switchData = AppConfigManager.getSwitchData();
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_business_circle_text_content, item.getContent());
                TextView tvTime = helper.getView(R.id.tv_business_circle_manage_time);
                String time = item.getCreateTime();
                // A null or empty create time skips setText, leaving whatever text the view
                // already holds.
                if (!TextUtils.isEmpty(time)) {
                    tvTime.setText(formatTime(time));
                }

                // INVISIBLE rather than GONE keeps the badge's layout space, so rows look the same
                // size in both modes.
                if (TextUtils.equals(viewMode, "detail")) {
                    helper.getView(R.id.check_text_root_view).setVisibility(View.INVISIBLE);
                } else {
                    if (switchData != null) {
                        if (switchData.isCommercialDistrictAudit()) {
                            helper.getView(R.id.check_text_root_view).setVisibility(View.VISIBLE);

                            // Checks run offline, then pending, then online, so the first true
                            // flag wins. For example, an item reporting both isOffline and
                            // isPending shows the "审核未通过" label in the FF7874 color. If none of
                            // the flags is true, no branch runs.
                            if (item.isOffline()) {
                                helper.getView(R.id.look_text_reason).setVisibility(View.VISIBLE);
                                helper.setText(R.id.check_text_state, "审核未通过");
                                helper.setTextColor(R.id.check_text_state, activity.getResources().getColor(R.color.colorFF7874));
                                // Registers the reason link as a child view, so taps reach the
                                // host through the adapter's item-child-click listener with this
                                // view id.
                                helper.addOnClickListener(R.id.look_text_reason);
                            } else if (item.isPending()) {
                                // The reason link is hidden explicitly because view holders are
                                // recycled, and a holder last used by an offline row would
                                // otherwise keep the link visible.
                                helper.getView(R.id.look_text_reason).setVisibility(View.GONE);
                                helper.setText(R.id.check_text_state, "审核中");
                                helper.setTextColor(R.id.check_text_state, activity.getResources().getColor(R.color.colorF7B500));
                            } else if (item.isOnline()) {
                                helper.getView(R.id.look_text_reason).setVisibility(View.GONE);
                                helper.setText(R.id.check_text_state, "审核通过");
                                helper.setTextColor(R.id.check_text_state, activity.getResources().getColor(R.color.color95DE64));
                            }

                        } else {
                            helper.getView(R.id.check_text_root_view).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        helper.getView(R.id.check_text_root_view).setVisibility(View.INVISIBLE);
                    }
                }


                break;
            case 1:
                // The URL list may be null. The grid gets a fresh FourGridPhotoAdapter on every
                // bind, replacing the one left by a recycled holder.
                ArrayList<String> pics = item.getSenderPicUrls();
                FourGridView fourGridView = helper.getView(R.id.tv_images_four_grid_view);
                fourGridView.setAdapter(new FourGridPhotoAdapter(activity, pics));
                // The count comes from getPicCount rather than pics directly, so a null list
                // formats as 0. With three URLs, the format string receives 3.
                helper.setText(R.id.tv_business_circle_images_content, item.getContent())
                        .setText(R.id.tv_pic_count, String.format(totalCountFormat, getPicCount(item)));

                TextView tvImageTextTime = helper.getView(R.id.tv_business_circle_images_time);
                String imageTextTime = item.getCreateTime();
                if (!TextUtils.isEmpty(imageTextTime)) {
                    tvImageTextTime.setText(formatTime(imageTextTime));
                }
                if (TextUtils.equals(viewMode, "detail")) {
                    helper.getView(R.id.check_image_text_root_view).setVisibility(View.INVISIBLE);
                } else {
                    if (switchData != null) {
                        if (switchData.isCommercialDistrictAudit()) {
                            helper.getView(R.id.check_image_text_root_view).setVisibility(View.VISIBLE);

                            // Same status precedence and reason-link handling as the text branch,
                            // applied to the image-text view ids.
                            if (item.isOffline()) {
                                helper.getView(R.id.look_image_text_reason).setVisibility(View.VISIBLE);
                                helper.setText(R.id.check_image_text_state, "审核未通过");
                                helper.setTextColor(R.id.check_image_text_state, activity.getResources().getColor(R.color.colorFF7874));
                                helper.addOnClickListener(R.id.look_image_text_reason);
                            } else if (item.isPending()) {
                                helper.getView(R.id.look_image_text_reason).setVisibility(View.GONE);
                                helper.setText(R.id.check_image_text_state, "审核中");
                                helper.setTextColor(R.id.check_image_text_state, activity.getResources().getColor(R.color.colorF7B500));
                            } else if (item.isOnline()) {
                                helper.getView(R.id.look_image_text_reason).setVisibility(View.GONE);
                                helper.setText(R.id.check_image_text_state, "审核通过");
                                helper.setTextColor(R.id.check_image_text_state, activity.getResources().getColor(R.color.color95DE64));
                            }
                        } else {
                            helper.getView(R.id.check_image_text_root_view).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        helper.getView(R.id.check_image_text_root_view).setVisibility(View.INVISIBLE);
                    }
                }

                break;
            case 2:
                ImageView imagePreviewImage = helper.getView(R.id.iv_video_preview_image);
                // Glide is bound to the application context instead of the activity, so the load
                // is not tied to the activity's lifecycle.
                DrawableRequestBuilder requestUrl = Glide.with(App.getInstance().getApplicationContext()).load(item.getPreviewImageUrl());
                // The error drawable replaces the preview when the URL fails to load.
                requestUrl.error(R.drawable.mrtx_icon);
                requestUrl.fitCenter();
                // into starts the load. Glide cancels any earlier request on the same ImageView,
                // so a recycled row does not show a stale preview.
                requestUrl.into(imagePreviewImage);

                helper.setText(R.id.tv_business_circle_video_content, item.getContent());

                TextView tvBusiVideTime = helper.getView(R.id.tv_business_circle_video_time);
                String busiVideTime = item.getCreateTime();
                if (!TextUtils.isEmpty(busiVideTime)) {
                    tvBusiVideTime.setText(formatTime(busiVideTime));
                }
                // Same detail-mode and audit-switch handling as the other branches, using the
                // video view ids.
                if (TextUtils.equals(viewMode, "detail")) {
                    helper.getView(R.id.check_video_root_view).setVisibility(View.INVISIBLE);
                } else {

                    if (switchData != null) {
                        if (switchData.isCommercialDistrictAudit()) {
                            helper.getView(R.id.check_video_root_view).setVisibility(View.VISIBLE);

                            // The offline, pending, online precedence matches the other two
                            // layouts; only the offline case registers the reason-link click.
                            if (item.isOffline()) {
                                helper.getView(R.id.look_video_reason).setVisibility(View.VISIBLE);
                                helper.setText(R.id.check_video_state, "审核未通过");
                                helper.setTextColor(R.id.check_video_state, activity.getResources().getColor(R.color.colorFF7874));
                                helper.addOnClickListener(R.id.look_video_reason);
                            } else if (item.isPending()) {
                                helper.getView(R.id.look_video_reason).setVisibility(View.GONE);
                                helper.setText(R.id.check_video_state, "审核中");
                                helper.setTextColor(R.id.check_video_state, activity.getResources().getColor(R.color.colorF7B500));
                            } else if (item.isOnline()) {
                                helper.getView(R.id.look_video_reason).setVisibility(View.GONE);
                                helper.setText(R.id.check_video_state, "审核通过");
                                helper.setTextColor(R.id.check_video_state, activity.getResources().getColor(R.color.color95DE64));
                            }
                        } else {
                            helper.getView(R.id.check_video_root_view).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        helper.getView(R.id.check_video_root_view).setVisibility(View.INVISIBLE);
                    }
                }

                break;
            // An item type with no registered layout binds nothing here.
            default:
                break;
        }
    }

    /**
     * Guards against a null URL list, returning 0 so the count format always gets a number.
     */
    private int getPicCount(BusinessCircleData item) {
        return item.getSenderPicUrls() == null ? 0 : item.getSenderPicUrls().size();
    }

    /**
     * convert reads the mode at bind time, so rows already on screen keep their old badge state
     * until they are bound again, for example after a data-set-changed notification.
     */
    public void setViewMode(String viewMode) {
        this.viewMode = viewMode;
    }
}
