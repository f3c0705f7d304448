/*
 * Shows one plan's business hall: a header image chosen by title, a small three-column VR booth
 * preview and a paged exhibitor list below it, all inside one StateScrollView. onCreate reads the
 * plan id and title, builds the presenter and views, then sends the VR preview request and the
 * first exhibitor request together. The presenter answers through the ExhibitorDataView callbacks
 * further down. Paging is driven by the scroll view reaching its bottom, and the next page is
 * asked for either by the filter tags or by the active sort name, whichever was chosen last. Page,
 * hasMore, canLoadMore and several load-state flags are shared between the request methods and
 * those callbacks.
 */
package com.brivomex.imaster.exhibit.mine.businesshall.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ConnectUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.mine.businesshall.adapter.BusinessHallActorAdapter;
import com.brivomex.imaster.exhibit.mine.businesshall.adapter.BusinessHallAdapter;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.module.exhibitor.ExhibitorDataView;
import com.brivomex.imaster.exhibit.module.exhibitor.ExhibitorFilterPresenter;
import com.brivomex.imaster.exhibit.module.exhibitor.presenter.TopExhibitorPresenter;
import com.brivomex.imaster.exhibit.utils.BadgeViewUtils;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.EFFooterLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.brivomex.imaster.exhibit.widget.StateScrollView;
import com.brivomex.imaster.jingdong.R;
import com.flyco.tablayout.widget.MsgView;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BusinessHallActivity extends EFBaseActivity implements ExhibitorDataView {

    /**
     * Read from the navigatePlanId extra, passed to every presenter request and forwarded to the
     * VR listing screen.
     */
    private String planId;

    @BindView(R.id.exhibitor_recycler)
    RecyclerView mActorRecyclerView;

    @BindView(R.id.iv_main_tool_filter)
    TextView ivMainToolFilter;
    @BindView(R.id.iv_main_tool_export)
    TextView ivMainToolExport;
    @BindView(R.id.tv_main_tool_az)
    TextView tvMainToolAz;
    @BindView(R.id.mv_filter_used)
    MsgView mFilterDotView;
    @BindView(R.id.business_hall_root)
    StateScrollView mScrollView;

    @BindView(R.id.tv_main_tool_guanzhudu)
    TextView mTvSortGZD;
    @BindView(R.id.tv_main_tool_video)
    TextView mTvSortVieo;
    /**
     * Current directions of the two sort buttons, both starting at ASC. A tap flips one between
     * its ASC and DESC keys, sends that key as the sort name and puts the other back to ASC.
     */
    public String sortPageViewOrder = "EXHIBITOR_PAGE_VIEW_ASC";
    public String sortVideoOrder = "EXHIBITOR_ADVERTS_VIDEO_ASC";

    @BindView(R.id.top_toolbar_root)
    AutoRelativeLayout mTopToolbarRoot;

    @BindView(R.id.ll_layout_header)
    AutoLinearLayout mLayoutHeader;

    @BindView(R.id.iv_header)
    ImageView mHeaderImage;

    private BusinessHallActorAdapter actorAdapter;

    @BindView(R.id.empty_view)
    EFEmptyView mEmptyView;

    @BindView(R.id.vr_bottom_view)
    View mVrBottomView;
    @BindView(R.id.vr_recycler)
    RecyclerView mVrRecyclerView;

    // VR展台列表
    private List<ExhibitorListData> vrList = new ArrayList<>();
    // VR展台适配器
    private BusinessHallAdapter adapter;

    /**
     * Created in initPresenter with this activity as its view; it must exist before loadFirstPage
     * sends anything.
     */
    private ExhibitorFilterPresenter presenter;

    private List<ExhibitorListData> actorList = new ArrayList<>();

    /**
     * Next page to request, starting at 1. A new filter or sort resets it to 1, and it advances
     * after each page that is not the last, so once the first page arrives with more to come it
     * holds 2 for the next scroll-to-bottom request.
     */
    private int page = 1;

    /**
     * Sent in place of filterData while that is null or empty; it starts as an empty list.
     */
    private List<FilterExhibitorData> defaultFilterData = new ArrayList<>();
    /**
     * Tags chosen on the filter screen; null until a result comes back from it.
     */
    private List<FilterExhibitorData> filterData;

    /**
     * Stops duplicate page requests: the scroll listener clears it when it sends a next-page
     * request, and success or failure sets it again, so repeated bottom events during one request
     * send nothing. hasMore holds the last answer about further pages.
     */
    private boolean canLoadMore = true;
    private boolean hasMore = false;

    private String title = "";

    /**
     * loadError and loadFailed pair the two failure callbacks: onLoadDataFailed sets loadError and
     * showError sets loadFailed, and the network error view appears from whichever of the two
     * finds the other flag already set.
     */
    private boolean loadError;
    /**
     * listLoaded and firstLoaded record that the VR preview and the first exhibitor page have come
     * back. Each response hides the loading view only if the other is already in, so it stays up
     * until both arrive, in either order.
     */
    private boolean listLoaded;
    private boolean firstLoaded;
    /**
     * Set when the first exhibitor page came back empty; if the VR preview is then empty too, the
     * whole screen switches to the no-data view.
     */
    private boolean firstDataEmpty;

    private boolean loadFailed;

    // 当前排序方式，为空时按筛选条件加载
    private String sortName;

    /**
     * Requests the current page by tags: the chosen filter when it has items, otherwise the
     * default list, so a filter cleared to empty falls back to the default.
     */
    private void loadExhibitors() {
        if (CollectionUtils.isEmpty(filterData)) {
            presenter.filterByTags(planId, page, defaultFilterData);
        } else {
            presenter.filterByTags(planId, page, filterData);
        }
    }

    /**
     * Both layout managers refuse vertical scrolling, so the outer StateScrollView does all the
     * scrolling; that is why paging hangs off the scroll view's bottom event and not off the
     * lists.
     */
    private void initRecyclerViews() {

        // VR展台列表
        adapter = new BusinessHallAdapter(this, vrList);
        // Three columns with 6dp gaps; the preview asks for 6 items, which fills two rows.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3,
                ClickUtils.dp2px(this, 6.0F), false);
        mVrRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mVrRecyclerView.setLayoutManager(gridLayoutManager);
        mVrRecyclerView.setAdapter(adapter);
        // Opens the tapped booth's VR URL in the web view under this hall's title; the empty check
        // keeps a tap on a cleared list from indexing into it.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<ExhibitorListData> list = adapter.getData();
            if (CollectionUtils.isEmpty(list)) {
                return;
            }

            ExhibitorListData data = list.get(position);
            if (data != null) {
                EFWebViewActivity.startWebView(BusinessHallActivity.this, data.getVrUrl(), title);
            }
        });


        // 展商列表
        actorAdapter = new BusinessHallActorAdapter(this, actorList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mActorRecyclerView.setLayoutManager(layoutManager);
        mActorRecyclerView.setAdapter(actorAdapter);
        actorAdapter.setOnLoadMoreListener(() -> {
        }, mActorRecyclerView);
        // Opens the exhibitor detail screen for the tapped item's id.
        actorAdapter.setOnItemClickListener((adapter1, view, position) -> {
            List<ExhibitorListData> list = actorAdapter.getData();
            if (CollectionUtils.isEmpty(list)) {
                return;
            }

            ExhibitorListData data = list.get(position);
            if (data != null) {
                // 展商
                ExhibitorDetailActivity.start(this, data.getId());
            }
        });
    }

    /**
     * Shows the loading view, then sends both the VR preview request and the exhibitor request for
     * the current page; the network error views also use it as their retry action.
     */
    private void loadFirstPage() {
        showLoadingView();

        loadVrPreview();

        loadExhibitors();
    }

    /**
     * Always page 1 with 6 items, enough for the preview grid; the full paged VR list is on
     * BusinessHallMoreActivity.
     */
    private void loadVrPreview() {
        presenter.loadExhibitors(planId, 1, 6);
    }

    /**
     * Has to run before initView, which compares the title with the hall names, and before any
     * request, which needs planId.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        planId = intent.getStringExtra("navigatePlanId");
        title = intent.getStringExtra("title");
    }

    /**
     * Hides the filter badge when no tags are set; otherwise hands it to BadgeViewUtils with a
     * count of 0.
     */
    private void updateFilterDot() {
        if (CollectionUtils.isEmpty(filterData)) {
            if (mFilterDotView != null)
                mFilterDotView.setVisibility(View.GONE);
        } else {
            BadgeViewUtils.setBadgeCount(mFilterDotView, 0);
        }
    }

    /**
     * Puts the page-view button back to ascending with the up icon; called when the video sort is
     * chosen, so only one button carries a chosen direction.
     */
    private void resetPageViewSort() {
        if (mTvSortGZD != null) {
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            sortPageViewOrder = "EXHIBITOR_PAGE_VIEW_ASC";
        }
    }

    /**
     * Counterpart of resetPageViewSort for the video button, called when the page-view sort is
     * chosen.
     */
    private void resetVideoSort() {
        if (mTvSortVieo != null) {
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            sortVideoOrder = "EXHIBITOR_ADVERTS_VIDEO_ASC";
        }
    }

    private void initPresenter() {
        presenter = new TopExhibitorPresenter(this);
    }

    /**
     * Shows the header with one of two images when the title matches one of two hall names and
     * hides it for any other title, then wires back navigation and the scroll listener that drives
     * paging.
     */
    private void initView() {
        if (TextUtils.equals(title, getString(R.string.hall_title_feiyao))) {
            mLayoutHeader.setVisibility(View.VISIBLE);
            mHeaderImage.setImageResource(R.drawable.img_header_feiyao);
        } else if (TextUtils.equals(title, getString(R.string.hall_pinpai))) {
            mLayoutHeader.setVisibility(View.VISIBLE);
            mHeaderImage.setImageResource(R.drawable.img_header_shangye);
        } else {
            mLayoutHeader.setVisibility(View.GONE);
        }

        initToolbar(com.hyphenate.easeui.R.drawable.back, title, true).setNavigationOnClickListener(view -> finish());
        mScrollView.setStateScrollChangedListener(new StateScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {
                // Asks for the next page only when the last answer reported more and no page
                // request is in flight. Example: page is 2 after the first page; reaching the
                // bottom clears canLoadMore and asks for page 2, and another bottom event before
                // the reply is ignored.
                if (hasMore && canLoadMore) {
                    canLoadMore = false;
                    // A sort chosen after the last filter wins; onActivityResult clears sortName
                    // so paging returns to the filter tags.
                    if (sortName != null) {
                        presenter.filterByName(planId, page, sortName);
                    } else {
                        loadExhibitors();
                    }
                }
            }
        });

        // 隐藏按名称排序按钮
        tvMainToolAz.setVisibility(View.GONE);
        new EFFooterLayout(this);
    }


    /**
     * Handles the filter screen opened with request code 17. A result other than RESULT_OK, or a
     * null data intent, leaves filter and paging as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 17:
                // The chosen tags replace the filter, drop any sort and restart at page 1 before
                // reloading, so later page requests use the tags too.
                List<FilterExhibitorData> filterDatas = new ArrayList<>();
                if (data != null) {
                    List<FilterExhibitorData> filterSelectedLists = data.getParcelableArrayListExtra("dataFilter");
                    filterDatas.addAll(filterSelectedLists);
                    //筛选的词变为新的筛选词
                    filterData = filterDatas;
                    sortName = null;
                    page = 1;
                    //进行搜索
                    loadExhibitors();

                    //筛选条目数
                    updateFilterDot();
                }
                break;
        }
    }

    /**
     * Handles the two sort buttons, the filter button and the look-more link. A sort tap without
     * network only shows a toast and leaves the direction unchanged.
     */
    @OnClick({R.id.tv_main_tool_guanzhudu, R.id.tv_main_tool_video, R.id.iv_main_tool_filter, R.id.look_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_tool_filter://筛选按钮
                openFilter();
                break;
            case R.id.tv_main_tool_guanzhudu://关注度
                if (!NetworkUtils.isAvailable(this)) {
                    showToast(getString(R.string.toast_nouse));
                    return;
                }
                // Example: from the starting ASC a tap switches to DESC with the down icon, and a
                // second tap goes back to ASC with the up icon.
                if (sortPageViewOrder.equals("EXHIBITOR_PAGE_VIEW_DESC")) {
                    sortPageViewOrder = "EXHIBITOR_PAGE_VIEW_ASC";
                    mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
                } else {
                    sortPageViewOrder = "EXHIBITOR_PAGE_VIEW_DESC";
                    mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
                }
                resetVideoSort();
                reloadExhibitors(sortPageViewOrder);
                break;
            case R.id.tv_main_tool_video://视频
                if (!NetworkUtils.isAvailable(this)) {
                    showToast(getString(R.string.toast_nouse));
                    return;
                }
                if (sortVideoOrder.equals("EXHIBITOR_ADVERTS_VIDEO_DESC")) {
                    sortVideoOrder = "EXHIBITOR_ADVERTS_VIDEO_ASC";
                    mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
                } else {
                    sortVideoOrder = "EXHIBITOR_ADVERTS_VIDEO_DESC";
                    mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
                }
                resetPageViewSort();
                reloadExhibitors(sortVideoOrder);
                break;
            case R.id.look_more:
                // Opens the full VR booth list for the same plan.
                Intent vrIntent = new Intent(this, BusinessHallMoreActivity.class);
                vrIntent.putExtra("navigatePlanId", planId);
                startActivity(vrIntent);
                break;
        }
    }


    /**
     * Skipped on a fast repeat tap or without a connection. Otherwise it logs a search-box click
     * for the current user and opens the filter screen with page id 10 under request code 17,
     * which onActivityResult waits for.
     */
    public void openFilter() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!ConnectUtils.isConnected(this))
            return;
        Intent intent = new Intent(this, FilterV2Activity.class);
        //数据统计--搜索总框点击
        //进行数据统计
        StatisticsHelper.clickSearchBox(this, UserHelper.getInstance().getUserInfo().getUserAccountId(), "homepage");
        intent.putExtra("pageId", 10);
        //跳入筛选页面
        startActivityForResult(intent, 17);
    }

    /**
     * Order matters: views are bound before initView touches them, extras are read before the
     * title check, and the presenter and adapters exist before loadFirstPage sends requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hall);
        ButterKnife.bind(this);
        readIntentExtras();
        initPresenter();
        initView();
        initRecyclerViews();
        loadFirstPage();
    }

    /**
     * Receives the VR preview. An empty answer turns the whole screen to no-data when the first
     * exhibitor page was empty too, and otherwise hides just the VR grid, mTopToolbarRoot and the
     * bottom strip. A non-empty answer shows them again, clears loadFailed and replaces the grid
     * contents.
     */
    @Override
    public void showExhibitors(List<ExhibitorListData> data) {
        listLoaded = true;
        if (firstLoaded)
            hiddenEmptyView();

        if (CollectionUtils.isEmpty(data)) {
            if (firstDataEmpty) {
                showNoneDataView();
            } else {
                mVrRecyclerView.setVisibility(View.GONE);
                mTopToolbarRoot.setVisibility(View.GONE);
                mVrBottomView.setVisibility(View.GONE);
            }
            return;
        }

        mVrRecyclerView.setVisibility(View.VISIBLE);
        mTopToolbarRoot.setVisibility(View.VISIBLE);
        mVrBottomView.setVisibility(View.VISIBLE);


        loadFailed = false;
        vrList.clear();
        vrList.addAll(data);
        adapter.setNewData(vrList);
    }

    /**
     * First exhibitor page arrived: it clears the error flags, replaces the list and advances page
     * unless this is the last page. Example: page 1 with isLastPage false and hasMore true marks
     * load-more complete and sets page to 2; with isLastPage true, load-more is ended and page
     * stays 1.
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isLastPage, boolean hasMore, Collection data) {
        mActorRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hideAll();

        actorAdapter.removeAllFooterView();

        firstLoaded = true;
        canLoadMore = true;
        loadError = false;
        firstDataEmpty = false;

        this.hasMore = hasMore;

        if (listLoaded)
            hiddenEmptyView();

        CollectionUtils.checkItems(data);
        actorAdapter.setNewData((List) data);

        if (!isLastPage) {
            if (!hasMore) {
                actorAdapter.loadMoreEnd();
            } else {
                actorAdapter.loadMoreComplete();
            }
            page++;
        } else {
            actorAdapter.loadMoreEnd();
        }
    }

    /**
     * Records an empty first page for the VR check in showExhibitors. Only when isEmpty is false
     * does it clear and hide the list and show the empty view's no-data state.
     */
    @Override
    public void onLoadFirstDataEmpty(boolean isEmpty) {
        firstLoaded = true;
        firstDataEmpty = true;

        if (!isEmpty) {
            hiddenEmptyView();
            actorAdapter.setNewData(null);
            mActorRecyclerView.setVisibility(View.GONE);
            mEmptyView.showNoData();
        }
    }

    /**
     * Appends a later page and advances page on every success; hasMore alone decides whether the
     * next scroll may ask again.
     */
    @Override
    public void onLoadMoreDataSuccess(int position, boolean hasMore, Collection data) {
        loadError = false;

        canLoadMore = true;

        firstDataEmpty = false;

        this.hasMore = hasMore;

        hiddenEmptyView();

        actorAdapter.removeAllFooterView();

        CollectionUtils.checkItems(data);
        actorAdapter.addData(data);

        if (!hasMore) {
            actorAdapter.loadMoreEnd();
        } else {
            actorAdapter.loadMoreComplete();
        }
        page++;
    }

    /**
     * Sets canLoadMore again so a later scroll can retry. For the first page with nothing listed,
     * the error view appears only once showError has also set loadFailed; for later pages the
     * adapter marks load-more as failed with end clicks enabled.
     */
    @Override
    public void onLoadDataFailed(boolean isReload, int message, boolean isFirstPage, String errorMsg) {
        loadError = true;
        canLoadMore = true;

        if (isReload)
            return;

        if (isFirstPage) {
            if (CollectionUtils.isEmpty(actorAdapter.getData())) {
                if (loadFailed && loadError) {
                    showNetErrorView(v -> loadFirstPage());
                }
            }
        } else {
            actorAdapter.enableLoadMoreEndClick(true);
            actorAdapter.loadMoreFail();
        }
    }


    // 重新加载展商列表
    public void reloadExhibitors(String name) {
        // Starts the sorted list from page 1 and keeps the sort name, so later pages follow it;
        // the filter tags are left as they are.
        page = 1;
        sortName = name;
        presenter.filterByName(planId, page, name);
    }

    /**
     * Sets loadFailed and shows the message as a toast; if a load failure is already recorded, it
     * swaps the loading view for the network error view, whose retry reloads the first page.
     */
    @Override
    public void showError(String message) {
        loadFailed = true;

        showToast(message);

        if (loadError) {
            hiddenEmptyView();

            showNetErrorView(v -> loadFirstPage());
        }
    }
}
