/*
 * Lists a plan's VR booths in a three-column grid, ten per page, and opens a booth's VR page in
 * the web view when it is tapped. onCreate binds views, reads the plan id, creates the presenter
 * and adapter and asks for the first page. The presenter replies through the ExhibitorListView
 * callbacks, which fill the shared list and advance page. Further pages come from the adapter's
 * load-more listener, which asks for whatever page currently holds.
 */
package com.brivomex.imaster.exhibit.mine.businesshall.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.mine.businesshall.adapter.BusinessHallAdapter;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.module.exhibitor.ExhibitorListView;
import com.brivomex.imaster.exhibit.module.exhibitor.ExhibitorPagePresenter;
import com.brivomex.imaster.exhibit.module.exhibitor.presenter.AllExhibitorPresenter;
import com.brivomex.imaster.exhibit.widget.EFFooterLayout;
import com.brivomex.imaster.jingdong.R;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BusinessHallMoreActivity extends EFBaseActivity implements ExhibitorListView {

    private ExhibitorPagePresenter presenter;

    private String navigatePlanId;

    /**
     * Backing list shared with the adapter: the first page replaces its contents and later pages
     * are appended.
     */
    private List<ExhibitorListData> list = new ArrayList<>();

    /**
     * Next page to request, starting at 1. It advances after any page that is not the last, so a
     * first page with more to come leaves it at 2.
     */
    private int page = 1;

    private BusinessHallAdapter adapter;

    @BindView(R.id.vr_recycler)
    RecyclerView mRecyclerView;

    private void initAdapter() {
        adapter = new BusinessHallAdapter(this, list);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3,
                ClickUtils.dp2px(this, 6.0F), false);
        mRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // This grid scrolls by itself, so paging hangs off the adapter's load-more listener, which
        // reads page when it fires.
        adapter.setOnLoadMoreListener(() -> presenter.loadExhibitors(navigatePlanId, page, 10));
        mRecyclerView.setAdapter(adapter);
        // Opens the tapped booth's VR URL under a fixed VR title; the empty check keeps a tap from
        // indexing an empty list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<ExhibitorListData> list = adapter.getData();
            if (CollectionUtils.isEmpty(list)) {
                return;
            }

            ExhibitorListData data = list.get(position);
            if (data != null) {
                EFWebViewActivity.startWebView(this, data.getVrUrl(), "VR展台");
            }
        });
    }

    private void loadFirstPage() {
        showLoadingView();
        presenter.loadExhibitors(navigatePlanId, page, 10);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        navigatePlanId = intent.getStringExtra("navigatePlanId");
    }

    private void initPresenter() {
        presenter = new AllExhibitorPresenter(this);
    }

    private void initToolbar() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, "VR展台", true).setNavigationOnClickListener(view -> finish());
    }

    /**
     * Views are bound before the toolbar and adapter are set up, and the presenter exists before
     * loadFirstPage sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hall_more);
        ButterKnife.bind(this);

        initToolbar();
        readIntentExtras();
        initPresenter();
        initAdapter();
        loadFirstPage();
    }

    /**
     * Replaces the list with the first page. Example: isLastPage false and hasMore true marks
     * load-more complete and sets page to 2; hasMore false ends load-more and adds a footer;
     * isLastPage true ends load-more and keeps page at 1.
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isLastPage, boolean hasMore, Collection data) {
        hiddenEmptyView();

        list.clear();
        list.addAll(data);
        adapter.setNewData(list);
        if (isLastPage) {
            adapter.loadMoreEnd();
        } else {
            if (hasMore) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(true);
                adapter.addFooterView(new EFFooterLayout(this));
            }
        }

        if (!isLastPage) {
            page++;
        }
    }

    /**
     * Shows the no-data view whatever the flag holds.
     */
    @Override
    public void onLoadFirstDataEmpty(boolean isEmpty) {
        showNoneDataView();
    }

    /**
     * Appends the page and advances page on every success; when no more pages are reported, it
     * ends load-more and adds a footer.
     */
    @Override
    public void onLoadMoreDataSuccess(int size, boolean hasMore, Collection c) {
        list.addAll(c);
        adapter.setNewData(list);

        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
            adapter.addFooterView(new EFFooterLayout(this));
        }

        page++;
    }

    /**
     * Reloads are ignored. With no items listed, the network error view appears, and its retry
     * asks again for the current page only when the network is up, otherwise it shows a toast;
     * with items listed, the adapter marks load-more as failed.
     */
    @Override
    public void onLoadDataFailed(boolean isReload, int message, boolean isFirstPage, String errorMsg) {
        if (isReload)
            return;

        if (adapter == null || CollectionUtils.isEmpty(adapter.getData())) {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkAvailable(BusinessHallMoreActivity.this)) {
                        presenter.loadExhibitors(navigatePlanId, page, 10);
                    } else {
                        showToast(getResources().getString(R.string.toast_nouse));
                    }
                }
            });
        } else {
            if (adapter != null)
                adapter.loadMoreFail();
        }
    }

}
