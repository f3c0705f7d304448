/*
 * Shows a paged list of exhibit products with pull-to-refresh, load-more, an optional
 * review-status filter, and swipe actions to edit or delete a row. Every load goes through the
 * presenter's onItemUpdated with the current pageIndex and filterState. Results come back through
 * the ProductPagePresenter callbacks, which fill the exhibits list that the adapter displays.
 * pageIndex is reset to 1 by the refresh, filter and broadcast paths, and it advances only after a
 * page arrives. A broadcast with the product update action triggers a full reload while the
 * receiver is registered, from onCreate to onDestroy.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.kotlin.widget.dialog.FilterDialog;
import com.brivomex.imaster.exhibit.mine.manageexhibit.adapter.ManageExhibitAdapter;
import com.brivomex.imaster.exhibit.mine.manageexhibit.weight.ExhibitItemActionListener;
import com.brivomex.imaster.exhibit.mine.manageexhibit.weight.SwipeItemLayout;
import com.brivomex.imaster.exhibit.mine.manageexhibit.weight.SwipeRecyclerView;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.exhibit.product.ProductPagePresenter;
import com.brivomex.imaster.exhibit.product.ProductPresenter;
import com.brivomex.imaster.exhibit.product2.ExhibitListPresenterImpl;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.ListUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 管理产品界面
 */
public class ManageExhibitActivity extends EFBaseActivity implements ProductPagePresenter,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_manage_exhibit_content)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.srl_manage_exhibit_refresh)
    SwipeRefreshLayout mRefreshView;
    private ManageExhibitAdapter adapter;
    @BindView(R.id.add_editexhibit)
    Button addEditexhibit;
    /**
     * Page number the next request asks for; pages start at 1, so after a non-final first page
     * succeeds it holds 2.
     */
    private int pageIndex = 1;
    /**
     * Backing list handed to the adapter; the item callbacks index into it by row position, so it
     * must stay in step with the rows shown.
     */
    private List<HomeRecommendExhibit> exhibits = new ArrayList<>();
    @BindString(R.string.exhibit_manage_total) String mTotalCount;
    @BindString(com.lzy.imagepicker.R.string.base_load_data_fail_try_again) String mHandleError;
    @BindString(R.string.exhibit_manage_title) String mTitle;
    @BindString(R.string.exhibit_manage_label_add_product) String mAddProduct;
    @BindView(R.id.manage_exhibit_state_view) EFEmptyView mEmptyView;
    @BindView(R.id.verify_state_content) TextView mStateContent;
    @BindView(R.id.filter_state_layout) AutoLinearLayout mFilterStateLayout;
    private ProductPresenter presenter;
    /**
     * Labels for the filter dialog in index order 0 to 3; the filter callback maps each index to a
     * status value.
     */
    private String[] filterStates;
    /**
     * Review status sent with every page request; null means no status filter.
     */
    private String filterState = null;

    /**
     * Reloads from page 1 whenever the product update action arrives.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.product.add.update", intent.getAction())) {
                refreshData();
            }
        }
    };

    /**
     * 对列表的操作
     */
    ExhibitItemActionListener itemListener = new ExhibitItemActionListener() {

        @Override
        public void onEditClick(SwipeItemLayout layout, int position) {
            // 编辑
            HomeRecommendExhibit bean = exhibits.get(position);
            // Opens the editor with this row's product as the PRODUCT_BEAN extra; the add button
            // opens the same screen without that extra.
            Intent intent = new Intent(ManageExhibitActivity.this, EditExhibitActivity.class);
            intent.putExtra("PRODUCT_BEAN", bean);
            startActivity(intent);
        }

        @Override
        public void onDeleteClick(SwipeItemLayout layout, int position) {
            // 删除
            String id = exhibits.get(position).getProductId();
            // Hands the product id and row position to the presenter; the list is not changed
            // here, and onPageLoaded removes a row by position.
            presenter.onItemSelected(id, position);
            layout.close();
        }

        @Override
        public void onItemClick(SwipeItemLayout layout, int position) {
            // Closes an open swipe menu first, so tapping an opened row both closes it and
            // navigates.
            if (layout.isOpened()) {
                layout.close();
            }
            //跳转详情页
            HomeRecommendExhibit bean = adapter.getData().get(position);
            if (bean == null){
                return;
            }
            ExhibitDetailActivity.start(ManageExhibitActivity.this, bean.getExhibitorId(), bean.getProductId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_exhibit);
        ButterKnife.bind(this);
        // The receiver is registered here and removed in onDestroy. refreshData calls the
        // presenter, so initPresenter has to run before it; the adapter is then built around the
        // same exhibits list.
        registerUpdateReceiver();
        // 初始化View
        initView();
        // 初始化Presenter
        initPresenter();
        // 首次进入刷新数据
        refreshData();
        // 初始化适配器
        initAdapter();
        // 初始化RecyclerView
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.getInstance().unregister(updateReceiver);
    }
    //广播更新产品列表
    private void registerUpdateReceiver() {
        BroadcastHelper.getInstance().register(this, updateReceiver, "com.product.add.update");
    }

    /**
     * 首页刷新数据
     */
    private void refreshData() {
        // 首先显示刷新状态
        showRefreshing();
        // Every refresh restarts at page 1, and the first-page callback replaces the list rather
        // than appending to it.
        pageIndex = 1;
        presenter.onItemUpdated(pageIndex, filterState);
    }

    /**
     * 初始视图
     */
    private void initView() {
        //状态筛选
        filterStates = new String[]{"全部","审核通过","审核中","未通过审核"};
        //背景圆角
        addEditexhibit.setBackground(ThemeUtils.createRoundBackground(App.getInstance(), DensityUtils.dp2px(App.getInstance(),5.0F)));
        //标题
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitle, true).setNavigationOnClickListener(v -> finish());

        setSubTitleEnable(true);
        //审核状态过滤
        SwitchData switchData = AppConfigManager.getSwitchData();
        // The filter icon and the status bar appear only when switch data exists and has product
        // audit enabled; otherwise filterState stays null and all products load.
        if (switchData!=null && switchData.isProductAudit()){
            RightIconAction action = new RightIconAction();
            action.setIcon(R.drawable.icon_filter);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilterDialog.Companion.show(ManageExhibitActivity.this, filterStates, "", (dialog, state) -> {
                        // Maps the chosen label to a status: index 0 clears the filter, 1 gives
                        // ONLINE, 2 gives PENDING, 3 gives OFFLINE; a label matching none leaves
                        // filterState unchanged.
                        if (TextUtils.equals(state,filterStates[0])) {
                            //全部
                            filterState = null;
                        }else if (TextUtils.equals(state,filterStates[1])){
                            //已通过审核
                            filterState = "ONLINE";
                        }else if (TextUtils.equals(state,filterStates[2])){
                            //审核中
                            filterState = "PENDING";
                        }else if (TextUtils.equals(state,filterStates[3])){
                            //未通过审核
                            filterState = "OFFLINE";
                        }
                        mStateContent.setText(state);
                        // Restarts from page 1 with the new status; unlike refreshData, this path
                        // does not show the refresh spinner first.
                        pageIndex =1;
                        presenter.onItemUpdated(pageIndex,filterState);
                    });
                }
            });
            addRightIcon(action);
            mFilterStateLayout.setVisibility(View.VISIBLE);
        }
        //新增产品
        addEditexhibit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManageExhibitActivity.this, EditExhibitActivity.class));
            }
        });
        //设置刷新框架
        mRefreshView.setOnRefreshListener(this);
    }


    /**
     * 页面总数回调，目前不做处理
     */
    private void updateCount(int total) {

    }

    /**
     * 初始RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter(){
        // The adapter gets the same exhibits list that the callbacks fill, plus the swipe listener
        // for edit, delete and tap.
        adapter = new ManageExhibitAdapter(exhibits,this, itemListener);
        adapter.openLoadAnimation();
        // Load-more requests arrive in onLoadMoreRequested, which asks for the current pageIndex.
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            HomeRecommendExhibit productBean  = adapter.getData().get(i);
            String reason = productBean.getVerifyContent();
            // Only a tap on the look_reason child opens a dialog; it shows the product's review
            // content in an inflated layout, and the confirm button just dismisses it.
            if (view.getId() == R.id.look_reason){ //查看未通过理由
                View reasonView = LayoutInflater.from(this).inflate(R.layout.view_dialog_online_reason,null);
                TextView contentTv = reasonView.findViewById(com.lzy.widget.R.id.content);
                contentTv.setText(reason);
                DialogHelper.showViewConfirmDialog(ManageExhibitActivity.this, reasonView, (dialog, which) -> {
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * 设置RefreshView处在刷新状态中
     */
    private void showRefreshing() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(true);
        }
    }

    /**
     * 设置RefreshView为正常状态
     */
    private void hideRefreshing() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter(){
        // The presenter receives this activity as its callback target.
        this.presenter = new ExhibitListPresenterImpl(this);
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int errorType, boolean isFirstPage, String message) {
        // A failure flagged as a reload is ignored entirely, leaving both the spinner and the list
        // as they are.
        if (isReload) {
            return;
        }

        hideRefreshing();
        // With no rows on screen, the full error view appears, and its retry requests page 1 when
        // the network is up or shows a toast otherwise. With rows already shown, only the
        // load-more footer switches to its failed state.
        if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
            mEmptyView.showDefaultError(view -> {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    showRefreshing();
                    presenter.onItemUpdated(1,filterState);
                } else {
                    showToast(getResources().getString(R.string.toast_nouse));
                }
            });
        } else {
            BaseQuickAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean hasNextPage) {
        // 停止下拉刷新数据状态
        hideRefreshing();
        // Empty-state code 11 is shown only when there is no next page; updateCount has an empty
        // body, so passing 0 has no effect.
        if (!hasNextPage) {
            mEmptyView.showState(11);
        }

        updateCount(0);
    }

    @Override
    public void onPageError(String message) {
        showToast(mHandleError);
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isFinalPage, boolean hasNextPage, Collection datas) {
        hideRefreshing();
        mEmptyView.hideAll();
        CollectionUtils.ensureNotNull(datas);
        // The first page replaces the list contents, so refresh and filter changes keep no rows
        // from the previous result.
        exhibits.clear();
        exhibits.addAll(datas);
        adapter.setNewData(exhibits);
        // A final page, or a page with no next page, ends load-more; otherwise the footer
        // completes and can fire again. Example: page 1 arrives not final with a next page, so
        // loadMoreComplete runs and pageIndex becomes 2.
        if (isFinalPage) {
            adapter.loadMoreEnd();
        } else {
            if (hasNextPage) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        if (!isFinalPage) {
            pageIndex++;
        }
        updateCount(adapter.getData().size());
    }


    @Override
    public void onLoadMoreDataSuccess(int page, boolean isFinalPage, Collection datas) {
        hideRefreshing();
        mEmptyView.hideAll();
        // Appends the new page to the shared list and rebinds the adapter to it.
        exhibits.addAll(datas);
        adapter.setNewData(exhibits);
        if (isFinalPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        // This check runs after the isFinalPage branch, so its call sets the final footer state.
        // An empty page ends load-more and keeps pageIndex; a non-empty one completes it and
        // advances pageIndex, for example from 2 to 3.
        if (ListUtils.isEmpty(datas)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            pageIndex++;
        }
        updateCount(adapter.getData().size());
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page that pageIndex points to, with the current filter; the success
        // callbacks advance it.
        presenter.onItemUpdated(pageIndex,filterState);
    }

    @Override
    public void onRefresh() {
        // The pull gesture already shows the spinner, so only the page reset and the request are
        // needed here.
        pageIndex = 1;
        presenter.onItemUpdated(pageIndex,filterState);
    }

    @Override
    public void onPageLoaded(int position) {
        // Removes the row at position from the shared list and rebinds; if the list is already
        // empty, showNoneDataView runs instead.
        if (exhibits!=null && exhibits.size()>0){
            exhibits.remove(position);
            adapter.setNewData(exhibits);
            updateCount(exhibits.size());
        }else {
            showNoneDataView();
        }

    }
}
