/*
 * Lists a user's membership orders, one row per order with icon, package title, order type,
 * status, validity, price, content lines and an action button. Tapping the row or any content line
 * opens VipOrderDetailsActivity for that order. The action button's visible text decides whether
 * to start a new purchase or open the details. Labels and validity text are worked out from the
 * bean on every bind.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.mine.buyviponline.view.BuyVipOnlineActivity;
import com.brivomex.imaster.exhibit.mine.buyviponline.view.VipOrderDetailsActivity;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.utils.CurrencyFormatter;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.module.order.listener.ItemClickListener;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class OrderVipListAdapter extends BaseQuickAdapter<IncrementOrMembersListBean, BaseViewHolder> {


    /**
     * Recreated on every convert call, so these fields only refer to the latest nested adapter and
     * layout manager.
     */
    private BuyVipOnlineContentAdapter contentAdapter;

    private LinearLayoutManager layoutManager;
    private Context           context;

    public OrderVipListAdapter(Context context, @Nullable List<IncrementOrMembersListBean> data) {
        super(R.layout.item_order_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncrementOrMembersListBean data) {

        ImageView logoView = helper.getView(R.id.item_iv_order_vip_logo);

        DrawableRequestBuilder load = Glide.with(context).load(data.getMembershipIcon());
        load.centerCrop();
        load.into(logoView);


        // Order type 0 is labelled as a package and any other value as value-added. The button
        // text here compares against SIGNED with exact case, while orderStatusText and
        // describeValidity uppercase the state first.
        helper.setText(R.id.item_tv_order_vip_title, data.getFunctionPackageName())
                .setText(R.id.item_tv_order_title, (data.getOrderType() == 0) ? context.getString(R.string.buy_vip_online_package) : context.getString(R.string.buy_vip_online_value_added))
                .setText(R.id.item_tv_order_status, orderStatusText(data.getOrderState()))
                .setText(R.id.item_tv_order_vip_content_time, describeValidity(data))
                .setText(R.id.tv_order_vip_click, data.getOrderState().equals("SIGNED") ? BaseApp.getAppInstance().getString(R.string.vipTopay) : BaseApp.getAppInstance().getString(R.string.vipBuyAgain))
                .setText(R.id.item_tv_order_vip_online_money, CurrencyFormatter.formatCurrency(String.valueOf(data.getAmountPaid())));


        RecyclerView contentList = helper.getView(R.id.item_rv_order_vip_content_list);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        contentAdapter = new BuyVipOnlineContentAdapter(data.getContent());

        contentList.setLayoutManager(layoutManager);
        contentList.setHasFixedSize(true);
        contentList.setAdapter(contentAdapter);

        // The button's text is read at click time and passed to handleOrderAction, so the label
        // set above decides which action runs.
        TextView orderClick = helper.getView(R.id.tv_order_vip_click);
        contentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The content adapter reports 0, which is ignored here. The details screen gets
                // the bound order, a caller tag and the order id.
                VipOrderDetailsActivity.start(context, data, "OrderVipListActivity", data.getId());
            }
        });

        helper.getView(R.id.tv_order_vip_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                handleOrderAction(orderClick.getText().toString(), data);

            }
        });

        helper.getView(R.id.item_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipOrderDetailsActivity.start(context,data,"OrderVipListActivity",data.getId());
            }
        });
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id stays with an item only while the list is not reordered.
        return position;
    }


    /**
     * Only text equal to the buy-again string starts a new purchase; every other label, the to-pay
     * one included, opens the order details. The purchase is skipped when
     * ensureExhibitorRegistered returns true.
     */
    private void handleOrderAction(String action, IncrementOrMembersListBean data) {
        //按钮上的操作
        if (TextUtils.equals(action, BaseApp.getAppInstance().getString(R.string.vipBuyAgain))) {
            if (UserCheckUtils.ensureExhibitorRegistered(context)) { // 如果当前用户还没登记
                return;
            }
            Intent intent = new Intent(context, BuyVipOnlineActivity.class);
            // The buyVipOnlineTag extra is empty for order type 0 and "valueAdded" for any other
            // type, the same split that convert uses for the order title.
            intent.putExtra("buyVipOnlineTag", (data.getOrderType() == 0) ? "" : "valueAdded");
            context.startActivity(intent);
        } else {
            VipOrderDetailsActivity.start(context, data, "OrderVipListActivity", data.getId());
        }
    }


    /**
     * For a PAID order (case-insensitive), shows the begin and end times joined by a dash.
     * Otherwise it shows the cycle number, a slash and DateUtils' unit name after the
     * effective-period label.
     */
    private String describeValidity(IncrementOrMembersListBean data) {
        if (data.getOrderState().toUpperCase().equals("PAID")) {
            return new StringBuffer().append(context.getString(R.string.mine_vip_text_effective_period)).append(data.getPackageBeginTime())
                    .append("-").append(data.getPackageEndTime()).toString();
        } else {
            return new StringBuffer().append(context.getString(R.string.mine_vip_text_effective_period)).append(data.getCycleNumber())
                    .append("/").append(DateUtils.getUnitName(data.getCycleUnit())).toString();
        }
    }

    /**
     * Maps the state to a label, case-insensitively, the same way as OrderDetailsAdapter except
     * that SIGNED and unknown states use viporderWaitingForpayment. status must not be null.
     */
    private String orderStatusText(String status) {
        switch (status.toUpperCase()) {
            case "EXPIRED":
                return context.getString(R.string.viporderExpired);
            case "PAID":
                return BaseApp.getAppInstance().getString(R.string.Paid);
            case "SIGNED":
                return context.getString(R.string.viporderWaitingForpayment);
            case "REFUNDED":
                return context.getString(R.string.viporderRefunded);
            case "CANCELLED":
                return context.getString(R.string.viporderCancelled);
            case "ABORT":
                return context.getString(R.string.viporiderForcedTermination);
            default:
                return context.getString(R.string.viporderWaitingForpayment);
        }
    }

}
