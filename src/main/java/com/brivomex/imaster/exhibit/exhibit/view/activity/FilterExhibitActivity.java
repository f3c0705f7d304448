/*
 * Shows a paged list of exhibits found either by a keyword search or by conditions picked on a
 * separate filter page. onCreate reads dataType and filterCode, registers with CollectManager so
 * an outside filter button can call openFilter, and loads page 1. loadExhibits records the
 * requested page in pageNumber and picks the presenter query by dataType. Presenter callbacks run
 * on the UI thread and either replace the list for page 1 or append for later pages. A filter
 * result switches dataType to 12, and nothing switches it back.
 */
package com.brivomex.imaster.exhibit.exhibit.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitLinearAdapter;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.manager.CollectManager;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.presenter.ExhibitListView;
import com.brivomex.imaster.exhibit.presenter.ExhibitPresenter;
import com.brivomex.imaster.exhibit.presenter.impl.ExhibitListPresenterImpl;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 展品搜索结果/筛选结果列表（dataType 11：关键词 filterCode；12：筛选页的条件）
 */
public class FilterExhibitActivity extends EFBaseActivity implements ExhibitListView, CollectManager.ExhibitFilterListener {

    /**
     * Request code matched against the filter page's result in onActivityResult.
     */
    private static final int REQUEST_FILTER = 18;
    /**
     * Selects the tag-and-name query; any other dataType, including the default 0, uses the
     * keyword search.
     */
    private static final int DATA_TYPE_FILTER = 12;

    private int dataType;
    private String filterCode;
    /**
     * Last page asked for. Load-more asks for one more than this, and a failed later page steps it
     * back by one.
     */
    private int pageNumber = 1;
    /**
     * Replaced, not edited, by each filter result; it stays empty while searching by keyword.
     */
    private List<FilterExhibitorData> filterDataList = new ArrayList<>();
    /**
     * The same list object goes to the adapter at creation and on every first page, so click
     * positions index the rows on screen.
     */
    private final List<HomeRecommendExhibit> exhibits = new ArrayList<>();
    private ExhibitPresenter presenter;
    private ExhibitLinearAdapter adapter;

    public static void start(Context context, int dataType, String filterCode) {
        Intent intent = new Intent(context, FilterExhibitActivity.class);
        intent.putExtra("dataType", dataType);
        intent.putExtra("filterCode", filterCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_filter);
        dataType = getIntent().getIntExtra("dataType", 0);
        filterCode = getIntent().getStringExtra("filterCode");
        // Under an ActivityGroup parent the toolbar is hidden. Otherwise the keyword becomes the
        // subtitle, or an empty string when there is none.
        if (!(getParent() instanceof android.app.ActivityGroup)) {
            initCommonToolbar();
            initSubTitleName(filterCode == null ? "" : filterCode);
        } else {
            hiddenToolBar();
        }
        // Lets the search result page reach openFilter; onDestroy removes the registration only if
        // it still points here.
        CollectManager.getInstance().setExhibitFilter(this);
        presenter = new ExhibitListPresenterImpl(this);

        RecyclerView recyclerView = findViewById(R.id.rv_exhibit_filter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExhibitLinearAdapter(exhibits);
        // Asks for the page after the last one requested, e.g. pageNumber 2 loads page 3.
        adapter.setOnLoadMoreListener(() -> loadExhibits(pageNumber + 1), recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                HomeRecommendExhibit item = exhibits.get(position);
                ExhibitDetailActivity.start(FilterExhibitActivity.this, item.getExhibitorId(), item.getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                HomeRecommendExhibit item = exhibits.get(position);
                // Only the collection button reacts. The flag is inverted, so a collected exhibit
                // is removed and vice versa, and the collection id is sent for the removal case.
                if (view.getId() == R.id.ll_collection) {
                    presenter.changeCollectionState(!item.getCollected(), item.getCollectionId(),
                            AddCollectionRequest.SUBJECT_TYPE_PRODUCT, item.getId());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        showLoadingView();
        loadExhibits(1);
    }

    private void loadExhibits(int page) {
        pageNumber = page;
        if (dataType == DATA_TYPE_FILTER) {
            presenter.loadExhibitsByTagAndName(page, filterDataList, filterCode, "");
        } else {
            presenter.loadExhibitsBySearch(page, filterCode, "");
        }
    }

    @Override
    public void openFilter() {
        Intent intent = new Intent(this, FilterV2Activity.class);
        intent.putExtra("pageId", 11);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter page or missing data leaves the list as it is; a missing condition
        // list counts as no conditions.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            List<FilterExhibitorData> list = data.getParcelableArrayListExtra("dataFilter");
            filterDataList = list == null ? new ArrayList<>() : list;
            dataType = DATA_TYPE_FILTER;
            showLoadingView();
            loadExhibits(1);
        }
    }

    @Override
    public void onCallbackAddCollection(boolean success, String collectId, String msg) {
        // Add and cancel results both end here. On success page 1 is reloaded so the collection
        // marks match; on failure only the message is shown.
        runOnUiThread(() -> {
            if (!success) {
                showToast(msg);
                return;
            }
            loadExhibits(1);
        });
    }

    @Override
    public void onCallbackCancleCollection(boolean success, String deleteCollectId, String msg) {
        onCallbackAddCollection(success, deleteCollectId, msg);
    }

    @Override
    public void onExhibitCount(int exhibitCount) {
    }

    @Override
    public void showGuideStatus(boolean hasShow) {
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int currentIndex, boolean isFirstPage, String msg) {
        runOnUiThread(() -> {
            // A failure at index 1 or below replaces the list with an error view whose retry
            // reloads page 1. A later failure rolls pageNumber back, e.g. failing page 4 sets it
            // to 3, so the next load-more retries page 4.
            if (currentIndex <= 1) {
                showNetErrorView(msg, v -> {
                    showLoadingView();
                    loadExhibits(1);
                });
            } else {
                pageNumber = currentIndex - 1;
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isReload) {
        runOnUiThread(() -> {
            // The list is emptied before the no-data view so old rows cannot be clicked.
            exhibits.clear();
            adapter.setNewData(exhibits);
            showNoneDataView();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFirstDataSuccess(boolean isReload, boolean hasMore, Collection dataList) {
        runOnUiThread(() -> {
            hiddenEmptyView();
            exhibits.clear();
            // The raw Collection is copied into the typed list; load-more stays on only when the
            // presenter reports more pages.
            exhibits.addAll(dataList);
            adapter.setNewData(exhibits);
            adapter.setEnableLoadMore(hasMore);
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadMoreDataSuccess(int currentIndex, boolean hasMore, Collection dataList) {
        runOnUiThread(() -> {
            if (dataList != null) {
                adapter.addData(dataList);
            }
            // hasMore chooses between waiting for another page and showing the end marker.
            if (hasMore) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelRequests();
        // The identity check means an older instance destroyed late does not clear a newer
        // registration.
        if (CollectManager.getInstance().getExhibitFilter() == this) {
            CollectManager.getInstance().setExhibitFilter(null);
        }
    }
}
