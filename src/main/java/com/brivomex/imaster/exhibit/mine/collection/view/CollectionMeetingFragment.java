/*
 * Shows the user's collected meetings in a list. The presenter is created with this page as its
 * CollectionExhibitorView. getData calls loadMeetings, and the first-page callback replaces the
 * list, while load-more requests go through loadExhibits with pageStart. Unlike the exhibitor
 * page, there is no filter handling and no broadcast receiver. An item click opens the meeting
 * detail screen built from the whole loaded list.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.converter.MeetingDataConverter;
import com.brivomex.imaster.exhibit.index.meeting.MeetingTimeAdapter;
import com.brivomex.imaster.exhibit.meeting.view.MeetingDetailActivity;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.ui.collection.CollectionExhibitorView;
import com.brivomex.imaster.exhibit.ui.collection.CollectionPresenter;
import com.brivomex.imaster.exhibit.ui.collection.presenter.CollectionPresenterImpl;
import com.brivomex.imaster.exhibit.utils.ListUtils;
import com.lzy.imagepicker.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 我的收藏
 */
public class CollectionMeetingFragment extends EFBaseDataFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, CollectionExhibitorView {

    @BindView(com.brivomex.imaster.jingdong.R.id.rv_mine_collection_meeting)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_none_data_root)
    AutoLinearLayout llNoneDataRoot;

    private MeetingTimeAdapter                              mAdapter;
    private LinearLayoutManager                             mLayoutManager;
    //数据源
    private List<MeetingResponse.DataListBean.ListDayBean.ListBean> mDataSource = new ArrayList<>();

    private CollectionPresenter mPresenter;
    /**
     * Next page for loadExhibits. getData resets it to 1 and each successful page moves it on.
     */
    private int                 pageStart = 1;
    private Unbinder            unbinder;

    @Override
    public int layoutResId() {
        return com.brivomex.imaster.jingdong.R.layout.fragment_mine_collection_meeting;
    }

    @Override
    public void initData() {

    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void initView(View view) {
        // Views must be bound before the presenter's callbacks can reach them.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new CollectionPresenterImpl(this);
        setTopSpaceVisible(View.GONE);// 不要空白间隔
    }

    @Override
    public void initNewLogic() {
        //1.初始化RecyclerView
        initRecycler();

        //2.初始化adapter
        initAdapter();

        //3.获取数据
        getData();
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * This page does not call disableLoadMoreIfNotFullPage, so load-more is not stopped on a short
     * first page.
     */
    private void initAdapter() {
        mAdapter = new MeetingTimeAdapter(mDataSource, true);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored, so the detail screen opens only once.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // The whole loaded list is converted and passed, not just the tapped item, and
                // position goes unused.
                MeetingDetailActivity.start(getActivity(), MeetingDataConverter.toDetailData( MeetingDataConverter.toMeetingBeans(mDataSource)), 1);
            }
        });
    }

    /**
     * Resets paging and reloads through loadMeetings, which takes no page number.
     */
    private void getData() {
        showRefreshView();
        pageStart = 1;
        mPresenter.loadMeetings();
    }

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Passes the current pageStart, which successful loads advance.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadExhibits(pageStart);
    }

    /**
     * Same handling as the exhibitor page. Reload failures only close the indicator, a first-page
     * failure shows the retry view or a toast, and a later-page failure sets the adapter's
     * load-more failed state.
     */
    @Override
    public void onLoadDataFailed(boolean isReload, int state, boolean isFirstPage,
                                 String errorMsg) {
        closeRefreshView();

        if (isReload) {
            return;
        }

        if (isFirstPage) {
            //提示网络错误
            if (ListUtils.isEmpty(mDataSource)) {
                showNetErrorView(view -> getData());
            } else {
                showToast("刷新数据失败");
            }
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isLoadMore) {
        // Hides the list and shows the empty layout, and mDataSource is left untouched.
        closeRefreshView();
        llNoneDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void onLoadFirstDataSuccess(boolean isLoadMore, boolean isEmpty, Collection dataSource) {
        closeRefreshView();
        hiddenEmptyView();
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        // Called before notifyDataSetChanged, so whatever it clears is reset before the rows are
        // rebound.
        mAdapter.clearLastDate();
        mAdapter.notifyDataSetChanged();
        // A false isEmpty ends paging and a true one keeps load-more open. pageStart advances only
        // when isLoadMore is false.
        if (!isEmpty) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!isLoadMore) {
            pageStart++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int state, boolean isEmpty, Collection dataSource) {
        // An empty page ends paging with loadMoreEnd's default footer. Otherwise rows are appended
        // and the page moves on.
        if (ListUtils.isEmpty(dataSource)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(dataSource);
            mAdapter.loadMoreComplete();
            pageStart++;
        }
    }

}
