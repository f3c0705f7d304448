/*
 * Fills each row of a visitor list from a VisitorListData item: name, company and post text, a
 * round avatar, up to two labels from the first label group, a matching-degree badge, and icon
 * colours for the collected, invited and IM-disabled states. The base quick adapter calls convert
 * for every bound row, and rows are recycled, so each branch sets both the shown and the hidden
 * state, or both colours; nothing carries over from the item the row held before. Taps on the
 * action views are only registered here and arrive at the adapter's item-child click listener.
 * setShowExhibitionName chooses between an exhibition-name line and a top spacer on the first row.
 * It does not notify the adapter, so rows already bound keep their old state until they are
 * rebound.
 */
package com.brivomex.imaster.exhibit.staff.visitor.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.VisitorListData;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class VisitorAdapter extends BaseQuickAdapter<VisitorListData, BaseViewHolder>{


    /**
     * Used for the Glide request, which ties avatar loading to this context's lifecycle, and for
     * the match-badge string.
     */
    private Context context;
    /**
     * False until setShowExhibitionName is called; read on every bind.
     */
    private boolean showExhibitionName;

    /**
     * Built once from the application context and shared by every row's avatar request.
     */
    private final GlideCircleTransform circleTransform;

    public VisitorAdapter(Context context, @Nullable List<VisitorListData> data) {
        super(R.layout.list_item_main_visitor, data);
        this.context = context;

        boolean imEnabled = AppConfigManager.isImEnabled();
        boolean invitationManage = AppConfigManager.isInvitationManage();

        circleTransform = new GlideCircleTransform(App.getInstance().getApplicationContext());
    }

    public void setShowExhibitionName(boolean showExhibitionName) {
        this.showExhibitionName = showExhibitionName;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorListData item) {
        // The spacer shows only above the first row and only when exhibition names are hidden.
        // Position 0 with the flag false gives VISIBLE; position 0 with the flag true, or any
        // other position, gives GONE.
        if (helper.getAdapterPosition() == 0 && !showExhibitionName) {
            helper.getView(R.id.space).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.space).setVisibility(View.GONE);
        }
        LogUtils.debug("visitorItem:"+ JsonUtils.toJson(item)+"\n"+item.getMatchingDegree());
        AutoLinearLayout labelRoot = helper.getView(R.id.ll_label_root);
        List<Pair<String, List<String>>> allLabels = item.getAllLabels();
        // Only the first label group feeds the row's two label views; setLabels shows how the
        // group's size picks what shows.
        setLabels(helper.getView(R.id.tv_first_label), helper.getView(R.id.tv_second_label), allLabels);
        String logoUrl = item.getHeadImage();
        String companyName = item.getCorporateName();
        // The click ids registered below let the listener tell invite, client pool, collection,
        // IM, call and the match badge apart by view id.
        helper.setText(R.id.tv_zsname_vip, StringUtils2.nullToEmpty(item.getVisitorName()))
                .setText(R.id.tv_corporatename_vip, StringUtils2.nullToEmpty(companyName))
                .setText(R.id.tv_visitor_post_title, StringUtils2.nullToEmpty(item.getPost()))
                .addOnClickListener(R.id.ll_exhibitor_item_invite)
                .addOnClickListener(R.id.ll_exhibitor_item_client_pool)
                .addOnClickListener(R.id.rl_collection)
                .addOnClickListener(R.id.ll_exhibitor_item_im)
                .addOnClickListener(R.id.tv_exhibitor_item_call)
                .addOnClickListener(R.id.tv_third_label);
        helper.getView(R.id.tv_exhibitor_item_call).setBackground(ThemeUtils.getButtonBackground(App.getInstance()));
        DrawableRequestBuilder requestBuilder = Glide
                .with(context)
                .load(logoUrl);
        requestBuilder.centerCrop();
        // Placeholder and error share one drawable, so a missing or failed avatar looks the same
        // as one still loading.
        requestBuilder.placeholder(R.drawable.icon_user_circle_placeholder);
        requestBuilder.error(R.drawable.icon_user_circle_placeholder);
        requestBuilder.bitmapTransform(new Transformation[]{circleTransform});
        // Loading into the holder's ImageView supersedes any request Glide still has for that
        // view, so a recycled row ends up with this item's avatar.
        requestBuilder.into((ImageView) helper.getView(R.id.img_logo_vip));

        TextView iftvCollection = (TextView) helper.getView(R.id.iftv_collection);
        // Collected items get the filled glyph in the theme's selected colour, and others get the
        // outline glyph in grey.
        if (item.getCollected()) {
            iftvCollection.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection));
            iftvCollection.setTextColor(ThemeUtils.getSelectedColor());
        } else {
            iftvCollection.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection_normal));
            iftvCollection.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color6E7580));
        }
        IconFontTextView iftvInvite = helper.getView(R.id.iv_exhibitor_item_invite);
        TextView tvInviteName = helper.getView(R.id.tv_exhibitor_item_invite);
        // Only colours change for an invited visitor; the invite view stays clickable and the
        // decision is left to the click listener.
        if (item.isInvite()) {
            iftvInvite.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            tvInviteName.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            iftvInvite.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_home_tool_bar_text));
            tvInviteName.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorA9AFB8));
        }
        IconFontTextView iftvIm = helper.getView(R.id.iv_exhibitor_item_im);
        TextView tvImName = helper.getView(R.id.tv_exhibitor_item_im);
        // Same colour pair as the invite case, driven by disableIm.
        if (item.disableIm()) {
            iftvIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            tvImName.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            iftvIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_home_tool_bar_text));
            tvImName.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorA9AFB8));
        }
        // A degree of "80" is shown as "80", a space, then the string_tag_match text; an empty or
        // null degree hides the badge.
        if (!TextUtils.isEmpty(item.getMatchingDegree())) {
            ((TextView) helper.getView(R.id.tv_third_label))
                    .setText(item.getMatchingDegree() + " " + context.getString(R.string.string_tag_match));
            helper.getView(R.id.tv_third_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_third_label).setVisibility(View.GONE);
        }
        // With the flag set, every row shows its exhibition name, and the first-row spacer above
        // stays hidden.
        if (showExhibitionName) {
            helper.getView(R.id.tv_exhibition_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_exhibition_name, StringUtils2.nullToEmpty(item.getExhibitionName()));
        } else {
            helper.getView(R.id.tv_exhibition_name).setVisibility(View.GONE);
        }
    }

    /**
     * Works only on the first group: three labels show the first two, one label shows only the
     * first, and an empty group hides both. When allLabels or its first group is empty, the early
     * return is skipped and the shared tail hides both views.
     */
    private void setLabels(TextView firstLabel, TextView secondLabel, List<Pair<String, List<String>>> allLabels) {
        if (!CollectionUtils.isEmpty(allLabels) && allLabels.size() > 0) {
            List<String> oneGroupLabels = allLabels.get(0).second;
            if (!CollectionUtils.isEmpty(oneGroupLabels)) {
                if (oneGroupLabels.size() > 1) {
                    firstLabel.setText(StringUtils2.nullToEmpty(oneGroupLabels.get(0)));
                    secondLabel.setText(StringUtils2.nullToEmpty(oneGroupLabels.get(1)));
                    firstLabel.setVisibility(View.VISIBLE);
                    secondLabel.setVisibility(View.VISIBLE);
                } else if (oneGroupLabels.size() > 0) {
                    firstLabel.setText(StringUtils2.nullToEmpty(oneGroupLabels.get(0)));
                    firstLabel.setVisibility(View.VISIBLE);
                    secondLabel.setVisibility(View.GONE);
                } else {
                    firstLabel.setVisibility(View.GONE);
                    secondLabel.setVisibility(View.GONE);
                }
                // Skips the tail so the visibility just set is kept.
                return;
            }
        }
        // recycled rows must not keep the labels of a previous item
        firstLabel.setVisibility(View.GONE);
        secondLabel.setVisibility(View.GONE);
    }
}
