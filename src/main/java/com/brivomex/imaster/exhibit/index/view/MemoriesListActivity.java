/*
 * Shows a paged, pull-to-refresh list of records and acts as the view callback of a list
 * presenter. onCreate binds the views, builds the presenter, reads a list type from the intent,
 * starts the first load, and then wires the adapter and RecyclerView. Presenter callbacks feed
 * results back: a first-page success replaces the list and a load-more success appends to it. A
 * shared page counter advances after successful pages, so the next scroll-to-end or retry asks for
 * the right page. Pull-to-refresh resets the counter to 1, and scrolling to the end requests
 * whatever page the counter holds.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.content.Context;
import android.content.Intent;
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
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.home.VideoListView;
import com.brivomex.imaster.exhibit.home.HomeBasePresenter;
import com.brivomex.imaster.exhibit.home2.JdQueryListPresenter;
import com.brivomex.imaster.exhibit.index.adapter.MemoriesListAdapter;
import com.brivomex.imaster.exhibit.model.response.Records;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 往届列表
 */
public class MemoriesListActivity extends EFBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, VideoListView {


    @BindView(R.id.rv_memories_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_memories_recycler_refresh)
    SwipeRefreshLayout mRefreshView;
    private int themeColor;
    private MemoriesListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Handed to the adapter at construction; cleared and refilled with each first-page result.
     */
    private List<Records> records = new ArrayList<Records>();
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh, and grows by one after a
     * first-page success that is not a load-more, or after a non-empty load-more page.
     */
    private int page = 1;
    private HomeBasePresenter presenter;
    private int type;

    private void initAdapter() {
        adapter = new MemoriesListAdapter(records, this);
        adapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter detect scrolling near the end and call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }

        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> view.getId());
    }

    private void loadFirstPage() {
        showRefreshing();
        // Uses the current counter, which is 1 on first creation but may already be higher when
        // this runs as the retry from the network error view.
        presenter.loadPage(page, type);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void hideRefreshing() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);

        }
    }

    private void showRefreshing() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(true);
        }
    }

    /**
     * 启动Activity
     *
     * @param context
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MemoriesListActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    private void setupToolbar(int color) {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.meetingList), true).setNavigationOnClickListener(v -> finish());
        setSubTitleEnable(true);
        // mRefreshView is non-null here because ButterKnife.bind runs before initView in onCreate.
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setEnabled(true);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void initPresenter() {
        presenter = new JdQueryListPresenter(this);
    }

    private void initView() {
        themeColor = ThemeUtils.getThemeColor();
        setupToolbar(themeColor);
    }

    private void obtainIntentData() {
        // Picks the default used when the intent has no "TYPE" extra, and the default depends on
        // which base API address is configured. start() always puts "TYPE", so the default applies
        // only to launches that bypass it.
        if (API.BASE_API.contains("test-izt")) {
            type = getIntent().getIntExtra("TYPE", 34);
        } else {
            type = getIntent().getIntExtra("TYPE", 49);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memories_list);

        // Binding must come first: initView and loadFirstPage both touch mRefreshView.
        unbinder = ButterKnife.bind(this);
        initPresenter();
        obtainIntentData();
        initView();
        loadFirstPage();

        initAdapter();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which is why showRefreshing and hideRefreshing
        // null-check mRefreshView before use.
        unbinder.unbind();
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int page, boolean isFirstPage, String msg) {
        hideRefreshing();
        // A failed reload only stops the spinner. A failed first page swaps in the network error
        // view, whose retry reruns loadFirstPage. A failed later page marks the load-more footer
        // as failed.
        if (!isReload) {
            if (isFirstPage) {
                showNetErrorView(v -> loadFirstPage());
            } else {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * 加载首页数据为空
     *
     * @param isLoadMore
     */
    @Override
    public void onLoadFirstDataEmpty(boolean isLoadMore) {
        hideRefreshing();
        // Makes the content view visible again before the empty-data view is shown.
        View contentView = getContentView();
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        showNoneDataView();
    }

    /**
     * 获取首页数据成功
     *
     * @param isLoadMore
     * @param hasMore
     * @param collection
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isLoadMore, boolean hasMore, Collection collection) {
        hideRefreshing();
        hiddenEmptyView();
        records.clear();
        records.addAll(collection);

        // The adapter receives the incoming collection itself, while records keeps its own copy of
        // the same elements.
        adapter.setNewData((List) collection);
        // Without more data the footer shows its end state; otherwise load-more completes so the
        // next scroll can request again.
        if (!hasMore) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // For example, onRefresh sets page to 1 and a successful first page raises it to 2, so the
        // next scroll-to-end asks for page 2.
        if (!isLoadMore) {
            page += 1;
        }
    }

    /**
     * 获取分页数据成功
     *
     * @param currentPage 当前page
     * @param isLoadMore
     * @param collection
     */
    @Override
    public void onLoadMoreDataSuccess(int currentPage, boolean isLoadMore, Collection collection) {
        hideRefreshing();
        // An empty page ends paging without moving the counter. A non-empty page is appended and
        // advances it; for example, after page 2 loads, the counter becomes 3.
        if (CollectionUtils.isEmpty(collection)) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(collection);
            adapter.loadMoreComplete();
            page += 1;
        }
    }

    //上拉加载更多
    @Override
    public void onLoadMoreRequested() {
        presenter.loadPage(page, type);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Reset before the request so the presenter fetches the first page; the list is replaced
        // when onLoadFirstDataSuccess arrives.
        page = 1;
        presenter.loadPage(page, type);
    }
}
