/*
 * Shows collected audience members as a paged vertical list. initNewLogic builds the recycler and
 * adapter, then getData asks CollectionPresenterImpl for page 1. The presenter answers through the
 * CollectionAudienceView callbacks, which fill the list, show the empty layout or show an error.
 * pageNum is the next page to request: refresh resets it to 1, it advances after each page that
 * brings data, and the adapter's load-more hook requests it when the user scrolls to the end.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.kotlin.adapter.AudienceMineAdapter;
import com.brivomex.imaster.exhibit.model.response.AudienceListData;
import com.brivomex.imaster.exhibit.ui.collection.CollectionAudienceView;
import com.brivomex.imaster.exhibit.ui.collection.CollectionPresenter;
import com.brivomex.imaster.exhibit.ui.collection.presenter.CollectionPresenterImpl;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *
 * 观众
 */
public class CollectionAudienceFragment extends EFBaseDataFragment implements CollectionAudienceView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.collection_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_none_data_root)
    AutoLinearLayout llNoneDataRoot;

    private Unbinder unbinder;

    private AudienceMineAdapter mAdapter;
    /**
     * Next page to request, starting at 1.
     */
    private int pageNum = 1;
    /**
     * Backing list given to the adapter; first-page results replace its contents in place rather
     * than swapping in a new list.
     */
    private List<AudienceListData> mDataSource = new ArrayList<>();
    private CollectionPresenter mPresenter;

    public void setPresenter(Object presenter) {

    }

    @Override
    public int layoutResId() {
        return R.layout.activity_visitor_collection;
    }

    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is given this fragment as its view, so results come back through the
        // onLoad callbacks below.
        mPresenter = new CollectionPresenterImpl(this);

        setTopSpaceVisible(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initNewLogic() {
        // The layout manager and adapter must exist before getData, because the result callbacks
        // call mAdapter.
        initRecycler();
        initAdapter();
        getData();
    }


    private void getData() {
        showRefreshView();
        pageNum = 1;
        mPresenter.loadAudiences(pageNum);
    }

    private void initAdapter() {
        mAdapter = new AudienceMineAdapter(mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more stays off while the loaded items do not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
        // 设置条目点击事件
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Reads the item at the tapped position; a null entry is ignored instead of opening
            // the detail screen.
            AudienceListData element = (AudienceListData) mAdapter.getData().get(position);
            if (element != null) {
                IntentUtils.intentToVisitorDetail(getActivity(), element.getId());
            }
        });
    }

    private void initRecycler() {
        // 设置recycleView的布局管理
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BroadcastHelper.getInstance().unregister(mReceiver);
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests pageNum, which already points past the last loaded page; for example, after a
        // non-pull first load succeeds pageNum is 2, so this asks for page 2.
        mPresenter.loadAudiences(pageNum);
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int code, boolean isFirstPage, String errorMsg) {
        closeRefreshView();

        // A failed reload leaves the screen as it is.
        if (isReload) {
            return;
        }

        // A failure on page 1 shows the network error view, whose retry runs getData from page 1.
        // A later page only marks load-more as failed, and since pageNum was not advanced the
        // retry asks for the same page.
        if (isFirstPage) {
            showNetErrorView(view -> getData());
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isPull) {
        closeRefreshView();
        llNoneDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isPull, boolean haveMoreData, Collection data) {
        closeRefreshView();
        hiddenEmptyView();
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();

        if (!haveMoreData) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // Pull results leave pageNum alone; a normal first load moves it from 1 to 2.
        if (!isPull) {
            pageNum++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int pageIndex, boolean haveMoreData, Collection data) {
        // An empty page ends paging whatever haveMoreData says, and pageNum only moves when a page
        // brings items.
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            pageNum++;
        }
    }


    @Override
    public void refreshData() {
        getData();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.collection.success", intent.getAction())) {
                pageNum = 1;
                initData();
            }
        }
    };
}
