/*
 * Shows the exhibition news list with pull-to-refresh. onCreate wires the list and adapter,
 * creates the presenter, turns the spinner on and starts the first load. Each load asks the
 * presenter for page 0 with the stored token. The presenter answers through onNewsLoaded or
 * onNewsFailed, which stop the spinner and switch between the list, the empty view and a retryable
 * error view. Tapping an item opens its detail page.
 */
package com.brivomex.imaster.exhibit.news.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.APIWebDetailActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.index.adapter.IndexNewsThreeAdapter;
import com.brivomex.imaster.exhibit.model.response.NewsData;
import com.brivomex.imaster.exhibit.news.NewsPresenter;
import com.brivomex.imaster.exhibit.news.NewsView;
import com.brivomex.imaster.exhibit.news.presenter.NewsPresenterImpl;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 展会资讯列表
 */
public class ExhibitionNewsActivity extends EFBaseActivity implements NewsView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mRefreshView;
    private IndexNewsThreeAdapter mAdapter;
    private NewsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_news);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.title_exhibition_news), true)
                .setNavigationOnClickListener(v -> finish());
        mRefreshView = findViewById(R.id.srl_news_refresh);
        RecyclerView recyclerView = findViewById(R.id.rv_news);
        mRefreshView.setColorSchemeColors(ThemeUtils.getThemeColor());
        mRefreshView.setOnRefreshListener(this);
        // The adapter starts on an empty list so the RecyclerView can render before the first
        // response replaces it.
        mAdapter = new IndexNewsThreeAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are dropped when they follow the last one too quickly or when there is no
            // network, so a detail page is not opened twice or offline.
            if (ClickUtils.isFastClick() || !ClickUtils.checkNetwork(this)) {
                return;
            }
            NewsData data = mAdapter.getItem(position);
            // Items without an id cannot open a detail page and are ignored.
            if (data != null && data.getId() != null) {
                APIWebDetailActivity.startNewsDetailWithShare(this, data.getId(), data.getCoverIcon(), data.getTitle());
            }
        });
        mPresenter = new NewsPresenterImpl(this);
        // Calling onRefresh directly does not show the SwipeRefreshLayout spinner, so it is
        // switched on by hand first; the retry handler does the same.
        mRefreshView.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Always page 0, so each refresh replaces the whole list rather than appending to it.
        mPresenter.loadNews(0, SharePreferHelper.getToken());
    }

    @Override
    public void onNewsFailed(int type) {
        mRefreshView.setRefreshing(false);
        showNetErrorView(v -> {
            mRefreshView.setRefreshing(true);
            onRefresh();
        });
    }

    @Override
    public void onNewsLoaded(int type, List<NewsData> data) {
        mRefreshView.setRefreshing(false);
        if (CollectionUtils.isEmpty(data)) {
            // Old items are cleared as well, so stale news does not stay behind the empty view.
            mAdapter.setNewData(new ArrayList<>());
            showNoneDataView();
        } else {
            hiddenEmptyView();
            mAdapter.setNewData(data);
        }
    }
}
