/*
 * Order confirmation for a chosen package. It shows the package's name and price, loads the
 * available payment methods as radio buttons, and on submit places the order through the
 * presenter. The package arrives as a JSON extra written by start and parsed in onCreate.
 * Presenter callbacks come back through showPayMethods, showPayData and their failure
 * counterparts, and each closes the progress dialog opened before its request. A successful order
 * passes the package and the returned id to VipOrderDetailsActivity and closes this screen.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;
import com.brivomex.imaster.exhibit.module.order.PayPresenter;
import com.brivomex.imaster.exhibit.module.order.PayView;
import com.brivomex.imaster.exhibit.module.order.presenter.PayPresenterImpl;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写订单：所选套餐、支付方式，提交后进入订单详情去支付
 */
public class FillOrderVipActivity extends EFBaseActivity implements PayView {

    private IncrementOrMembersListBean order;
    private PayPresenter presenter;
    private RadioGroup payMethodGroup;
    /**
     * Kept in the same order as the radio buttons, so a button's position in the group is its
     * method's index here.
     */
    private final List<PayMethodBean> payMethods = new ArrayList<>();

    /**
     * A null package opens nothing.
     */
    public static void start(Context context, IncrementOrMembersListBean order) {
        if (order == null) {
            return;
        }
        Intent intent = new Intent(context, FillOrderVipActivity.class);
        intent.putExtra("BuyVipOrderExtraInfo", JsonUtils.toJson(order));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order_vip);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.buy_vip_online_order_details), true)
                .setNavigationOnClickListener(v -> finish());
        // Reads back the JSON that start wrote under the same key.
        order = JsonUtils.fromJson(getIntent().getStringExtra("BuyVipOrderExtraInfo"), IncrementOrMembersListBean.class);
        ((TextView) findViewById(R.id.tv_fill_order_name)).setText(order.getFunctionPackageName());
        ((TextView) findViewById(R.id.tv_fill_order_price)).setText(String.valueOf(order.getAmountPaid()));
        payMethodGroup = findViewById(R.id.rg_fill_order_pay_method);
        findViewById(R.id.tv_fill_order_submit).setOnClickListener(v -> submit());
        presenter = new PayPresenterImpl(this);
        startProgressDialog(getString(R.string.dialog_loding));
        presenter.loadPayMethods();
    }

    private PayMethodBean checkedPayMethod() {
        // With nothing checked the id is -1, findViewById returns null and indexOfChild returns
        // -1, so no method is chosen.
        int index = payMethodGroup.indexOfChild(payMethodGroup.findViewById(payMethodGroup.getCheckedRadioButtonId()));
        return index >= 0 && index < payMethods.size() ? payMethods.get(index) : null;
    }

    private void submit() {
        PayMethodBean method = checkedPayMethod();
        if (method == null) {
            showToast(getString(R.string.buy_vip_online_select_pay_method));
            return;
        }
        // The trade type is recorded on the package, which is later passed on to the detail
        // screen.
        order.setTradeType(method.getCode());
        startProgressDialog(getString(R.string.dialog_loding));
        presenter.pay(order.getId(), method.getCode());
    }

    @Override
    public void showPayMethods(List<PayMethodBean> list) {
        stopProgressDialog();
        payMethods.clear();
        // Both the list and the buttons are cleared, so a repeated load does not duplicate
        // entries.
        payMethodGroup.removeAllViews();
        if (list != null) {
            payMethods.addAll(list);
        }
        for (PayMethodBean method : payMethods) {
            RadioButton button = new RadioButton(this);
            // Each button needs its own id, because RadioGroup tracks and checks the selection by
            // id.
            button.setId(android.view.View.generateViewId());
            button.setText(method.getName());
            payMethodGroup.addView(button);
        }
        // The first method is preselected, so submit works without a tap whenever any method was
        // loaded.
        if (!payMethods.isEmpty()) {
            payMethodGroup.check(payMethodGroup.getChildAt(0).getId());
        }
    }

    @Override
    public void showPayMethodsFailed(String msg) {
        stopProgressDialog();
        showToast(msg);
    }

    /** 下单成功：data 为订单id，进入订单详情发起支付 */
    @Override
    public void showPayData(String data) {
        stopProgressDialog();
        // A newly placed order is set to the unpaid "SIGNED" state.
        order.setOrderState("SIGNED"); // 新下的订单未支付
        // Passes this screen's name as the source tag, together with the id returned by the
        // presenter.
        VipOrderDetailsActivity.start(this, order, "FillOrderVipActivity", data);
        finish();
    }

    @Override
    public void showPayFailed(String msg) {
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // The pending request is cancelled before the activity's own teardown.
        presenter.cancelRequest();
        super.onDestroy();
    }
}
