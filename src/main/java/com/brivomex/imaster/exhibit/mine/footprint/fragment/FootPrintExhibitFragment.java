/*
 * Shows the user's paged exhibit footprint list and opens an exhibit's detail page on tap.
 * initView creates the presenter and binds the views, and initNewLogic needs both before it sets
 * up the list and requests page 1. The presenter reports back through the ExhibitFootprintView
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
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.kotlin.adapter.ExhibitSessionAdapter;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.footprint.ExhibitFootprintView;
import com.brivomex.imaster.exhibit.footprint.FootprintPresenter;
import com.brivomex.imaster.exhibit.footprint.impl.FootprintListPresenter;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FootPrintExhibitFragment extends EFBaseDataFragment implements
    ExhibitFootprintView,
    BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rv_mine_collection_exhibit)
  RecyclerView mRecyclerView;
  private LinearLayoutManager mLayoutManager;
  private BaseQuickAdapter mAdapter;
  private List<HomeRecommendExhibit> mDataSource = new ArrayList<>();
  /**
   * Next page to request. getData resets it to 1, and each successful load that advances it moves
   * it on by one.
   */
  private int page = 1;
  private int pageSize = 10;
  private FootprintPresenter mPresenter;
  Unbinder unbinder;

  private void getData() {
    showRefreshView();
    page = 1;
    mPresenter.loadExhibits(page, pageSize);
  }

  private void initAdapter() {
    mAdapter = new ExhibitSessionAdapter(mDataSource);
    mAdapter.openLoadAnimation();
    mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Taps on null entries are ignored. Deleted or disabled exhibits show the same toast and do
      // not open the detail page.
      HomeRecommendExhibit exhibit = (HomeRecommendExhibit) mAdapter.getData().get(position);
      if (exhibit == null) {
        return;
      }
      if (exhibit.getDeleted()) {
        showToast("此展品已下架");
        return;
      }
      if (!exhibit.getEnabled()) {
        showToast("此展品已下架");
        return;
      }
      ExhibitDetailActivity.start(getContext(),
          exhibit.getExhibitorId(), exhibit.getProductId());
    });
  }


  private void initRecycler() {
    mLayoutManager = new LinearLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL,
        false);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setHasFixedSize(true);
  }


  @Override
  public void initData() {
  }

  public void setPresenter(Object presenter) {

  }

  @Override
  public void initNewLogic() {
    // Order matters: the adapter needs the recycler for its load-more listener, and getData needs
    // the adapter for the result callbacks.
    initRecycler();
    initAdapter();
    getData();
  }

  @Override
  public int layoutResId() {
    return R.layout.fragment_mine_collection_exhibit;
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
  public void onLoadDataFailed(boolean isReload, int errorCode, boolean isFirstPage,
      String errorMessage) {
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
    mPresenter.loadExhibits(page, pageSize);
  }

  @Override
  public void refreshData() {
    getData();
  }
}
