/*
 * Shows the user's VIP page as one RecyclerView, driven by VipAdapter over a mixed list of head,
 * content and bottom beans. Loading has two steps. loadVipData asks the presenter for user
 * packages, and showUserPackages rebuilds the list as head, privileges and added-benefits rows,
 * then requests member packages. showMemberPackages or showMemberPackageError then puts the bottom
 * row at the end. The adapter listener sends reload, detail and action taps to other screens, and
 * an order-finished broadcast triggers a full reload. onCreate binds views, creates the presenter
 * and sets up the adapter before the first load, because the callbacks use all three.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.mine.VIP.adapter.VipAdapter;
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipBottomBean;
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipContentBean;
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipHeadBean;
import com.brivomex.imaster.exhibit.mine.buyviponline.view.BuyVipOnlineActivity;
import com.brivomex.imaster.exhibit.model.response.FunctionList;
import com.brivomex.imaster.exhibit.model.response.MemberRunctionPackageListResponse;
import com.brivomex.imaster.exhibit.model.response.UserFuntionPackageResponse;
import com.brivomex.imaster.exhibit.member.packages.FunctionPackagePresenter;
import com.brivomex.imaster.exhibit.member.packages.FunctionPackageView;
import com.brivomex.imaster.exhibit.member.packages.impl.FunctionPackagePresenterImpl;
import com.brivomex.imaster.exhibit.member.vip.listener.VipActionListener;
import com.brivomex.imaster.exhibit.utils.StatusBarUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @desc ${会员信息页面}
 */
public class MyVipInfoActivity extends EFBaseActivity implements FunctionPackageView {

    @BindView(R.id.ev_vip_main_state_view)
    EFEmptyView mEmptyView;
    @BindString(R.string.mine_vip_title)
    String mVipTitle;
    @BindView(R.id.rv_vip_list)
    ParentRecyclerView rv_vip_list;
    private VipAdapter adapter;  //适配器
    /**
     * Passed to VipAdapter and changed in place afterwards. Each callback that changes it then
     * notifies the adapter.
     */
    ArrayList<Object> items = new ArrayList<>();
    private FunctionPackagePresenter presenter;   //presenter总管
    /**
     * Reloads the whole page when the order-finished action arrives. It is registered in onCreate
     * and unregistered in onDestroy.
     */
    private BroadcastReceiver orderFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (TextUtils.equals("com.buy.order.finish.success", intent.getAction())) {
                loadVipData();
            }
        }
    };


    /**
     * These beans are reused on every reload: their fields are overwritten instead of new
     * instances being created.
     */
    private VipHeadBean headBean = new VipHeadBean();  //头部数据
    private VipContentBean privilegesBean = new VipContentBean();//特权数据
    private VipContentBean addedBenefitsBean = new VipContentBean();//加购数据
    private VipBottomBean bottomBean = new VipBottomBean();//加购数据

    private Unbinder unbinder;

    /**
     * @Description: 初始化recyclerView
     */
    private void setupRecyclerView() {

        adapter = new VipAdapter(items);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_vip_list.setLayoutManager(linearLayoutManager);
        rv_vip_list.setAdapter(adapter);
        /**
         * @Description:VipAdapter添加刷新接口回调,事件分发
         **/

        adapter.setListener(new VipActionListener() {
            @Override
            public void onReload() {
                // Reload requests only the member packages again. The head and content rows stay
                // as they are while the bottom row is replaced.
                startProgressDialog(getString(R.string.dialog_loding));
                presenter.loadMemberPackages();
            }

            @Override
            public void onOpenPackageDetail() {

                Intent intent = new Intent(MyVipInfoActivity.this, WebPackageItemInfoActivity.class);
                startActivity(intent);
                //打开包详情
            }

            @Override
            public void onAction(@NotNull String s) {


                // "toPKList" opens the package list. Any other string opens online purchase. That
                // purchase click is recorded as an upgrade-equity click when the string contains
                // 升级权益, and as a search-invite click otherwise.
                if ("toPKList".equals(s)) {
                    StatisticsHelper.clickBuyQuity(App.getInstance());
                    Intent intent = new Intent(MyVipInfoActivity.this, PackageListVIPActivity.class);
                    startActivity(intent);   //进入套餐列表页面
                } else {
                    if (s.indexOf("升级权益") != -1) {
                        StatisticsHelper.clickUpdateEquity(App.getInstance());
                    } else {
                        StatisticsHelper.clickSearchInvite(App.getInstance());
                    }
                    Intent intent = new Intent(MyVipInfoActivity.this, BuyVipOnlineActivity.class);
                    startActivity(intent);
                }


            }
        });
    }


    private void loadVipData() {
        showLoadingView();
        presenter.loadUserPackages();

    }

    /**
     * @Description: 初始化presenter
     **/

    private void initPresenter() {
        presenter = new FunctionPackagePresenterImpl(this);

    }

    private void initView() {
        //设置标题
        initToolbar(com.hyphenate.easeui.R.drawable.back, mVipTitle, true)
                .setNavigationOnClickListener(v -> finish());
        //设置主题
        initThemeColor(Color.parseColor("#000000"), 0);
        StatusBarUtils.initStatusBar(this);
    }


    /**
     * @desc 会员套餐接口请求失败
     */
    @Override
    public void showMemberPackageError(String msg) {

        hiddenEmptyView();
        stopProgressDialog();

        // Removes a bottom row left by an earlier load, so only one sits at the end. This reads
        // the last element, so items must not be empty. After showUserPackages it holds three
        // rows.
        if (items.get(items.size() - 1) instanceof VipBottomBean) {
            items.remove(items.get(items.size() - 1));
        }

        // A null list tells the bottom row that no member packages were loaded.
        bottomBean.setVipBootemInfo(null);

        items.add(bottomBean);
        // Only the last position is refreshed, because the head and content rows did not change.
        adapter.notifyItemChanged(items.size() - 1);
    }

    @Override
    public void showMemberPackages(List<MemberRunctionPackageListResponse> packageListResponses) {
        hiddenEmptyView();

        stopProgressDialog();
        if (items.get(items.size() - 1) instanceof VipBottomBean) {
            items.remove(items.get(items.size() - 1));

        }
        if (packageListResponses != null && packageListResponses.size() != 0) {
            for (int i = 0; i < packageListResponses.size(); i++) {
                MemberRunctionPackageListResponse packageListResponse = packageListResponses.get(i);
                // Appends a placeholder FunctionList with the look-forward text to each package's
                // own function list. The list from the response is changed in place.
                packageListResponse.getFunctionList().add(new FunctionList("", -1, "", getString(R.string.mine_vip_please_look_forward), 0, -1));
            }
        }
        bottomBean.setVipBootemInfo(packageListResponses);
        items.add(bottomBean);
        adapter.notifyItemChanged(items.size() - 1);

    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip_main);
        unbinder = ButterKnife.bind(this);
        // Registered before the first load, so a purchase that finishes while the page is open
        // reloads it.
        BroadcastHelper.getInstance().register(this, orderFinishReceiver, "com.buy.order.finish.success");

        initView();
        initPresenter();
        setupRecyclerView();
        loadVipData();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Unbinding clears the bound view fields. Unregistering stops reloads from arriving after
        // the activity is gone.
        unbinder.unbind();
        BroadcastHelper.getInstance().unregister(orderFinishReceiver);

    }

    @Override
    public void showUserPackageError(final String msg) {

        hiddenEmptyView();
        // A user-package failure shows a network error view. Its retry runs the full two-step load
        // again.
        showNetErrorView(v -> {
            loadVipData();
        });
    }


    @Override
    public void showUserPackages(final UserFuntionPackageResponse respon) {
        // Cleared first so a reload replaces all rows. If the response or its member package is
        // missing, the list stays empty and the no-data view is shown instead.
        items.clear();
        if (respon != null && respon.getUserMemberPackage() != null) {

            //初始化HeadBean,放进集合中
            headBean.setExhibitorName(respon.getExhibitorName());
            headBean.setExhibitorId(respon.getExhibitorId());
            headBean.setLogoImage(respon.getLogoImage());

            headBean.setFunctionPackageId(respon.getUserMemberPackage().getFunctionPackageId());
            headBean.setMembershipId(respon.getUserMemberPackage().getMembershipId());
            headBean.setMembershiplevel(respon.getUserMemberPackage().getMembershiplevel());
            headBean.setMembershipMarkImage(respon.getUserMemberPackage().getMembershipMarkImage());
            headBean.setMembershipName(respon.getUserMemberPackage().getMembershipName());
            headBean.setPackageBeginTime(respon.getUserMemberPackage().getPackageBeginTime());
            headBean.setPackageEndTime(respon.getUserMemberPackage().getPackageEndTime());
            headBean.setUserFunctionPackageId(respon.getUserMemberPackage().getUserFunctionPackageId());
            items.add(headBean);


            //初始化特权bean
            privilegesBean.setTitle(getString(R.string.mine_vip_membership_privileges));
            privilegesBean.setTitle_tips(getString(R.string.mine_vip_have_privileges));
            // The placeholder entry is added to the response's quota list in place, before that
            // list is handed to the privileges bean.
            respon.getUserMemberPackage().getFunctionPackageQuotaList().add(new FunctionList("", 0, "", getString(R.string.mine_vip_please_look_forward), 0, -1));
            privilegesBean.setFunctionPackageList(respon.getUserMemberPackage().getFunctionPackageQuotaList());


            //初始化加购bean
            addedBenefitsBean.setTitle(getString(R.string.mine_vip_added_benefits));
            // The added-benefits section has a title but an empty subtitle.
            addedBenefitsBean.setTitle_tips("");
            addedBenefitsBean.setFunctionPackageList(respon.getUserIncrementPackageList());

            items.add(privilegesBean);
            items.add(addedBenefitsBean);


            // Requested only after the three rows are added. Both member-package callbacks read
            // and append at the end of items.
            presenter.loadMemberPackages();

        } else {
            showNoneDataView();
        }
        // Runs in both branches, so an emptied list is also shown on screen.
        adapter.notifyDataSetChanged();


    }


}
