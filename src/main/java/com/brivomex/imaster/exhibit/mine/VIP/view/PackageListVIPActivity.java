/*
 * Shows a paged list of VIP value-added packages and opens the online purchase screen when a row's
 * buy button is tapped. onCreate binds the views, builds the presenter, adapter and list, then
 * calls loadData. loadData shows the refresh spinner and asks the presenter for the page held in
 * page. The presenter answers through the VipPackageView callbacks below, which stop the spinner,
 * refill or extend packageList and move page forward. The same packageList object is handed to the
 * adapter at construction and again on first-page success.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.mine.VIP.adapter.PackageListVIPAdapter;
import com.brivomex.imaster.exhibit.mine.buyviponline.view.BuyVipOnlineActivity;
import com.brivomex.imaster.exhibit.model.response.PackageListVipResponse;
import com.brivomex.imaster.exhibit.member.packages.VipPackagePresenter;
import com.brivomex.imaster.exhibit.member.packages.VipPackageView;
import com.brivomex.imaster.exhibit.member.packages.impl.VipPackagePresenterImpl;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.StatusBarUtils;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 描述: vip增值包列表页面
 */

public class PackageListVIPActivity extends EFBaseActivity implements VipPackageView, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Kept from ButterKnife.bind so onDestroy can clear the bound view fields.
	 */
	private Unbinder unbinder;
	@BindView(R.id.rv_buy_vip_list)
	RecyclerView mRecyclerView;
	@BindView(R.id.srl_buy_vip_refresh)
	SwipeRefreshLayout mRefreshView;
	private PackageListVIPAdapter adapter;
	/**
	 * Page number sent to the presenter. It starts at 1 and rises after a first page that is not
	 * full, and after each non-empty later page.
	 */
	private int page = 1;
	/**
	 * Backing list for the adapter. It is cleared and refilled on first-page success and appended
	 * to on later pages.
	 */
	private List<PackageListVipResponse> packageList = new ArrayList<>();
	private VipPackagePresenter presenter;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_vip_list);
		unbinder = ButterKnife.bind(this);
		// Order matters: initView uses mRefreshView, which exists only after ButterKnife.bind.
		// loadData needs the presenter, and initRecyclerView needs the adapter.
		initView();
		initPresenter();
		initAdapter();
		initRecyclerView();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A second unbind would throw IllegalStateException, because the binding drops its target
		// on the first call.
		unbinder.unbind();
	}

	/***
	 * 初始化VIP增值包adapter
	 */
	private void initAdapter() {
		adapter = new PackageListVIPAdapter(this, packageList);
		adapter.openLoadAnimation();
		/**子项控件点击*/
		adapter.setOnItemChildClickListener(( BaseQuickAdapter quickAdapter, View childView, int position ) -> {
			switch (childView.getId()) {
				case R.id.tv_buy_vip:
					// Taps that ClickUtils reports as too fast are ignored, so a double tap does
					// not open two purchase screens.
					if (ClickUtils.isFastClick()) {
						return;
					}
					StatisticsHelper.clickBuyExtraQuity(App.getInstance());
					Intent intent = new Intent(PackageListVIPActivity.this, BuyVipOnlineActivity.class);
					intent.putExtra("buyVipOnlineTag", "valueAdded");
					startActivity(intent);
					break;
				default:
					break;
			}
		});
	}

	/***
	 * 加载数据
	 */
	private void loadData() {
		startRefresh();
		// The reply arrives through one of the onLoad callbacks below, each of which calls
		// stopRefresh first.
		presenter.loadVipPackages(page);
	}

	/***
	 * 初始化RecyclerView
	 */
	private void initRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(adapter);
	}

	/***
	 * 停止刷新
	 */
	private void stopRefresh() {
		// mRefreshView is null once unbinder.unbind() has run in onDestroy, so a late callback
		// does not touch a cleared field.
		if (mRefreshView != null) {
			mRefreshView.setRefreshing(false);
		}
		// Every result callback goes through here, so an empty or error view left from an earlier
		// attempt is hidden before the new state is shown.
		hiddenEmptyView();
	}

	/***
	 * 开始刷新
	 */
	private void startRefresh() {
		if (mRefreshView != null) {
			mRefreshView.setRefreshing(true);
		}
	}

	private void initPresenter() {
		presenter = new VipPackagePresenterImpl(this);
	}

	private void initView() {
		initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.mine_vip_text_added_package_recharge), true)
				.setNavigationOnClickListener(( v ) -> finish());
		initThemeColor(Color.parseColor("#000000"), 0);
		StatusBarUtils.setStatusBar(this);
		// Pull-to-refresh gestures are routed to onRefresh.
		mRefreshView.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * 加载数据失败
	 */
	@Override
	public void onLoadDataFailed( boolean isReload, int code, boolean isFirstPage, String msg ) {
		stopRefresh();
		// The retry error view appears only for a failed first page that was not a reload. Its
		// retry calls loadData again with the current page value.
		if (!isReload && isFirstPage) {
			showNetErrorView(( v ) -> {
				loadData();
			});
		}
	}

	/**
	 * 第一页没有数据
	 */
	@Override
	public void onLoadFirstDataEmpty( boolean isNetWorkError ) {
		stopRefresh();
		View contentView = getContentView();
		if (contentView != null) {
			contentView.setVisibility(View.VISIBLE);
		}
		showNoneDataView();
	}

	/**
	 * 第一页加载成功
	 */
	@Override
	public void onLoadFirstDataSuccess( boolean isFull, boolean isPlacement, Collection datas ) {
		stopRefresh();
		packageList.clear();
		// datas must not be null here, since ArrayList.addAll throws NullPointerException on a
		// null collection.
		packageList.addAll(datas);
		adapter.setNewData(packageList);
		// Example: if isFull is true, load-more ends and page stays 1. If isFull is false and
		// isPlacement is true, loadMoreComplete runs and page becomes 2. If both are false,
		// load-more ends but page still becomes 2.
		if (isFull) {
			adapter.loadMoreEnd();
		} else if (isPlacement) {
			adapter.loadMoreComplete();
		} else {
			adapter.loadMoreEnd();
		}
		if (!isFull) {
			page++;
		}
	}

	/**加载下一页*/
	@Override
	public void onLoadMoreDataSuccess( int code, boolean isFull, Collection datas ) {
		stopRefresh();
		// An empty later page ends load-more and leaves page unchanged. Otherwise the rows are
		// appended, the adapter is notified, and page advances, for example from 2 to 3.
		if (CollectionUtils.isEmpty(datas)) {
			adapter.loadMoreEnd();
		} else {
			packageList.addAll(datas);
			adapter.notifyDataSetChanged();
			adapter.loadMoreComplete();
			page++;
		}
	}

}
