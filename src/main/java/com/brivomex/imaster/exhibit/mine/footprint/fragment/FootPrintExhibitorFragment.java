/*
 * Shows the user's paged exhibitor footprint list and opens an exhibitor's detail page on tap.
 * initView creates the presenter and binds the views, and initNewLogic needs both before it sets
 * up the list and requests page 1. The presenter answers through the ExhibitorFootprintView
 * callbacks, which replace or append rows and advance page. onLoadMoreRequested sends page, the
 * next page to request, with a page size of 10.
 */
package com.brivomex.imaster.exhibit.mine.footprint.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.kotlin.adapter.ExhibitorMineAdapter;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.footprint.ExhibitorFootprintView;
import com.brivomex.imaster.exhibit.footprint.FootprintPresenter;
import com.brivomex.imaster.exhibit.footprint.impl.FootprintListPresenter;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FootPrintExhibitorFragment extends EFBaseDataFragment implements
    BaseQuickAdapter.RequestLoadMoreListener, ExhibitorFootprintView {

    @BindView(R.id.rv_mine_foot_exhibitor)
    RecyclerView mRecyclerView;
    private ExhibitorMineAdapter mAdapter;
    private List<ExhibitorListData> mDataSource = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request. getData resets it to 1, and each successful load that advances it
     * moves it on by one.
     */
    private int page = 1;
    private int pageSize = 10;
    private FootprintPresenter mPresenter;

    Unbinder unbinder;

    private void getData() {
        showRefreshView();
        page = 1;
        mPresenter.loadExhibitors(page, pageSize);
    }


    private void initAdapter() {
        mAdapter = new ExhibitorMineAdapter(mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on null entries, or on entries with no actor id, do nothing. Otherwise the
            // whole entry is handed to IntentUtils to open the exhibitor detail page.
            ExhibitorListData data = (ExhibitorListData) mAdapter.getData().get(position);
            if (data == null) {
                return;
            }
            if (data.getActorId() == null) {
                return;
            }
            IntentUtils.intentToExhibitorDetail(mContext, data);
        });
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }


    @Override
    public void initData() {
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void initNewLogic() {
        // Order matters: the adapter needs the recycler for its load-more listener, and getData
        // needs the adapter for the result callbacks.
        initRecycler();
        initAdapter();
        getData();
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_foot_exhibitor;
    }

    @Override
    public void initView(View view) {
        mPresenter = new FootprintListPresenter(this);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int errorCode, boolean isFirstPage, String errorMessage) {
        closeRefreshView();
        if (isReload) {
            return;
        }
        if (isFirstPage) {
            showNetErrorView(v -> {
                getData();
            });
        } else {
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void onLoadFirstDataEmpty(boolean isRefresh) {
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isRefresh, boolean hasMore, Collection data) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!isRefresh) {
            page++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int page, boolean hasMore, Collection data) {
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.addData(data);
        mAdapter.loadMoreComplete();
        this.page++;
    }


    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadExhibitors( page, pageSize);
    }
}
