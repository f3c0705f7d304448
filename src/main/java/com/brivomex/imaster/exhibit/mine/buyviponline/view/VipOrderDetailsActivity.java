/*
 * Shows one VIP or value-added order with its pay methods, and drives the cancel, pay and
 * buy-again actions through an OrderPresenter whose OrderView callbacks refresh the list and
 * buttons. onCreate reads the order JSON, page id and order id from the intent, creates the
 * presenter, sets up the toolbar and buttons, requests pay methods, then builds the adapter around
 * the shared orderList. The determine button's current label decides between reopening the buy
 * page and paying. Paying either submits an OFFLINE order through the presenter or opens a payment
 * page URI and sets needRefreshOnResume so the order is reloaded when the activity returns.
 * selectedPayIndex, set from adapter clicks, takes precedence over the order's own trade type.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;
import com.brivomex.imaster.exhibit.mine.buyviponline.adapter.OrderDetailsAdapter;
import com.brivomex.imaster.exhibit.module.order.OrderPresenter;
import com.brivomex.imaster.exhibit.module.order.OrderView;
import com.brivomex.imaster.exhibit.module.order.listener.ItemClickListener;
import com.brivomex.imaster.exhibit.module.order.presenter.OrderPresenterImpl;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

public class VipOrderDetailsActivity extends EFBaseActivity implements OrderView{

    @BindView(R.id.prv_vip_order_detalis)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_vip_order_cancel)
    TextView mVipOrderDetailsCancel;
    @BindView(R.id.tv_vip_order_determine)
    TextView mVipOrderDetailsDetermine;
    private String pageId;
    private OrderDetailsAdapter adapter;
    private OrderPresenter presenter;
    private Unbinder unbinder;
    private String orderId;
    private IncrementOrMembersListBean orderInfo;

    private List<IncrementOrMembersListBean> orderList = new ArrayList<>();
    private List<PayMethodBean> payMethodList = new ArrayList<>();
    /**
     * -1 means no pay method has been picked in the adapter; launchPayPage then falls back to the
     * order's own tradeType.
     */
    private int selectedPayIndex = -1;
    /**
     * Starts at 1 and is raised after each failed pay-method load; retrying stops once it reaches
     * 5, so at most four retries follow the first request.
     */
    private int queryRetryCount = 1;

    /**
     * Becomes true once the external payment page is opened and is never set back to false here,
     * so every later onResume reloads the order.
     */
    private Boolean needRefreshOnResume = false;

    /**
     * The order travels as JSON so that obtainIntent can rebuild it; a null order starts nothing.
     */
    public static void start(Context context, IncrementOrMembersListBean order, String pageId, String orderId) {
        if (order == null) {
            return;
        }
        Intent intent = new Intent(context, VipOrderDetailsActivity.class);
        intent.putExtra("BuyVipOrderExtraInfo", JsonUtils.toJson(order));
        intent.putExtra("pageId",pageId);
        intent.putExtra("OrderID",orderId);
        context.startActivity(intent);
    }

    @Override
    public void onCancelSuccess() {
        showToast("订单取消成功");
        // Reloads the order after cancelling so that showOrderInfo refreshes its state and the
        // buttons.
        presenter.loadOrderInfo(orderId);
    }

    @Override
    public void showCancelFailed(String error) {
        hiddenEmptyView();
        stopProgressDialog();
        showToast("订单取消失败");
    }

    @Override
    public void showPayInfo(PayMethodBean paymentResult) {
        hiddenEmptyView();
        stopProgressDialog();
        showToast("提交成功");
    }


    @Override
    public void showPayFailed(String error) {
        hiddenEmptyView();
        stopProgressDialog();
        showToast("提交失败");
    }

    /**
     * Replaces the single list entry with the fresh order and sends the
     * "com.buy.order.finish.success" broadcast on every successful load.
     */
    @Override
    public void showOrderInfo(IncrementOrMembersListBean orderInfo) {
        hiddenEmptyView();
        stopProgressDialog();
        orderList.clear();
        orderList.add(orderInfo);
        adapter.setOrders(orderList);
        // orderInfo must be stored before updateButtonState, which reads its state and trade type.
        this.orderInfo = orderInfo;
        updateButtonState();
        BroadcastHelper.getInstance().sendBroadcast(this, "com.buy.order.finish.success");
    }

    @Override
    public void showOrderInfoFailed(String error) {
        hiddenEmptyView();
        stopProgressDialog();
        showToast("更新订单失败");
    }

    @Override
    public void showPayMethods(List<PayMethodBean> payMethodList) {
        hiddenEmptyView();
        stopProgressDialog();
        // Copies into this activity's own list, which is the one handed to the adapter.
        this.payMethodList.clear();
        this.payMethodList.addAll(payMethodList);
        adapter.setPayMethods(this.payMethodList);
    }

    @Override
    public void showPayMethodsFailed(String error) {
        // The first failure retries with the count at 1; the fifth failure, with the count at 5,
        // stops retrying.
        if (queryRetryCount >= 5) {
            return;
        }
        presenter.loadPayMethods();
        queryRetryCount++;
    }

    @OnClick({R.id.tv_vip_order_cancel, R.id.tv_vip_order_determine})
    public void onViewClicked(View view) {
        // Ignores taps that come too soon after a previous one.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_vip_order_cancel:
                // Asks for confirmation first; only the yes button shows progress and calls
                // cancelOrder, whose result arrives in onCancelSuccess or showCancelFailed.
                DialogHelper.showNoticeDialog(this, R.layout.layout_base_dialog, R.id.tv_base_content,
                        R.id.tv_base_goto, R.id.tv_base_stay_here, getString(R.string.buy_vip_online_dialog_cancle_order),
                        getString(R.string.text_yes), getString(R.string.text_no), new DialogHelper.DialogFirstViewListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                dialog.dismiss();
                                startProgressDialog(getString(R.string.dialog_submit));
                                presenter.cancelOrder(orderId);
                            }
                        }, new DialogHelper.DialogSecondViewListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.tv_vip_order_determine:
                onDetermineClick();
                break;
        }
    }

    /**
     * Branches on the button's current text: the buy-again label reopens BuyVipOnlineActivity,
     * tagged "valueAdded" unless the order type is 0, and any other label goes to payment.
     */
    private void onDetermineClick() {
        if (TextUtils.equals(mVipOrderDetailsDetermine.getText().toString(), getString(R.string.vipBuyAgain))) {
            Intent intent = new Intent(this,BuyVipOnlineActivity.class);
            intent.putExtra("buyVipOnlineTag",orderInfo.getOrderType() == 0 ? "" : "valueAdded");
            startActivity(intent);
        } else {
            launchPayPage();
        }
    }

    /**
     * A picked pay method wins over the order's tradeType. An OFFLINE trade type
     * (case-insensitive) is submitted directly through payOrder with the user's project id; any
     * other type is handed to an external payment page.
     */
    private void launchPayPage() {
        StatisticsHelper.clickPayOrder(App.getInstance());
        //订单确认付款
        if(selectedPayIndex != -1 && payMethodList.get(selectedPayIndex).getCode().toUpperCase().equals("OFFLINE")) {
            startProgressDialog(getString(R.string.dialog_submit));
            presenter.payOrder(orderId,payMethodList.get(selectedPayIndex).getCode(),
                               UserHelper.getInstance().getUserInfo().getProjectId());
            return;
        }
        Log.i("VipOrderDetailsActivity",(orderInfo.getTradeType().toUpperCase().equals("OFFLINE"))+"====");
        if (selectedPayIndex == -1 && orderInfo.getTradeType().toUpperCase().equals("OFFLINE")) {
            startProgressDialog(getString(R.string.dialog_submit));
            presenter.payOrder(orderId,orderInfo.getTradeType(),
                    UserHelper.getInstance().getUserInfo().getProjectId());
            return;
        }
        // The URI is the API page prefix followed by a JSON object holding languageType "cn", the
        // order id, the chosen trade type, and the user's project and exhibition ids.
        Uri uri = Uri.parse(API.PAGE_VIP_BUY_AROUSE_PAY_MENT +
                "{\"languageType\":\"cn\","
                +"\"orderId\":\"" + orderId + "\","
                +"\"tradeType\":\""+ (selectedPayIndex == -1 ? orderInfo.getTradeType() : payMethodList.get(selectedPayIndex).getCode()) + "\","
                +"\"projectId\":\""+ UserHelper.getInstance().getUserInfo().getProjectId() +"\","
                +"\"exhibitionId\":\""+ UserHelper.getInstance().getUserInfo().getExhibitionId()+"\"}"
        );
        Log.i("VipOrderDetailsActivity",String.valueOf(uri));
        // Hands the URI to whichever activity handles ACTION_VIEW for it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        startActivity(intent);
        // The payment result is not returned here, so onResume reloads the order instead.
        needRefreshOnResume = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order of these steps matters. obtainIntent must fill orderInfo, pageId and orderId
     * before initView reads them, and loadOrderList adds orderInfo to orderList before initAdapter
     * wraps that list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_order_details);
        unbinder = ButterKnife.bind(this);
        obtainIntent();
        initPresenter();
        initView();
        loadOrderList();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and cancels any outstanding presenter requests.
        unbinder.unbind();
        if (presenter != null) {
            presenter.cancelRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is true only after launchPayPage has opened the external payment page.
        if (needRefreshOnResume) {
            showLoadingView();
            presenter.loadOrderInfo(orderId);
        }
    }

    private void initAdapter() {
        adapter = new OrderDetailsAdapter(this,orderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int clickIndex) {
                // 998 and 999 are special item codes; any other value is a pay method index
                if (clickIndex == 998) {
                    onDetermineClick();
                } else if (clickIndex == 999) {
                    // Stops here when ensureExhibitorRegistered returns true.
                    if(UserCheckUtils.ensureExhibitorRegistered(VipOrderDetailsActivity.this)) return;
                    Intent intent = new Intent(VipOrderDetailsActivity.this,BuyVipOnlineActivity.class);
                    intent.putExtra("buyVipOnlineTag",orderInfo.getOrderType() == 0 ? "" : "valueAdded");
                    startActivity(intent);
                } else {
                    // Any other index picks a pay method. Index 2 shows the confirm label; other
                    // indexes show the pay label for a SIGNED order and the buy-again label
                    // otherwise.
                    mVipOrderDetailsDetermine.setVisibility(View.VISIBLE);
                    selectedPayIndex = clickIndex;
                    if (selectedPayIndex == 2) {
                        mVipOrderDetailsDetermine.setText(getString(R.string.filter_confirm));
                    } else {
                        mVipOrderDetailsDetermine.setText(getString(orderInfo.getOrderState().toUpperCase().equals("SIGNED") ? R.string.vipTopay : R.string.vipBuyAgain));
                    }
                }
            }
        });
    }

    /**
     * A SIGNED state (case-insensitive) gives the pay label and shows the cancel button; any other
     * state gives buy-again and hides cancel. The determine button is hidden for an OFFLINE trade
     * type.
     */
    private void updateButtonState() {
        mVipOrderDetailsDetermine.setText(getString(orderInfo.getOrderState().toUpperCase().equals("SIGNED") ? R.string.vipTopay : R.string.vipBuyAgain));
        mVipOrderDetailsDetermine.setVisibility(orderInfo.getTradeType().toUpperCase().equals("OFFLINE") ? View.GONE:View.VISIBLE);

        mVipOrderDetailsCancel.setVisibility(TextUtils.equals(orderInfo.getOrderState().toUpperCase(), "SIGNED") ? View.VISIBLE : View.GONE);
    }

    /**
     * Pay methods load asynchronously; seeding the list with the intent's order lets the adapter
     * show it before any reload.
     */
    private void loadOrderList() {
        presenter.loadPayMethods();
        orderList.add(orderInfo);
    }

    private void initPresenter() {
        presenter = new OrderPresenterImpl(this);
    }

    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.buy_vip_online_order_details), true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        updateButtonState();
        // When the page was opened from FillOrderVipActivity it goes straight to payment, unless
        // the trade type is OFFLINE, in which case it shows only the loading view.
        if (TextUtils.equals(this.pageId,"FillOrderVipActivity")) {
            showLoadingView();
            if (orderInfo.getTradeType().toUpperCase().equals("OFFLINE")) {
                return;
            }
            launchPayPage();
        }
    }

    private void obtainIntent() {
        Intent intent = getIntent();
        // Rebuilds the order from the JSON extra that start writes.
        orderInfo = JsonUtils.fromJson(intent.getStringExtra("BuyVipOrderExtraInfo"),IncrementOrMembersListBean.class);
        pageId = getIntent().getStringExtra("pageId");
        orderId = getIntent().getStringExtra("OrderID");
    }
}
