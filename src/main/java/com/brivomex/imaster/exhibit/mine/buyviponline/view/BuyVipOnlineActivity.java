/*
 * Runs the membership purchase screen: a two-tab bar switches between a package page and a
 * value-added page that share one container. onCreate binds views, registers the finish receiver,
 * reads the tab extra, sets up the toolbar and then builds the tabs. Both tab clicks and the first
 * display go through switchFragment, which keeps currentFragment up to date. The screen closes
 * itself when the order-finish broadcast arrives.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;

/**
 * 购买VIP
 */

public class BuyVipOnlineActivity extends EFBaseActivity {

    @BindView(R.id.fl_buy_vip_online_change)
    AutoFrameLayout flChange;
    @BindView(R.id.tab_buy_vip_online)
    EFTab mTab;
    @BindString(R.string.buy_vip_online_package)
    String mStrPackage;
    @BindString(R.string.buy_vip_online_value_added)
    String mStrValueAdded;
    @BindString(R.string.buy_vip_online_packagelist_title)
    String mTitle;

    /**
     * Holds the two tab pages in tab order: index 0 is the package page and index 1 is the
     * value-added page. getFragment indexes it directly, so a position outside 0..1 throws.
     */
    private ArrayList<Fragment> fragments;
    private String tag;
    /**
     * The page shown now. It stays null until the first switchFragment call, which is why that
     * call hides nothing.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip_online);
        ButterKnife.bind(this);
        // The receiver is a field initializer, so it already exists when onCreate runs. onDestroy
        // unregisters it.
        BroadcastHelper.getInstance().register(this, finishReceiver, "com.buy.order.finish");
        obtainIntent();
        initView();
        initTab();
    }

    /**
     * 监听直接订单成功，finish
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this exact action closes the screen; any other action reaching the receiver is
            // ignored.
            if (TextUtils.equals("com.buy.order.finish", intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.getInstance().unregister(finishReceiver);
    }

    private Fragment getFragment(int index) {
        return fragments.get(index);
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // After the activity is recreated, the fragment manager restores the pages it had added
        // into the container. Removing them first keeps them from stacking under the fresh
        // instances created below.
        FragmentTransaction cleanup = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof BuyVipOnlinePackageFragment || restored instanceof BuyVipOnlineValueAddedFragment) {
                cleanup.remove(restored);
            }
        }
        cleanup.commit();
        fragments = new ArrayList<>();
        BuyVipOnlinePackageFragment fragmentOne = new BuyVipOnlinePackageFragment();
        BuyVipOnlineValueAddedFragment fragmentTwo = new BuyVipOnlineValueAddedFragment();
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        mTab.setTabs(0, getResources().getColor(R.color.colorPrimary), mStrPackage, mStrValueAdded);
        mTab.setOnItemClickListener((view, position) -> switchFragment(currentFragment, getFragment(position)));
        // A non-empty buyVipOnlineTag extra opens the value-added tab at index 1, and a missing or
        // empty one opens the package tab. Example: tag "x" selects tab 1 and shows fragments[1].
        mTab.setSelectTab((tag != null && !"".equals(tag)) ? 1 : 0);
        switchFragment(currentFragment, getFragment((tag != null && !"".equals(tag)) ? 1 : 0));
    }

    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitle, true).setNavigationOnClickListener(v -> finish());
    }

    /**
     * 获取Intent
     */
    private void obtainIntent() {
        // The extra is null when the activity is started without it; initTab treats null the same
        // as an empty string.
        tag = getIntent().getStringExtra("buyVipOnlineTag");
    }

    /**
     * Pages are hidden and shown rather than replaced, so after its first visit each page keeps
     * its views and loaded list. Choosing the tab already shown does nothing.
     */
    private void switchFragment(Fragment from, Fragment to){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        if (from != to) {
            currentFragment = to;
            if (!to.isAdded()) {
                if (from != null) {
                    transaction.hide(from);
                }
                // On the first visit the page is added to the container, and its lifecycle starts
                // only then.
                transaction.add(R.id.fl_buy_vip_online_change, to);
                transaction.commit();
            } else {
                if (from != null) {
                    transaction.hide(from);
                }
                transaction.show(to);
                transaction.commit();
            }
        }
    }
}
