/*
 * Shows the user's collected exhibitors in a paged list. Loading goes through CollectionPresenter,
 * which answers through the CollectionExhibitView callbacks for first-page success, empty and
 * failure, and for further pages. pageStart holds the next page to ask for: getData resets it to 1
 * and each successful page moves it on. The page registers with the host activity as a filter
 * listener, and a list tagged TAG_INDEX_EXHIBITOR switches loading to the filtered request. A
 * "com.collection.exhibitor.success" broadcast reloads from page 1. The receiver is registered in
 * onActivityCreated and unregistered in onDestroyView.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.kotlin.adapter.ExhibitorMineAdapter;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.ui.collection.CollectionExhibitView;
import com.brivomex.imaster.exhibit.ui.collection.CollectionPresenter;
import com.brivomex.imaster.exhibit.ui.collection.presenter.CollectionPresenterImpl;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.ListUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.lzy.imagepicker.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 我的收藏
 */
public class CollectionExhibitorFragment extends EFBaseDataFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, CollectionExhibitView, FilterActionListener {

    @BindView(com.brivomex.imaster.jingdong.R.id.rv_mine_collection_exhibitor)
    RecyclerView mRecyclerView;
    /**
     * This and the next two tool texts are set INVISIBLE in initView, so they keep their space but
     * are not shown.
     */
    @BindView(com.brivomex.imaster.jingdong.R.id.tv_main_tool_guanzhudu)
    TextView    mTvGuanZhuDu;
    @BindView(com.brivomex.imaster.jingdong.R.id.tv_main_tool_video)
    TextView    mTvVideo;
    @BindView(com.brivomex.imaster.jingdong.R.id.tv_main_tool_az)
    TextView    mTvAZ;
    /**
     * The id comes from the imported imagepicker R class, while the other views use the app's R.
     */
    @BindView(R.id.ll_none_data_root)
    AutoLinearLayout llNoneDataRoot;

    private ExhibitorMineAdapter mAdapter;
    private LinearLayoutManager  layoutManager;
    //数据源
    private List<ExhibitorListData> mDataSource = new ArrayList<>();

    private CollectionPresenter   mPresenter;
    /**
     * Next page to request, starting at 1.
     */
    private int                   pageStart  = 1;
    private Unbinder              unbinder;
    /**
     * A null or empty value means unfiltered loading. It is set by the list overload of onAction
     * and cleared by resetFilter.
     */
    private List<FilterExhibitorData> mFilterData;

    @Override
    public int layoutResId() {
        return com.brivomex.imaster.jingdong.R.layout.fragment_mine_collection_exhibitor;
    }

    @Override
    public void initData() {

    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void initView(View view) {
        // Views must be bound before the visibility calls below use them.
        unbinder = ButterKnife.bind(this, view);

        mTvGuanZhuDu.setVisibility(View.INVISIBLE);
        mTvVideo.setVisibility(View.INVISIBLE);
        mTvAZ.setVisibility(View.INVISIBLE);

        // Registration only happens when hosted by the collection activity. Otherwise filter
        // results never reach this page.
        if (getActivity() instanceof CollectionExhibitorActivity) {
            ((CollectionExhibitorActivity) getActivity()).addFilterListener(this);
        }

        mPresenter = new CollectionPresenterImpl(this);
        setTopSpaceVisible(View.GONE);// 不要空白间隔
    }

    /**
     * The order matters. The adapter needs the layout manager's RecyclerView, and it must exist
     * before any load callback touches mAdapter.
     */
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
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initAdapter() {
        mAdapter = new ExhibitorMineAdapter(mDataSource);
        mAdapter.setShowVip(true);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        //展商列表单项点击跳转 展商详情
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExhibitorListData data = mAdapter.getData().get(position);
            if (data == null) {
                return;
            }
            String id = mAdapter.getData().get(position).getActorId();
            if (id == null) {
                return;
            }
            IntentUtils.intentToExhibitorDetailById(mContext, id);
        });
    }

    /**
     * Reuses onLoadMoreRequested with pageStart 1, so a refresh keeps any active filter.
     */
    private void getData() {
        showRefreshView();
        pageStart = 1;
        onLoadMoreRequested();
    }

    @Override
    public void refreshData() {
        getData();
    }

    /**
     * Any matching broadcast reloads from page 1, which replaces the list on success.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.collection.exhibitor.success",
                    intent.getAction())) {
                //刷新当前页面数据
                getData();
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        BroadcastHelper.getInstance().register(mContext, mReceiver,
                "com.collection.exhibitor.success");
    }

    /**
     * Picks the request by filter state. An empty filter calls loadExhibitors, and any items call
     * loadExhibitorsByFilter, both with the current pageStart.
     */
    @Override
    public void onLoadMoreRequested() {
        if (CollectionUtils.isEmpty(mFilterData)) {
            mPresenter.loadExhibitors(pageStart);
        } else {
            mPresenter.loadExhibitorsByFilter(pageStart, mFilterData);
        }
    }

    /**
     * Title results are ignored by this page.
     */
    @Override
    public void onAction(String tag, int action, String data) {

    }

    /**
     * Only the exhibitor tag is taken. The list is stored by reference and loading restarts at
     * page 1 without the refresh indicator that getData shows.
     */
    @Override
    public void onAction(String tag, int action, List<FilterExhibitorData> data) {
        if (!TextUtils.isEmpty(tag) && tag.equals("TAG_INDEX_EXHIBITOR")) {
            mFilterData = data;
            pageStart = 1;
            onLoadMoreRequested();
        }
    }

    @OnClick(com.brivomex.imaster.jingdong.R.id.iv_main_tool_filter)
    public void onHandleFilter(final View view) {
        // mContext is the host screen. Only the collection activity can start filtering, so under
        // any other host the click does nothing.
        if (mContext == null) {
            return;
        }

        if (mContext instanceof CollectionExhibitorActivity) {
            ((CollectionExhibitorActivity) mContext).startFilter();
        }
    }

    /**
     * Clears the shared list in place without reloading. The next request through
     * onLoadMoreRequested is then unfiltered.
     */
    public void resetFilter() {
        if (mFilterData != null) {
            mFilterData.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with the register call in onActivityCreated. The views are unbound here too, so
        // no view is used after this.
        BroadcastHelper.getInstance().unregister(mReceiver);
        unbinder.unbind();
    }

    /**
     * A reload failure only closes the indicator. A first-page failure with nothing shown offers a
     * retry view that calls getData. With data already shown, it only toasts and keeps the old
     * rows. A later-page failure puts the adapter into its load-more failed state.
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

    /**
     * Shows the empty layout and hides the list. mDataSource is left as it was.
     */
    @Override
    public void onLoadFirstDataEmpty(boolean isLoadMore) {
        closeRefreshView();
        llNoneDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Replaces all rows. A false isEmpty ends paging and a true one keeps load-more open.
     * pageStart advances only when isLoadMore is false: after getData it goes from 1 to 2, so the
     * next scroll asks for page 2.
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isLoadMore, boolean isEmpty, Collection dataSource) {
        closeRefreshView();
        hiddenEmptyView();
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        mAdapter.notifyDataSetChanged();
        if (!isEmpty) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!isLoadMore) {
            pageStart++;
        }
    }

    /**
     * An empty page ends paging with the "no more" footer hidden. Otherwise rows are appended and
     * pageStart advances.
     */
    @Override
    public void onLoadMoreDataSuccess(int state, boolean isEmpty, Collection dataSource) {
        if (ListUtils.isEmpty(dataSource)) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.addData(dataSource);
            mAdapter.loadMoreComplete();
            pageStart++;
        }
    }

}
