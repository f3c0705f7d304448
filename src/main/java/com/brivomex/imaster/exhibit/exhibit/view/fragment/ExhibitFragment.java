/*
 * Shows a paged list of exhibit products that can switch between a single-column list and a
 * two-column grid, with sort buttons, a filter badge and an export entry. Data flows from
 * ExhibitPresenter requests, driven by mCurPageIndex, mCurrentSort and mQuestionList, back through
 * the ExhibitListView callbacks, which fill mAdapter and advance the page index. Collection
 * toggles go through the presenter with at most one pending row, tracked in
 * mWaitSyncCollectionPosition and cleared by the add/cancel callbacks. onCreateView must bind
 * views before onActivityCreated creates the presenter and starts the first load, and
 * onDestroyView undoes the EventBus and broadcast registrations and resets the paging and filter
 * state.
 */
package com.brivomex.imaster.exhibit.exhibit.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.utils.FragmentUtils;
import com.brivomex.imaster.baselib.utils.ListUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ConnectUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseUserInfoFragment;
import com.brivomex.imaster.exhibit.config.model.CollectEvent;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitGridV2Adapter;
import com.brivomex.imaster.exhibit.exhibit.adapter.ExhibitLinearV2Adapter;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.export.view.ExportDataActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.presenter.ExhibitListView;
import com.brivomex.imaster.exhibit.presenter.ExhibitPresenter;
import com.brivomex.imaster.exhibit.presenter.impl.ExhibitListPresenterImpl;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.BadgeViewUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.widget.EFFooterLayout;
import com.brivomex.imaster.exhibit.widget.nestedscroll.ScrollableContainer;
import com.brivomex.imaster.jingdong.R;
import com.flyco.tablayout.widget.MsgView;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.session.PageTracker;

/**
 * Acts as the filter target for its host activity, as the presenter's list view and as a
 * ScrollableContainer that exposes the list and toolbar for nested scrolling.
 */
public class ExhibitFragment extends EFBaseUserInfoFragment
        implements FilterActionListener, ExhibitListView, ScrollableContainer {

    /**
     * Pages are numbered from 1, and every fresh first-page request resets mCurPageIndex to this
     * value.
     */
    public static final int PAGE_START_INDEX = 1;
    @BindView(R.id.fl_content)
    FrameLayout mFrameLayout;
    @BindView(R.id.rv_exhibit_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_main_exhibit_count)
    TextView mTextCount;
    @BindView(R.id.layout_main_toolbar_fun)
    RelativeLayout mMainFuncLayout;
    @BindView(R.id.iv_main_tool_style)
    TextView mListStyle;
    /**
     * Used by setCount as a format pattern that receives the count, already turned into a String,
     * as its single argument.
     */
    @BindString(R.string.exhibit_count_statistics)
    String mExhibitStat;
    /**
     * Badge that resetFilterDot hides when no filter selections exist and sets when they do.
     */
    @BindView(R.id.mv_filter_used)
    MsgView mFilterDotView;
    @BindView(R.id.iv_main_tool_filter)
    TextView mImgToolFilter;
    @BindView(R.id.iv_main_tool_export)
    TextView mImgToolExport;
    @BindView(R.id.ll_exhibit_root)
    AutoLinearLayout llExhibitRoot;
    @BindView(R.id.tv_main_tool_video)
    TextView mTvSortVideo;
    @BindView(R.id.tv_main_tool_renqi)
    TextView mTvSortRq;
    @BindView(R.id.tv_main_tool_az)
    TextView mTvSortAz;
    private View mRootView;
    private ExhibitPresenter mPresenter;
    private PageTracker mStatHelper;
    private List<HomeRecommendExhibit> mDataSource;
    /**
     * Replaced with a new instance on every list/grid switch and set to null in onDestroyView, so
     * load callbacks create a linear adapter when they find it null.
     */
    private BaseQuickAdapter mAdapter;

    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;
    @BindString(R.string.dialog_limit_see_exhibit_content)
    String mExitDialogContent;
    @BindString(R.string.dialog_tips_limit)
    String mExitDialogTitle;
    @BindString(R.string.dialog_limit_see_exhibit_positive)
    String mExitDialogConfirm;
    @BindString(R.string.dialog_btncancel)
    String mExitDialogCancel;

    @BindView(R.id.ev_exhibit_state_view)
    EFEmptyView mEmptyView;
    private Unbinder mUnbinder;
    /*
     * 进入详情页的条目在列表中的位置
     */
    private int mPositionItemInDetail;
    /**
     * Filled lazily by obtainUserId from UserHelper the first time it is needed.
     */
    private UserInfoNew mUserInfo;
    /**
     * Filter selections last received through onAction, sent with every loadExhibitsByTagAndName
     * request; null until the first filter action, and emptied in place by refreshData and
     * resetFilter.
     */
    private List<FilterExhibitorData> mQuestionList;
    /**
     * Spacing for two columns, added to the RecyclerView only in grid mode and removed again when
     * switching back to linear.
     */
    GridSpacingItemDecoration divider;
    public static final int RECYCLER_TYPE_LINEAR = 1;
    public static final int RECYCLER_TYPE_GRID = 2;
    /**
     * Each sort button toggles its own key between the ASC default and the matching DESC key, and
     * the chosen key is copied into mCurrentSort for requests.
     */
    public String mCurrentSortRq = "PRODUCT_UNIQUE_VISITOR_ASC"; // 人气
    public static final String DEFAULT_SORT_RQ = "PRODUCT_UNIQUE_VISITOR_ASC";
    public static final String DEFAULT_SORT_AZ = "PRODUCT_INITIAL_ASC";
    public String mCurrentSortVIDEO = "PRODUCT_VIDEO_URL_ASC"; // video
    public static final String DEFAULT_SORT_VIDEO = "PRODUCT_VIDEO_URL_ASC";

    public String mCurrentSortAz = "PRODUCT_INITIAL_ASC"; //  A-Z
    /**
     * Sort key sent with every list request; starts empty and is set back to empty by refreshData,
     * while the sort buttons set it through refreshDataBySortName.
     */
    private String mCurrentSort = "";

    /**
     * Sentinel for mWaitSyncCollectionPosition meaning no collection request is waiting for a
     * result.
     */
    public static final int DEFAULT_POSITION = -1;
    /**
     * Row whose collection toggle is waiting for the server; while it differs from
     * DEFAULT_POSITION, changeCollectState ignores new taps, and both collection callbacks set it
     * back.
     */
    private int mWaitSyncCollectionPosition = -1;
    /**
     * Starts as linear because the first adapter built by the load callbacks is the linear one;
     * onClickEvent flips it on each style switch.
     */
    private int mCurRecyclerType = RECYCLER_TYPE_LINEAR;
    /**
     * Next page to request; it is incremented after each successful network page, so a first load
     * of page 1 leaves it at 2 for the next load-more call.
     */
    private int mCurPageIndex = PAGE_START_INDEX;
    /**
     * Both layout managers are created once in initView and swapped onto the RecyclerView by
     * showLinearAdapter and showGridAdapter.
     */
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Comma-joined answer ids from the last filter action, handed to the export screen; null
     * before any filter and reset to empty in onDestroyView.
     */
    private String mFilterIds;

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_main_tool_style)
    public void onClickEvent(View view) {
        // The style switch runs only when rows are loaded and no page load is in progress, so a
        // half-finished load is never moved onto a new adapter.
        if (mAdapter != null && !CollectionUtils.isEmpty(mAdapter.getData())
                && !mAdapter.isLoading()) {
            // Load-more is switched off while adapters are swapped. The old setting is then put
            // back on the new adapter, overriding the true that showLinearAdapter and
            // showGridAdapter set.
            Boolean isEnableLoadMore = null;
            int currentPosition;
            if (mAdapter != null) {
                isEnableLoadMore = mAdapter.isLoadMoreEnable();
                mAdapter.setEnableLoadMore(false);
            }
            if (mCurRecyclerType == RECYCLER_TYPE_GRID) {
                // The first visible position is read from the outgoing layout manager before the
                // swap and then scrolled to, so the same item stays at the top in the new layout.
                currentPosition = getCurrentPosition(mGridLayoutManager);
                showLinearAdapter();
                mRecyclerView.scrollToPosition(currentPosition);
                mCurRecyclerType = RECYCLER_TYPE_LINEAR;
                mListStyle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_list, 0, 0, 0);
            } else {
                currentPosition = getCurrentPosition(mLinearLayoutManager);
                showGridAdapter();
                mRecyclerView.scrollToPosition(currentPosition);
                mCurRecyclerType = RECYCLER_TYPE_GRID;
                mListStyle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_list_grid, 0, 0, 0);
            }
            if (isEnableLoadMore != null) {
                mAdapter.setEnableLoadMore(isEnableLoadMore);
            }
        }
    }

    /**
     * 过滤
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.iv_main_tool_filter)
    public void onHandleFilter(View view) {
        // Click handlers can fire after the fragment has lost its context, so a null context is
        // ignored.
        if (mContext == null) {
            return;
        }
        // The filter panel belongs to FindActorActivity; under any other host this click does
        // nothing.
        if (mContext instanceof FindActorActivity) {
            ((FindActorActivity) mContext).showFilter();
        }
    }

    /**
     * 导出
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.iv_main_tool_export)
    public void onExportClick(View view) {
        // Double taps and offline taps return silently, without a toast.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!ConnectUtils.isConnected(mContext)) {
            return;
        }
        // The current filter answer ids go to ExportDataActivity as the "productId" extra,
        // together with a fixed "pageType" extra.
        String productIds = mFilterIds;
        Intent intent = new Intent(mContext, ExportDataActivity.class);
        intent.putExtra("pageType", 11);
        intent.putExtra("productId", productIds);
        startActivity(intent);
    }

    /**
     * Must run before initLogic, which issues the first request through mPresenter.
     */
    private void initView() {

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Two columns, matching the span count given to the divider in initLogic.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mPresenter = new ExhibitListPresenterImpl(this);
    }

    /**
     * Listeners belong to one adapter instance, so this must be called after every new adapter is
     * built, or taps and load-more would stop working after a style switch.
     */
    private void adapterEvent() {
        // Load-more requests the page in mCurPageIndex with the current filter and sort.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.log("lyl onLoadMoreRequested  ");
                loadDataFromServer();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                if (!ClickUtils.checkNetwork(mContext)) {
                    return;
                }
                // The position is the index into the adapter data, which holds
                // HomeRecommendExhibit items; other objects are ignored.
                Object object = mAdapter.getData().get(i);
                if (object instanceof HomeRecommendExhibit) {
                    HomeRecommendExhibit data = ((HomeRecommendExhibit) object);
                    String productId = data.getId();
                    if (TextUtils.isEmpty(productId)) {
                        return;
                    }
                    // Remembered so collectEvent can update this row when the detail screen
                    // changes its collection state.
                    mPositionItemInDetail = i;
                    StatisticsHelper.clickProduct(mContext,getUserId(), productId, StringUtils2.nonNull(data.getProductName()),getUserMobile());
                    // Items with scope 1 that are not in the pool open the invitation dialog
                    // instead of the detail screen.
                    if (data.getScope() == 1 && !data.getInPool()) {
                        showToInviteDialog(mExitDialogContent, data);
                    } else {
                        ExhibitDetailActivity.start(mContext, data.getExhibitorId(), data.getId());
                    }
                }
            }
        });
        // 条目子控件点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 防止重复点击
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Each case below casts the row at this position to HomeRecommendExhibit.
            List<Object> data = mAdapter.getData();
            switch (view.getId()) {
                // 邀约
                case R.id.iv_item_invite:
                    // When handleAudienceRegistration returns true, the invite flow stops here.
                    if (UserCheckUtils.handleAudienceRegistration(mContext)) {
                        return;
                    }
                    // Only items that are not yet invited open the invitation editor, with the
                    // exhibitor id converted to a String and the other extras left empty.
                    if (!((HomeRecommendExhibit) data.get(position)).isInvite()) {
                        String exhibitorName = ((HomeRecommendExhibit) data.get(position)).getExhibitorName();
                        String exhibitorId = String.valueOf(((HomeRecommendExhibit) data.get(position)).getExhibitorId());
                        InvitationIntentExtra intent = new InvitationIntentExtra(exhibitorId, exhibitorName, "", "", "");
                        InvitationEditActivity.start(mContext, intent);
                    }
                    break;
                // 收藏
                case R.id.rl_collection:
                    // Collection toggling is delegated so the single-pending-request rule is
                    // applied.
                    changeCollectState(position);
                    break;
                // IM
                case R.id.tv_item_im:
                     if (UserCheckUtils.handleAudienceRegistration(mContext)){
                         return;
                     }
                    // Opens the exhibitor's employee list using the application context, passing
                    // the exhibitor id and logo.
                    HomeRecommendExhibit item = (HomeRecommendExhibit) data.get(position);
                    String exhibitorId = String.valueOf(item.getExhibitorId());
                     EmployeeListActivity.Companion.start(App.getInstance(), exhibitorId, item.getAtrLogo(), "");
                default:
                    break;

            }
        });
    }

    /**
     * Retry from the empty view restarts at page 1 and keeps the current filter and sort; when
     * offline it only shows a toast.
     */
    private void initEvent() {
        mEmptyView.setOnRetryClickListener(new EFEmptyView.OnRetryClickListener() {
            @Override
            public void onRetryClick(View view) {
                if (NetworkUtils.isConnected(mContext)) {
                    mCurPageIndex = PAGE_START_INDEX;
                    loadDataFromServer();
                } else {
                    showToast(mNoneNetWorkStr);
                }
            }
        });
    }

    /**
     * Shared by load-more, retry, sort changes and the invite broadcast; callers decide whether
     * mCurPageIndex is reset first.
     */
    public void loadDataFromServer() {
        mPresenter.loadExhibitsByTagAndName(mCurPageIndex, mQuestionList, "",
                mCurrentSort);
    }

    /**
     * Acts only when hosted by MainActivity; with no selections the badge is hidden, otherwise
     * setBadgeCount is called on it with 0.
     */
    private void resetFilterDot() {
        if (mContext != null && mContext instanceof MainActivity) {
            if (CollectionUtils.isEmpty(mQuestionList)) {
                if (mFilterDotView != null) {
                    mFilterDotView.setVisibility(View.GONE);
                }
            } else {
                LogUtils.log("显示红点提示:" + mFilterIds);
                BadgeViewUtils.setBadgeCount(mFilterDotView, 0);
            }
        }
    }

    @Override
    public void initData() {
    }

    private void setCount(int count) {
        // For example, a count of 25 is passed to the pattern as the string "25".
        mTextCount.setText(String.format(mExhibitStat, String.valueOf(count)));
    }

    /**
     * The old adapter's data list is handed to the new adapter, so loaded rows survive the switch;
     * with no adapter it starts from an empty list.
     */
    private void showLinearAdapter() {
        List list =
                mAdapter != null ? mAdapter.getData() : new ArrayList<>();
        mAdapter = new ExhibitLinearV2Adapter(list);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Removes the grid spacing so linear rows have no column gaps.
        mRecyclerView.removeItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        adapterEvent();
    }

    /**
     * Mirrors showLinearAdapter, but installs the grid manager and adds the spacing divider.
     */
    private void showGridAdapter() {
        List list =
                mAdapter != null ? mAdapter.getData() : new ArrayList<>();
        mAdapter = new ExhibitGridV2Adapter(list);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        adapterEvent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are bound here, before onActivityCreated runs any code that touches them.
        mRootView = inflater.inflate(R.layout.fragment_main_exhibit, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Registering with FindActorActivity is what routes filter results into onAction.
        if (getActivity() instanceof FindActorActivity) {
            ((FindActorActivity) getActivity()).addListener(this);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters: initView creates the presenter that initLogic, showGuideHintView and the
        // receiver rely on, and the bound empty view must exist before initLogic shows loading.
        super.onActivityCreated(savedInstanceState);
        initView();
        initRegisterBus();
        initLogic();
        initEvent();
        resetFilterDot();
        showGuideHintView();
        initReceiver();
    }

    /**
     * The first request uses loadExhibitsBySort with page 1 and the current sort key, and its
     * result arrives in one of the load callbacks.
     */
    private void initLogic() {
        mDataSource = new ArrayList<>();
        // Two-column spacing of 6dp, converted to pixels for the current display.
        divider = new GridSpacingItemDecoration(2, ClickUtils.dp2px(getActivity(), 6), false);
        mEmptyView.showLoading();
        mPresenter.loadExhibitsBySort(mCurPageIndex, mCurrentSort);
        mStatHelper = new PageTracker("productlist");
    }

    /**
     * Undoes the registrations made in onActivityCreated, drops the adapter and resets paging so a
     * recreated view starts from page 1.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        BroadcastHelper.getInstance().unregister(mReceiver);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mAdapter = null;
        mCurPageIndex = PAGE_START_INDEX;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeListener(this);
        }
        // Clears the stored "PRODUCT_LIST" filter and the joined ids, so a new view starts without
        // a filter.
        FilterV2Activity.clearFilter("PRODUCT_LIST");
        mFilterIds = "";
    }

    /**
     * Full reset on pull-to-refresh or error retry: page 1, no pending collection, empty sort,
     * default sort buttons and no filter. Nothing happens when the network is unavailable.
     */
    public void refreshData() {
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(mContext)) {
            mCurPageIndex = PAGE_START_INDEX;
            mWaitSyncCollectionPosition = DEFAULT_POSITION;
            mCurrentSort = "";
            resetTabButtonUI();
            if (mQuestionList != null) {
                // The list is the one passed in by onAction, so it is emptied in place for every
                // holder of that object.
                mQuestionList.clear();
            }
            mPresenter.loadExhibitsBySort(mCurPageIndex, mCurrentSort);
        }
    }

    private void resetTabButtonUI() {
        resetSortReQiUi();
        resetSortVideoUi();
        resetSortAzUi();
    }

    /**
     * 按照不同排序规则刷新展品列表
     */
    public void refreshDataBySortName(String sort) {
        // A new sort always restarts at page 1, and the current filter stays in effect.
        mCurPageIndex = PAGE_START_INDEX;
        mCurrentSort = sort;
        loadDataFromServer();
    }

    /**
     * Empties the selections in place without reloading; the next request is sent with the empty
     * list.
     */
    public void resetFilter() {
        if (mQuestionList != null) {
            mQuestionList.clear();
        }
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the first branch covers both managers; it
     * returns RecyclerView.NO_POSITION (-1) when no item is visible.
     */
    public int getCurrentPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
    }

    /**
     * Reacts only to "TAG_INDEX_PRODUCT" sent from the filter button. Answer ids of all selections
     * are joined, so selections with ids [a, b] and [c] give "a,b,c", and selections with null ids
     * are skipped. The list then reloads from page 1 with the current sort.
     */
    @Override
    public void onAction(String action, int type, List<FilterExhibitorData> data) {
        if (!TextUtils.isEmpty(action)) {
            // 展品首页
            if (action.equals("TAG_INDEX_PRODUCT")
                    && type == R.id.iv_main_tool_filter) {
                mQuestionList = data;
                List<String> answerIds = new ArrayList<>();
                for (FilterExhibitorData question : data) {
                    if (question.answerIds != null) {
                        answerIds.addAll(question.answerIds);
                    }
                }
                mFilterIds = TextUtils.join(",", answerIds);
                mCurPageIndex = PAGE_START_INDEX;
                mPresenter
                        .loadExhibitsByTagAndName(mCurPageIndex, mQuestionList, "", mCurrentSort);
                resetFilterDot();

            }
        }
    }

    @Override
    public void onAction(String action, int type, String data) {

    }

    /**
     * Runs on the main thread. For "TYPE_PRODUCT" events it copies the event's collected flag and
     * collection id onto the row last opened in the detail screen and redraws that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectEvent(CollectEvent event) {
        LogUtils.log("lyl collectEvent : " + event);
        if (mAdapter == null) {
            return;
        }
        if (event.getType().equals("TYPE_PRODUCT")) {
            Object object = mAdapter.getData().get(mPositionItemInDetail);
            if (object instanceof HomeRecommendExhibit) {
                HomeRecommendExhibit data = ((HomeRecommendExhibit) object);
                data.setCollected(event.isAdd());
                data.setCollectionId(event.getCollectId());
                mAdapter.notifyItemChanged(mPositionItemInDetail);
            }
        }
    }

    /**
     * 切换展品收藏状态
     *
     * @param position 列表的位置
     */
    private void changeCollectState(int position) {
        // Statistics are recorded before the network check, so they count even offline taps. For
        // example, tapping row 3 while it is not collected sends changeCollectionState(true, id,
        // "PRODUCT", productId) and marks row 3 as pending; a second tap before the callback only
        // logs.
        StatisticsHelper.statisticsCollect(((HomeRecommendExhibit)mAdapter.getData().get(position)).getExhibitorId());
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance().getApplicationContext())) {
            if (mWaitSyncCollectionPosition == DEFAULT_POSITION) {
                Object object = mAdapter.getData().get(position);
                if (object instanceof HomeRecommendExhibit) {
                    HomeRecommendExhibit data = ((HomeRecommendExhibit) object);
                    mPresenter.changeCollectionState(!data.getCollected(), data.getCollectionId(),
                            "PRODUCT", data.getId());
                    mWaitSyncCollectionPosition = position;
                }
            } else {
                LogUtils.log(getString(R.string.toast_collect_wait));
            }
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }

    public void setPresenter(Object presenter) {

    }

    /**
     * On success, the pending row is marked collected and takes the new collection id. If the
     * pending index no longer points into the data, for example -1 after refreshData, get throws
     * and the exception is printed. The pending marker is cleared in every case.
     */
    @Override
    public void onCallbackAddCollection(boolean success, String collectId, String msg) {
        LogUtils.log("lyl onCallbackAddCollection success: " + success + " id: " + collectId + " msg: " + msg);
        if (success) {
            try {
                Object object = mAdapter.getData().get(mWaitSyncCollectionPosition);
                if (object instanceof HomeRecommendExhibit) {
                    ((HomeRecommendExhibit) object).setCollected(true);
                    ((HomeRecommendExhibit) object).setCollectionId(collectId);
                }
                mAdapter.notifyItemChanged(mWaitSyncCollectionPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        mWaitSyncCollectionPosition = DEFAULT_POSITION;
    }

    /**
     * Works like the add callback, but only clears the collected flag and leaves the stored
     * collection id on the item.
     */
    @Override
    public void onCallbackCancleCollection(boolean success, String deleteCollectId, String msg) {
        LogUtils.log("lyl onCallbackCancleCollection success: " + success + " id: " + deleteCollectId + " msg: " + msg);
        if (success) {
            try {
                Object object = mAdapter.getData().get(mWaitSyncCollectionPosition);
                if (object instanceof HomeRecommendExhibit) {
                    ((HomeRecommendExhibit) object).setCollected(false);
                }
                mAdapter.notifyItemChanged(mWaitSyncCollectionPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        mWaitSyncCollectionPosition = DEFAULT_POSITION;
    }

    @Override
    public void onExhibitCount(int exhibitCount) {
        //展品统计数量
        setCount(exhibitCount);
    }

    /**
     * MessageEvent(1) is posted before the validity check, so subscribers hear about every
     * finished load even if this fragment is gone. The no-data view is shown only for network
     * results.
     */
    @Override
    public void onLoadFirstDataEmpty(boolean isFromCache) {
        EventBus.getDefault().post(new MessageEvent(1));
        setRefreshOver();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        if (!isFromCache) {
            mEmptyView.showNoData();
        }
    }

    /**
     * Replaces all rows with the first page. Cache results end load-more and do not advance the
     * page; network results either allow load-more or end it with a footer. For example, page 1
     * from the network with more pages calls loadMoreComplete and moves mCurPageIndex to 2.
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isFromCache, boolean hasMorePage, Collection list) {
        LogUtils.log("lyl onLoadFirstDataSuccess" + " hasMorePage: " + hasMorePage);
        EventBus.getDefault().post(new MessageEvent(1));
        setRefreshOver();
        hiddenEmptyView();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        if (mAdapter == null) {
            showLinearAdapter();
        }
        // Footers are removed before the data is set, so at most one end footer is shown.
        mAdapter.removeAllFooterView();
        ListUtils.removeNull(list);
        mAdapter.setNewData((List) list);
        if (isFromCache) {
            mAdapter.loadMoreEnd(true);
        } else if (hasMorePage) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
            mAdapter.addFooterView(new EFFooterLayout(getContext()).setFooterMarginBottom(4));
        }
        if (!isFromCache) {
            mCurPageIndex = mCurPageIndex + 1;
        }
    }

    /**
     * Appends a page and always advances mCurPageIndex; with no further pages, load-more ends and
     * the end footer is added.
     */
    @Override
    public void onLoadMoreDataSuccess(int p, boolean hasMorePage, Collection list) {
        LogUtils.log("lyl onLoadMoreDataSuccess" + " hasMorePage:" + hasMorePage);
        EventBus.getDefault().post(new MessageEvent(1));
        setRefreshOver();
        hiddenEmptyView();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        ListUtils.removeNull(list);
        if (mAdapter == null) {
            showLinearAdapter();
        }
        mAdapter.removeAllFooterView();
        mAdapter.addData(list);
        if (hasMorePage) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
            mAdapter.addFooterView(new EFFooterLayout(getContext()).setFooterMarginBottom(4));
        }
        mCurPageIndex = mCurPageIndex + 1;
    }

    /**
     * Reload failures only post the event. A failed first page shows a toast when rows are already
     * shown, using the server message or mNetWorkUnused, and shows the error view otherwise, whose
     * retry runs refreshData and so also clears sort and filter. A failed later page puts the
     * adapter into its load-more failed state.
     */
    @Override
    public void onLoadDataFailed(boolean isReload, int p, boolean isFirstPage, String message) {
        LogUtils.log("lyl onLoadDataFailed " + " isFirstPage :" + isFirstPage + " isReload :" + isReload);
        EventBus.getDefault().post(
                new MessageEvent(1));
        setRefreshOver();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        if (!isReload) {
            if (isFirstPage) {
                if (mAdapter != null && !CollectionUtils.isEmpty(mAdapter.getData())) {
                    LogUtils.log("lyl onLoadDataFailed " + " 111 " + "message: " + message);
                    showToast(TextUtils.isEmpty(message) ? mNetWorkUnused : message);
                } else {
                    if (mEmptyView != null) {
                        LogUtils.log("lyl onLoadDataFailed " + " 555");
                        mEmptyView.showDefaultError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ClickUtils.checkNetwork(mContext)) {
                                    return;
                                }
                                mEmptyView.showLoading();
                                refreshData();
                            }
                        });
                    }
                }
            } else {
                if (mAdapter != null) {
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void showGuideStatus(boolean refresh) {
    }

    private void hiddenEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.hideAll();
        }
    }

    private void setRefreshOver() {
    }

    /**
     * The presenter's guide check reports back through showGuideStatus.
     */
    private void showGuideHintView() {
        mPresenter.checkGuideStatus(mContext);
    }

    /**
     * Returns an empty string when no user is stored, so callers never receive null.
     */
    private String obtainUserId() {
        if (mUserInfo == null) {
            mUserInfo = UserHelper.getInstance().getUserInfo();
        }
        return mUserInfo == null ? "" : mUserInfo.getUserAccountId();
    }

    /**
     * The message view gets the given content. One dialog listener only dismisses; the other
     * dismisses and then runs the same invite flow as the row's invite button, including the
     * registration check and the already-invited check.
     */
    private void showToInviteDialog(String exitDialogContent, HomeRecommendExhibit data) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_message, null);
        TextView con = (TextView) view.findViewById(R.id.tv_dialog_content);
        con.setText(exitDialogContent);
        DialogHelper.showViewDialog(mContext
                , view,
                mExitDialogTitle,
                mExitDialogConfirm,
                mExitDialogCancel, (dialog, which) -> dialog.dismiss(), (dialog, which) -> {
                    dialog.dismiss();
                    // 跳转邀约页
                    if (UserCheckUtils.handleAudienceRegistration(mContext)) {
                        return;
                    }
                    if (!data.isInvite()) {
                        String exhibitorName = data.getExhibitorName();
                        String exhibitorId = String.valueOf(data.getExhibitorId());
                        InvitationIntentExtra intent = new InvitationIntentExtra(exhibitorId, exhibitorName, "", "", "");
                        InvitationEditActivity.start(mContext, intent);
                    }
                }

        );
    }

    /**
     * The tracker receives the hidden flag as given, and a list-entry statistic is sent each time
     * the fragment becomes shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        mStatHelper.setPageVisible(hidden);
        if (!hidden) {
            StatisticsHelper.exhibitsListEnter(mContext);
        }
    }

    /**
     * Each reset helper restores one sort key to its ASC default and shows the up arrow; the sort
     * handlers use them to reset the two buttons that were not tapped.
     */
    public void resetSortAzUi() {
        mCurrentSortAz = DEFAULT_SORT_AZ;
        mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
    }

    public void resetSortReQiUi() {
        mCurrentSortRq = DEFAULT_SORT_RQ;
        mTvSortRq.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
    }

    /**
     * startPage here and endPage in onPause bracket each visible period for the page tracker.
     */
    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.startPage();
        StatisticsHelper.exhibitsListEnter(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        mStatHelper.endPage();
    }

    /**
     * Toggles the video sort. From any key other than DESC it switches to "PRODUCT_VIDEO_URL_DESC"
     * with a down arrow, and from DESC it returns to the ASC default. For example, the first tap
     * requests DESC and the second requests ASC, each from page 1.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_main_tool_video)
    public void onSortVideo(View view) {
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        LogUtils.log("lyl onSortVideo " + mCurrentSortVIDEO);
        if (mCurrentSortVIDEO.equals("PRODUCT_VIDEO_URL_DESC")) {
            mCurrentSortVIDEO = DEFAULT_SORT_VIDEO;
            mTvSortVideo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            mCurrentSortVIDEO = "PRODUCT_VIDEO_URL_DESC";
            mTvSortVideo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        resetSortReQiUi();
        resetSortAzUi();
        refreshDataBySortName(mCurrentSortVIDEO);
    }

    /**
     * Same toggle as onSortVideo, for popularity keys, with the video and A-Z buttons reset.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_main_tool_renqi)
    public void onSortRq(View view) {
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        LogUtils.log("lyl onSortRq " + mCurrentSortRq);
        if (mCurrentSortRq.equals("PRODUCT_UNIQUE_VISITOR_DESC")) {
            mCurrentSortRq = DEFAULT_SORT_RQ;
            mTvSortRq.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            mCurrentSortRq = "PRODUCT_UNIQUE_VISITOR_DESC";
            mTvSortRq.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        resetSortVideoUi();
        resetSortAzUi();
        refreshDataBySortName(mCurrentSortRq);
    }

    /**
     * Same toggle as onSortVideo, for initial-letter keys, with the video and popularity buttons
     * reset.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_main_tool_az)
    public void onSortAz(View view) {
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        LogUtils.log("lyl onSortAz " + mCurrentSortAz);
        if (mCurrentSortAz.equals("PRODUCT_INITIAL_DESC")) {
            mCurrentSortAz = DEFAULT_SORT_AZ;
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            mCurrentSortAz = "PRODUCT_INITIAL_DESC";
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        resetSortVideoUi();
        resetSortReQiUi();
        refreshDataBySortName(mCurrentSortAz);
    }


    public void resetSortVideoUi() {
        mCurrentSortVIDEO = DEFAULT_SORT_VIDEO;
        mTvSortVideo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
    }

    /**
     * The badge is refreshed whenever the fragment becomes visible, because filter state can
     * change while it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resetFilterDot();
        }
    }

    /**
     * Can be null before the first data load or after onDestroyView, and is replaced on every
     * style switch, so callers should not keep the reference.
     */
    public BaseQuickAdapter getListAdapter() {
        return mAdapter;
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public View getOtherView() {
        return mMainFuncLayout;
    }

    NestedScrollView mNestedScrollView;

    /**
     * 广播接收器
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "com.invite.update.count" action is handled; it reloads from page 1 with
            // the current filter and sort, and skips the reload if the presenter has not been
            // created yet.
            if (TextUtils.equals("com.invite.update.count", intent.getAction())) {
                if (mPresenter != null) {
                    mCurPageIndex = PAGE_START_INDEX;
                    loadDataFromServer();
                }
            }
        }
    };

    /**
     * Needed for collectEvent to receive events. It is paired with the unregister in
     * onDestroyView, because EventBus rejects registering the same subscriber twice.
     */
    private void initRegisterBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * 动态注册广播
     */
    private void initReceiver() {
        // Paired with the unregister in onDestroyView, so each view registers the receiver once.
        BroadcastHelper.getInstance().register(mContext, mReceiver, "com.invite.update.count");
    }

}
