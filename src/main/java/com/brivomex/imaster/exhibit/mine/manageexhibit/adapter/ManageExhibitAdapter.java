/*
 * Binds product rows for the exhibit management list: product and exhibitor names, an image loaded
 * with Glide, and a swipe menu. The delete button, the edit button and the row itself each forward
 * to ExhibitItemActionListener with the SwipeItemLayout and the row position. An audit status
 * block is shown or hidden from the app-wide switch data and, when shown, is filled from the
 * item's offline, pending and online flags.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.mine.manageexhibit.weight.ExhibitItemActionListener;
import com.brivomex.imaster.exhibit.mine.manageexhibit.weight.SwipeItemLayout;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

/**
 * 功能描述：参展管理界面 产品列表 适配器
 */
public class ManageExhibitAdapter extends BaseQuickAdapter<HomeRecommendExhibit, BaseViewHolder> {
    /**
     * May be null; each click handler checks it before forwarding.
     */
    private ExhibitItemActionListener listener;
    /**
     * Used for Glide requests and for resolving the status colours.
     */
    private Context context;
    public ManageExhibitAdapter(@Nullable List<HomeRecommendExhibit> data, Context context, ExhibitItemActionListener listener) {
        super(R.layout.list_item_manage_exhibit, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendExhibit item) {
        SwipeItemLayout swipeItemLayout = helper.getView(R.id.swipe_layout);
        helper.setText(R.id.tv_main_exhibit_item_name, item.getProductName())
                .setText(R.id.tv_main_exhibit_item_company, item.getExhibitorName());

        // Captured at bind time, so the click lambdas report the position the row had when it was
        // bound, not one looked up at click time.
        int position = helper.getAdapterPosition();

        View dividerLine = helper.getView(R.id.view_main_exhibit_item_divider_normal);
        // Only the row at position 0 hides the divider; the else branch restores it on recycled
        // rows.
        if (position == 0) {
            dividerLine.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
        }
        //  暂不显示Type
        TextView tvType = helper.getView(R.id.tv_main_exhibit_item_type);

        // 请求产品图片
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(item.getFormatUrl());
        requestBuilder.placeholder(R.drawable.zsxq_mrzp_img);
        requestBuilder.error(R.drawable.zsxq_mrzp_img);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        ImageView iv = helper.getView(R.id.iv_main_exhibit_item_logo);
        requestBuilder.into(iv);


        TextView deleteTv = helper.getView(R.id.right_menu_delete);
        TextView editTv = helper.getView(R.id.right_menu_edit);
        // The type label is always hidden, and both menu buttons are set visible on every bind
        // because rows are recycled.
        tvType.setVisibility(View.GONE);
        deleteTv.setVisibility(View.VISIBLE);
        editTv.setVisibility(View.VISIBLE);
        deleteTv.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDeleteClick(swipeItemLayout, position);
            }
        });
        editTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick(swipeItemLayout, position);
            }
        });
        // This is the same view as swipeItemLayout; tapping the row itself forwards onItemClick.
        helper.getView(R.id.swipe_layout).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(swipeItemLayout, position);
            }
        });

        // Without switch data, or with product audit switched off, the status block is INVISIBLE,
        // which keeps its space in the row instead of collapsing it.
        SwitchData switchData = AppConfigManager.getSwitchData();
        if (switchData != null) {
            if (switchData.isProductAudit()) {
                helper.getView(R.id.check_root_view).setVisibility(View.VISIBLE);
                // Flags are checked in the order offline, pending, online and the first true one
                // sets label and colour; if none is true, the label keeps whatever a recycled row
                // last showed.
                if (item.isOffline()) {
                    helper.getView(R.id.look_reason).setVisibility(View.VISIBLE);
                    helper.setText(R.id.check_state, "审核未通过");
                    helper.setTextColor(R.id.check_state, context.getResources().getColor(R.color.colorFF7874));
                    // addOnClickListener routes taps on the reason button to BaseQuickAdapter's
                    // item-child click listener, so their handling lives wherever that listener is
                    // set; the button is shown only for offline items.
                    helper.addOnClickListener(R.id.look_reason);
                } else if (item.isPending()) {
                    helper.getView(R.id.look_reason).setVisibility(View.GONE);
                    helper.setText(R.id.check_state, "审核中");
                    helper.setTextColor(R.id.check_state, context.getResources().getColor(R.color.colorF7B500));
                } else if (item.isOnline()) {
                    helper.getView(R.id.look_reason).setVisibility(View.GONE);
                    helper.setText(R.id.check_state, "审核通过");
                    helper.setTextColor(R.id.check_state, context.getResources().getColor(R.color.color95DE64));
                }
            } else {
                helper.getView(R.id.check_root_view).setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.check_root_view).setVisibility(View.INVISIBLE);
        }
    }

}
