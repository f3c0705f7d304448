/*
 * Shows a paged list of the user's orders with pull-to-refresh and load-more. Pull-to-refresh, the
 * adapter's load-more and a broadcast receiver all call the presenter's loadOrders with pageNum.
 * The presenter answers through the OrderListView callbacks, which fill mDataSource, show or hide
 * the empty view and move pageNum forward. pageNum is the next page to request: onRefresh resets
 * it to 1 and each successful page adds one. The receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.mine.buyviponline.adapter.OrderVipListAdapter;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.module.order.OrderListPresenter;
import com.brivomex.imaster.exhibit.module.order.OrderListView;
import com.brivomex.imaster.exhibit.module.order.presenter.OrderListPresenterImpl;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 我的订单
 */
public class OrderVipListActivity extends EFBaseActivity implements OrderListView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private View mEmptyView;
    private OrderVipListAdapter mAdapter;
    private OrderListPresenter mPresenter;
    /**
     * The adapter is built with this instance, so first-page results clear and refill it in place
     * rather than replacing it.
     */
    private final List<IncrementOrMembersListBean> mDataSource = new ArrayList<>();
    /**
     * Next page to ask for, starting at 1: after page 1 loads it becomes 2, so the next load-more
     * asks for page 2.
     */
    private int pageNum = 1;

    /**
     * Reloads from page 1 whenever the "com.buy.order.finish.success" broadcast arrives.
     */
    private final BroadcastReceiver orderChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_vip_list);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.buy_vip_online_my_order), true)
                .setNavigationOnClickListener(v -> finish());
        mRecyclerView = findViewById(R.id.rv_order_vip_list);
        mRefreshView = findViewById(R.id.srl_order_vip_list);
        mEmptyView = findViewById(R.id.ll_none_data_root);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderVipListAdapter(this, mDataSource);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshListener(this);
        mPresenter = new OrderListPresenterImpl(this);
        BroadcastHelper.getInstance().register(this, orderChangedReceiver, "com.buy.order.finish.success");
        // The first load takes the same path as pull-to-refresh, so the spinner shows and page 1
        // is requested.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mRefreshView.setRefreshing(true);
        mPresenter.loadOrders(pageNum);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum only advances on success, so after a failed page the next request asks for that
        // same page again.
        mPresenter.loadOrders(pageNum);
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int currentIndex, boolean isFirstPage, String msg) {
        mRefreshView.setRefreshing(false);
        // A failed first page shows the message as a toast; a failed later page puts the adapter's
        // load-more footer into its failed state instead.
        if (isFirstPage) {
            showToast(msg);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isReload) {
        mRefreshView.setRefreshing(false);
        // Old rows are dropped so an empty result after a refresh leaves no stale orders on
        // screen.
        mDataSource.clear();
        mAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isReload, boolean hasMore, Collection dataList) {
        mRefreshView.setRefreshing(false);
        mEmptyView.setVisibility(View.GONE);
        mDataSource.clear();
        mDataSource.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        // hasMore chooses between allowing another load-more and marking the end of the list.
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        pageNum++;
    }

    @Override
    public void onLoadMoreDataSuccess(int currentIndex, boolean hasMore, Collection dataList) {
        // Later pages are appended through the adapter rather than by editing mDataSource
        // directly.
        mAdapter.addData(dataList);
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        pageNum++;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so a late broadcast no longer calls onRefresh on a
        // finished activity.
        BroadcastHelper.getInstance().unregister(orderChangedReceiver);
        super.onDestroy();
    }
}
