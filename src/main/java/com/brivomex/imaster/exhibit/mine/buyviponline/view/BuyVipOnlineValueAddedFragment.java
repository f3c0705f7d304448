/*
 * Lists value-added services, lets the user pick one, shows its price and opens the order form for
 * it. initView binds the views and creates the presenter with this fragment as its view.
 * initNewLogic relies on that binding, and it requests page 1 through loadIncrements. The
 * presenter answers through the MembersListView callbacks, which replace or extend mDataSource or
 * show errors. Scrolling to the end asks for more through onLoadMoreRequested, and the buy button
 * reads the recorded selection.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.mine.buyviponline.adapter.BuyVipOnlineAdapter;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.module.order.IncrementMembersPresenter;
import com.brivomex.imaster.exhibit.module.order.MembersListView;
import com.brivomex.imaster.exhibit.module.order.presenter.IncrementMembersPresenterImpl;
import com.brivomex.imaster.exhibit.module.order.listener.ItemClickListener;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.CurrencyFormatter;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 增值服务界面
 */

public class BuyVipOnlineValueAddedFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, MembersListView {

    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;

    private List<IncrementOrMembersListBean> mDataSource = new ArrayList<>();
    private IncrementMembersPresenter mPresenter;
    private BuyVipOnlineAdapter mAdapter;

    /**
     * Page number passed to loadIncrements. getData resets it to 1, and successful loads move it
     * forward.
     */
    private int pageStart = 1;
    /**
     * Row highlighted before the latest click, passed to selectItem so the adapter can clear it.
     * It starts at 0, so the first click passes 0 as the old row.
     */
    private int mSelectedIndex = 0;
    /**
     * Row the user chose, or -1 while nothing has been chosen; the buy button will not continue
     * while it is -1.
     */
    private int mSelectIndexNow = -1;

    @Override
    public int layoutResId() {
        return R.layout.fragment_buy_vip_online;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new IncrementMembersPresenterImpl(this);
        isShowRefreshLayout(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initNewLogic() {
        initRecycler();
        initAdapter();
        getData();
    }

    private void getData() {
        // Used for the first load and also as the retry action of the network error view.
        showRefreshView();
        pageStart = 1;
        mPresenter.loadIncrements(pageStart);
    }

    private void initAdapter() {
        mAdapter = new BuyVipOnlineAdapter(mContext, mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The load-more listener is registered first, so the adapter can turn load-more off when
        // the first rows do not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // RecyclerView accepts setHasStableIds only before the adapter has observers, so this must
        // come before setAdapter.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击选择套餐
                StatisticsHelper.clickSelectPackage(App.getInstance());
                mSelectIndexNow = position;
                // Example: click row 1, then row 3. The calls are selectItem(0, 1) and then
                // selectItem(1, 3). After that mSelectedIndex is 3, and the total shows item 3's
                // getAmountPaid formatted through CurrencyFormatter.
                mAdapter.selectItem(mSelectedIndex, position);
                mSelectedIndex = position;
                tvBuyVipTotalAmount.setText(CurrencyFormatter.formatCurrency(String.valueOf(mDataSource.get(position).getAmountPaid())));
            }
        });
    }

    public void setPresenter(Object presenter) {

    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true); //固定大小
        setTopSpaceVisible(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list and price views and removes the buy button listener.
        unbinder.unbind();
    }

    @Override
    public void refreshData() {
        closeRefreshView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isFirstPage, boolean hasMore, Collection data) {
        closeRefreshView();
        hiddenEmptyView();
        // The list is replaced rather than appended, so loading the first page again never
        // duplicates rows.
        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();
        // When hasMore is false, load-more is ended; when it is true, load-more stays open for
        // onLoadMoreRequested.
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // pageStart moves forward here only when the presenter reports that the result was not the
        // first page.
        if (!isFirstPage) {
            pageStart++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int page, boolean hasMore, Collection data) {
        // An empty page ends the list and hides the footer. hasMore is not read here.
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            pageStart++;
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isFirstPage) {
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int resultCode, boolean isFirstPage, String throwableStr) {
        closeRefreshView();
        // A failure during a reload only closes the refresh indicator.
        if (!isReload) {
            if (isFirstPage) {
                // With nothing loaded yet, a full error view appears with a retry from page 1.
                // With data already shown, only a toast appears and the old list stays.
                if (CollectionUtils.isEmpty(mDataSource)) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    showToast("刷新数据失败");
                }
            } else {
                // A failed later page marks the footer as failed, so the adapter can offer the
                // load again.
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page number held in pageStart, which each non-empty successful load
        // advances by one.
        mPresenter.loadIncrements(pageStart);
    }

    @OnClick({R.id.tv_go_buy_vip_now})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_go_buy_vip_now) {
            // Fast repeated taps are dropped before any statistics are recorded or any screen is
            // opened.
            if (ClickUtils.isFastDoubleClick()) {
                //do nothing
            } else {
                StatisticsHelper.clickBuyPackage(App.getInstance());
                if (mSelectIndexNow == -1) {
                    // The format string receives the added-benefits name, so the toast asks the
                    // user to choose one of those.
                    showToast(String.format(getString(R.string.buy_vip_online_toast_select_one), getString(R.string.mine_vip_added_benefits)));
                } else {
                    // Passes the chosen item from mDataSource to the order form.
                    FillOrderVipActivity.start(mContext, mDataSource.get(mSelectIndexNow));
                }
            }
        }
    }

    @BindView(R.id.prv_buy_vip_online)
    RecyclerView mRecyclerView;
    @BindView(R.id.buy_vip_total_amount)
    TextView tvBuyVipTotalAmount;
}
