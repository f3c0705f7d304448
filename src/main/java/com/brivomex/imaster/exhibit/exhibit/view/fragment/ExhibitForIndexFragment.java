/*
 * Shows a paged list of product exhibits that can switch between a one-column list and a
 * two-column grid, with three toggling sort buttons, a filter, an export action and per-item
 * collect, chat and invite actions. Requests go to an ExhibitPresenter built with this fragment as
 * its view, and the ExhibitListView callbacks below replace or append adapter data and advance
 * mCurPageIndex. The request parameters (mCurPageIndex, mCurrentSort, mQuestionList) are shared by
 * every load path, and each reset path sets the page back to PAGE_START_INDEX before asking for
 * data. mWaitSyncCollectionPosition allows one collect toggle in flight at a time, and
 * mPositionItemInDetail lets an EventBus CollectEvent update the item last opened. onCreateView
 * must bind views before onActivityCreated builds the presenter and issues the first load, and
 * onDestroyView undoes the EventBus, broadcast and listener registrations.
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
import com.brivomex.imaster.baselib.utils.ConnectUtils;
import com.brivomex.imaster.baselib.utils.FragmentUtils;
import com.brivomex.imaster.baselib.utils.ListDataUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseUserInfoFragment;
import com.brivomex.imaster.exhibit.config.model.CollectEvent;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.presenter.ExhibitListView;
import com.brivomex.imaster.exhibit.presenter.ExhibitPresenter;
import com.brivomex.imaster.exhibit.presenter.impl.ExhibitListPresenterImpl;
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
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.utils.BadgeViewUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.EFFooterLayout;
import com.brivomex.imaster.exhibit.widget.nestedscroll.ScrollableContainer;
import com.brivomex.imaster.jingdong.R;
import com.flyco.tablayout.widget.MsgView;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import app.analytics.session.PageTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页列表 （多布局展示）
 */
public class ExhibitForIndexFragment extends EFBaseUserInfoFragment
        implements FilterActionListener,
        ExhibitListView, ScrollableContainer {

    /**
     * mCurRecyclerType holds one of these two values; it decides which layout manager position is
     * read and which adapter class is built when the style button is clicked.
     */
    public static final int RECYCLER_TYPE_GRID = 2;
    public static final int RECYCLER_TYPE_LINEAR = 1;
    /**
     * Sentinel for mWaitSyncCollectionPosition meaning no collect or cancel request is pending.
     */
    public static final int DEFAULT_POSITION = -1;
    /**
     * Page numbers start at 1; refresh, sort, filter and the invite broadcast all set
     * mCurPageIndex back to this before requesting.
     */
    public static final int PAGE_START_INDEX = 1;
    /**
     * Each sort button toggles between the _ASC and _DESC form of its key, and its default is the
     * ascending form, so the first click on a button always sends the descending key.
     */
    public static final String DEFAULT_SORT_RQ = "PRODUCT_UNIQUE_VISITOR_ASC"; // 默认 热度排序 升序
    public static final String DEFAULT_SORT_VIDEO = "PRODUCT_VIDEO_URL_ASC";
    public static final String DEFAULT_SORT_AZ = "PRODUCT_INITIAL_ASC";
    /**
     * Per-button direction memory; clicking one button resets the other two to their defaults, so
     * at most one of the three holds a descending key at a time.
     */
    public String mCurrentSortRq = DEFAULT_SORT_RQ; // 记录当前热度排序
    public String mCurrentSortVIDEO = DEFAULT_SORT_VIDEO;
    public String mCurrentSortAz = DEFAULT_SORT_AZ;
    @BindView(R.id.ll_exhibit_root)
    AutoLinearLayout llExhibitRoot;
    @BindView(R.id.rv_exhibit_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_main_toolbar_fun)
    RelativeLayout mMainFuncLayout; // 主功能按钮layout
    @BindView(R.id.iv_main_tool_export)
    TextView mImgToolExport; // 导出
    @BindView(R.id.iv_main_tool_filter)
    TextView mImgToolFilter; // 筛选
    @BindView(R.id.iv_main_tool_style)
    TextView mListStyle; // 两种样式转换
    @BindView(R.id.mv_filter_used)
    MsgView mFilterDotView; // 筛选红点提示
    @BindView(R.id.tv_main_tool_az)
    TextView mTvSortAz;
    @BindString(R.string.dialog_limit_see_exhibit_content)
    String mExitDialogContent;
    @BindString(R.string.dialog_limit_see_exhibit_positive)
    String mExitDialogConfirm;
    @BindString(R.string.dialog_btncancel)
    String mExitDialogCancel;
    @BindString(R.string.dialog_tips_limit)
    String mExitDialogTitle;
    @BindView(R.id.tv_main_exhibit_count)
    TextView mTextCount;
    /**
     * Spacing decoration for the two-column grid, created in initLogic; showGridAdapter adds it
     * and showLinearAdapter removes it, so it must exist before either runs.
     */
    GridSpacingItemDecoration divider;
    /**
     * Adapter position of the item last opened by an item click; collectEvent writes the collect
     * result back to this position, and it is 0 until the first click.
     */
    private int mPositionItemInDetail;
    /**
     * Replaced by a new adapter instance on every layout switch and set to null in onDestroyView,
     * which is why several callers check it before use.
     */
    private BaseQuickAdapter mAdapter; // 列表adapter
    /**
     * Both layout managers are created once in initView and reused across every style switch, so
     * switching does not allocate new managers.
     */
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private int mCurRecyclerType = RECYCLER_TYPE_LINEAR; // 当前列表类型
    private List<HomeRecommendExhibit> mDataSource;
    @BindView(R.id.tv_main_tool_renqi)
    TextView mTvSortRq;
    @BindView(R.id.tv_main_tool_video)
    TextView mTvSortVideo;
    @BindView(R.id.fl_content)
    FrameLayout mFrameLayout;
    private ExhibitPresenter mPresenter; // 展商列表presenter
    /**
     * Next page to request: incremented after each successful network load, left unchanged for
     * cache results, and reset to 1 by refresh, sort, filter and the invite broadcast.
     */
    private int mCurPageIndex = PAGE_START_INDEX; // 当前页
    /**
     * Filter answers last received in onAction; null until the first filter action, and
     * refreshData and resetFilter empty it with clear() rather than setting it to null.
     */
    private List<FilterExhibitorData> mQuestionList; // 筛选
    /**
     * Empty string means no sort key; the first load in initLogic and refreshData both send it.
     */
    private String mCurrentSort = "";
    /**
     * Comma-joined answer IDs from all filter questions; onExportClick passes it as the productId
     * extra, so it is null before any filter and empty after onDestroyView.
     */
    private String mFilterIds;
    @BindString(R.string.exhibit_count_statistics)
    String mExhibitStat;
    /**
     * Adapter position of the item whose collect state is being changed; set after the request is
     * issued and cleared by both collection callbacks whether or not they succeed.
     */
    private int mWaitSyncCollectionPosition = DEFAULT_POSITION;
    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;
    private View mRootView;
    private Unbinder mUnbinder;
    private PageTracker mStatHelper;
    private UserInfoNew mUserInfo;
    NestedScrollView mNestedScrollView;

    /**
     * 更新邀约数量 广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the invite-count action triggers a reload; it restarts at page 1 and keeps the
            // current filter list and sort.
            if (TextUtils.equals("com.invite.update.count", intent.getAction())) {
                // mPresenter is null until initView runs, so a broadcast arriving earlier is
                // ignored.
                if (mPresenter != null) {
                    mCurPageIndex = PAGE_START_INDEX; // 分页重置
                    loadDataFromServer();
                }
            }
        }
    };

    /**
     * Ignored when there is no adapter, no data, or a load in progress, so a layout swap never
     * races with a page being appended.
     */
    @OnClick(R.id.iv_main_tool_style)
    public void onClickEvent(View v) {
        if (mAdapter == null) {
            return;
        }
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            return;
        }
        if (mAdapter.isLoading()) {
            // 当前正在请求网络，点击无响应;
            return;
        }
        // The new adapter built by showLinearAdapter or showGridAdapter always turns load-more on;
        // the old adapter's setting is saved here and reapplied to the new one, so a list that had
        // load-more disabled stays disabled after the switch.
        Boolean reEnableLoadMore = null;
        if (mAdapter != null) {
            reEnableLoadMore = mAdapter.isLoadMoreEnable();
            mAdapter.setEnableLoadMore(false);
        }
        int curPosition = 0;
        if (mCurRecyclerType == RECYCLER_TYPE_GRID) { // 网格状态，转为列表
            // The first visible position is read from the old manager before the swap; for
            // example, if item 14 is at the top of the grid, the list view scrolls to item 14.
            curPosition = getCurrentPosition(mGridLayoutManager);
            showLinearAdapter();
            mRecyclerView.scrollToPosition(curPosition);
            mCurRecyclerType = RECYCLER_TYPE_LINEAR;
            // The icon is updated together with mCurRecyclerType, so the button always shows the
            // mode currently displayed.
            mListStyle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_list, 0, 0, 0);
        } else { // 列表状态，转为网格
            curPosition = getCurrentPosition(mLinearLayoutManager);
            showGridAdapter();
            mRecyclerView.scrollToPosition(curPosition);
            mCurRecyclerType = RECYCLER_TYPE_GRID;
            mListStyle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_list_grid, 0, 0, 0);
        }
        if (reEnableLoadMore != null) {
            mAdapter.setEnableLoadMore(reEnableLoadMore);
        }
    }

    /**
     * 获取当前网格位置
     *
     * @return 当前网格位置， 行 or 列
     */
    public int getCurrentPosition(RecyclerView.LayoutManager layoutManager) {

        // GridLayoutManager is a subclass of LinearLayoutManager, so both managers used here take
        // this branch; the result is RecyclerView.NO_POSITION (-1) when no item is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding must happen right after inflation, because every @BindView field used in
        // onActivityCreated is null until ButterKnife fills it.
        mRootView = inflater.inflate(R.layout.fragment_main_exhibit_index, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Registers with FindActorActivity so its filter results reach onAction; other host
        // activities do not deliver filter actions here.
        if (getActivity() instanceof FindActorActivity) {
            ((FindActorActivity) getActivity()).addListener(this);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run first because it creates the presenter used by initLogic and
        // showGuideHintView; initLogic then creates the grid divider and sends the first page
        // request.
        super.onActivityCreated(savedInstanceState);
        initView();
        initRegisterBus();
        initLogic();
        initEvent();
        resetFilterDot();
        showGuideHintView();
        initReceiver();
    }

    @Override
    public void initData() {

    }

    private void initView() {
        // The grid uses two columns, matching the span of 2 given to the divider in initLogic.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mPresenter = new ExhibitListPresenterImpl(this);
        // The function bar starts hidden; it is also the view returned by getOtherView.
        mMainFuncLayout.setVisibility(View.GONE);
        // Nested scrolling is switched off for the list, which is exposed to the container through
        // getScrollableView.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Caches the user info from UserHelper on the first call and returns an empty string while no
     * user is available.
     */
    private String obtainUserId() {
        if (mUserInfo == null) {
            mUserInfo = UserHelper.getInstance().getUserInfo();
        }
        return mUserInfo == null ? "" : mUserInfo.getUserAccountId();
    }

    /**
     * 请求展示热度 升序： PRODUCT_UNIQUE_VISITOR_ASC 降序：
     * PRODUCT_UNIQUE_VISITOR_DESC
     */
    @OnClick({R.id.tv_main_tool_renqi})
    public void onSortRq(View view) {
        // When the network is unavailable, the click only shows a toast and leaves sort state and
        // arrows unchanged.
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        LogUtils.log("xyz onSortRq " + mCurrentSortRq);
        // Toggle: DESC goes to ASC with an up arrow; anything else goes to DESC with a down arrow.
        // The first click after a reset therefore sends PRODUCT_UNIQUE_VISITOR_DESC.
        if (mCurrentSortRq.equals("PRODUCT_UNIQUE_VISITOR_DESC")) {
            mCurrentSortRq = "PRODUCT_UNIQUE_VISITOR_ASC";
            mTvSortRq.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            mCurrentSortRq = "PRODUCT_UNIQUE_VISITOR_DESC";
            mTvSortRq.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        // The other two buttons are reset so each starts again from its ascending default.
        resetSortVideoUi();
        resetSortAzUi();
        // Sends the new key with the page reset to 1; the filter list is not part of this request.
        refreshDataBySortName(mCurrentSortRq);
    }

    /**
     * 按视频排序
     */
    @OnClick({R.id.tv_main_tool_video})
    public void onSortVideo(View view) {
        // Same offline guard and toggle scheme as onSortRq, applied to the video key.
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        LogUtils.log("xyz onSortVideo " + mCurrentSortVIDEO);
        if (mCurrentSortVIDEO.equals("PRODUCT_VIDEO_URL_DESC")) {
            mCurrentSortVIDEO = "PRODUCT_VIDEO_URL_ASC";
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
     * Same offline guard and toggle scheme as onSortRq, applied to the initial-letter key.
     */
    @OnClick({R.id.tv_main_tool_az})
    public void onSortAz(View view) {
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        LogUtils.log("xyz onSortAz " + mCurrentSortAz);
        if (mCurrentSortAz.equals("PRODUCT_INITIAL_DESC")) {
            mCurrentSortAz = "PRODUCT_INITIAL_ASC";
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            mCurrentSortAz = "PRODUCT_INITIAL_DESC";
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        resetSortVideoUi();
        resetSortReQiUi();
        refreshDataBySortName(mCurrentSortAz);
    }

    /**
     * 打开筛选
     *
     * @param view
     */
    @OnClick({R.id.iv_main_tool_filter})
    public void onHandleFilter(View view) {
        // Opening the filter is delegated to FindActorActivity; in any other host the click does
        // nothing.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof FindActorActivity) {
            ((FindActorActivity) mContext).showFilter();
        }
    }

    /**
     * 切换排序方式，重置UI为默认状态
     */
    private void resetTabButtonUI() {
        // Puts all three sort buttons back to their ascending defaults without sending a request.
        resetSortReQiUi();
        resetSortVideoUi();
        resetSortAzUi();
    }

    @Override
    public void showGuideStatus(boolean visibility) {

    }

    /**
     * 检测引导状态
     */
    private void showGuideHintView() {
        // The presenter is asked for the guide state; showGuideStatus, the view callback for it,
        // has an empty body here.
        mPresenter.checkGuideStatus(mContext);
    }

    /**
     * Only runs when the host is MainActivity; an empty or null filter list hides the dot,
     * otherwise the badge is set with a count of 0.
     */
    private void resetFilterDot() {

        if (mContext == null || !(mContext instanceof MainActivity)) {
            return;
        }
        if (CollectionUtils.isEmpty(mQuestionList)) {
            if (mFilterDotView != null) {
                mFilterDotView.setVisibility(View.GONE);
            }
        } else {
            LogUtils.log("显示红点提示:" + mFilterIds);
            BadgeViewUtils.setBadgeCount(mFilterDotView, 0);
        }
    }

    private void initRegisterBus() {
        // Registration is balanced by the unregister call in onDestroyView; collectEvent is the
        // subscriber on this class.
        EventBus.getDefault().register(this);
    }

    /**
     * Handles collect changes made on the detail screen and applies them to the item at
     * mPositionItemInDetail, which assumes the list has not been reloaded since that item was
     * opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectEvent(CollectEvent event) {
        LogUtils.log("xyz collectEvent : " + event);
        if (event.getType().equals("TYPE_PRODUCT")) {
            if (mAdapter == null) {
                return;
            }
            Object itemData = mAdapter.getData().get(mPositionItemInDetail);
            if (itemData instanceof HomeRecommendExhibit) {
                HomeRecommendExhibit item = (HomeRecommendExhibit) itemData;
                item.setCollected(event.isAdd()); // 是否收藏
                item.setCollectionId(event.getCollectId());
                mAdapter.notifyItemChanged(mPositionItemInDetail);
            }
        }
    }

    /**
     * First request uses page 1 and the empty sort; the divider spacing is 6dp converted to pixels
     * for a span of 2.
     */
    private void initLogic() {
        mDataSource = new ArrayList<>();
        divider = new GridSpacingItemDecoration(2, ClickUtils.dp2px(getActivity(), 6.0f), false);
        mPresenter.loadExhibitsBySort(mCurPageIndex, mCurrentSort);
        mStatHelper = new PageTracker("productlist");
    }

    /**
     * Registers for the same action string that mReceiver checks; onDestroyView unregisters it.
     */
    private void initReceiver() {
        BroadcastHelper.getInstance()
                .register(mContext, mReceiver, "com.invite.update.count");
    }

    private void initEvent() {

    }

    /**
     * 列表adapter事件
     */
    private void adapterEvent() {
        // Called after each new adapter is created, because listeners belong to the adapter
        // instance and would be lost on a layout switch otherwise. The load-more listener only
        // logs; further pages are requested through loadDataFromServer.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.log("xyz onLoadMoreRequested  ");
                // 不主动加载更多
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Rejected clicks return before the position is recorded or any statistic is sent.
            if (!ClickUtils.isClickAllowed(mContext)) {
                return;
            }
            Object itemData = mAdapter.getData().get(position);

            if (itemData instanceof HomeRecommendExhibit) {
                HomeRecommendExhibit data = (HomeRecommendExhibit) itemData;
                String exhibitId = data.getId();
                // Items without an ID are ignored and do not change mPositionItemInDetail.
                if (TextUtils.isEmpty(exhibitId)) {
                    return;
                }
                // Recorded before leaving the list so a later CollectEvent from the detail screen
                // updates this row.
                mPositionItemInDetail = position;
                // 单击产品按钮
                StatisticsHelper.clickProduct(mContext,
                        getUserId(),
                        exhibitId,
                        StringUtils2.safeString(data.getProductName()),
                        getUserMobile());
                // Items with scope 1 that are not in the pool open the invite dialog instead of
                // the detail screen.
                if ((data.getScope().intValue() == 1) && (!data.getInPool())) {
                    showToInviteDialog(mExitDialogContent, data);
                    return;
                }
                ExhibitDetailActivity.start(mContext, data.getExhibitorId(), data.getId());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A fast repeated tap on any child view is dropped before the registration checks run.
            if (ClickUtils.isFastClick()) {
                return;
            }

            List data = mAdapter.getData();
            switch (view.getId()) {

                // After the audience registration check, opens the employee list for the item's
                // exhibitor with its logo, using the application context.
                case R.id.tv_item_im:
                    if (UserCheckUtils.handleAudienceRegistration(mContext)) {
                        return;
                    }
                    HomeRecommendExhibit exhibit = (HomeRecommendExhibit) data.get(position);
                    String exhibitorId = String.valueOf(exhibit.getExhibitorId());
                    EmployeeListActivity.Companion.start(App.getInstance(), exhibitorId, exhibit.getAtrLogo(),"");
                    break;

                case R.id.rl_collection:
                    changeCollectState(position);
                    break;
                // Already invited items do nothing; otherwise the invitation editor opens with the
                // exhibitor ID and name and three empty fields.
                case R.id.iv_item_invite:
                    // 点击“+” 号
                    if (UserCheckUtils.handleAudienceRegistration(mContext)) {
                        return;
                    }
                    if (((HomeRecommendExhibit) data.get(position)).isInvite()) {

                    } else {
                        // 可以邀约
                        String exhibitorName = ((HomeRecommendExhibit) data.get(position)).getExhibitorName();
                        String exhibitorId2 = String.valueOf(((HomeRecommendExhibit) data.get(position)).getExhibitorId());

                        InvitationEditActivity.start(mContext, new InvitationIntentExtra(exhibitorId2, exhibitorName, "",
                                "", ""));
                    }
                    break;
                default:
            }
        });
    }

    /**
     * 改变收藏状态
     *
     * @param position
     */
    private void changeCollectState(int position) {
        // The statistic is recorded before the network and pending checks, so taps that are then
        // rejected are still counted.
        StatisticsHelper.statisticsCollect(((HomeRecommendExhibit) mAdapter.getData().get(position)).getExhibitorId());


        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance().getApplicationContext())) {
            showToast(getString(R.string.toast_nouse));
            return;
        }

        // Only one collect request may be in flight; further taps are logged and dropped until a
        // callback clears the position.
        if (mWaitSyncCollectionPosition != DEFAULT_POSITION) {
            // 当前有个收藏去操作正在执行中，再次点击收藏，不进行显示。
            LogUtils.log(getString(R.string.toast_collect_wait));
            return;
        }

        Object itemData = mAdapter.getData().get(position);

        if (itemData instanceof HomeRecommendExhibit) {
            // Requests the opposite of the item's current collected flag, sending its existing
            // collection ID, the type PRODUCT and the product ID.
            mPresenter.changeCollectionState(!((HomeRecommendExhibit) itemData).getCollected(),
                    ((HomeRecommendExhibit) itemData).getCollectionId(),
                    "PRODUCT",
                    ((HomeRecommendExhibit) itemData).getId());
            // Set after the request call; both collection callbacks read this position to find the
            // row to update.
            mWaitSyncCollectionPosition = position;
        }
    }

    /**
     * On success marks the pending row collected and stores the new collection ID; any exception
     * from the lookup is only printed. The pending position is cleared on every path, which allows
     * the next toggle.
     */
    @Override
    public void onCallbackAddCollection(boolean success, String collectionId, String msg) {
        LogUtils.log("xyz onCallbackAddCollection success: " + success + " id: " + collectionId + " msg: " + msg);
        if (success) {
            // 添加收藏成功
            try {
                Object itemData = mAdapter.getData().get(mWaitSyncCollectionPosition);

                if (itemData instanceof HomeRecommendExhibit) {
                    ((HomeRecommendExhibit) itemData).setCollected(true);
                    ((HomeRecommendExhibit) itemData).setCollectionId(collectionId);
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
     * Mirrors onCallbackAddCollection but only clears the collected flag; the returned collection
     * ID is not stored on the item.
     */
    @Override
    public void onCallbackCancleCollection(boolean success, String collectionId, String msg) {
        LogUtils.log("xyz onCallbackCancleCollection success: " + success + " id: " + collectionId + " msg: " + msg);
        if (success) {
            // 移除收藏成功
            try {
                Object itemData = mAdapter.getData().get(mWaitSyncCollectionPosition);
                if (itemData instanceof HomeRecommendExhibit) {
                    ((HomeRecommendExhibit) itemData).setCollected(false);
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
    public void onAction(String tag, int actionType, List<FilterExhibitorData> questionDatas) {
        // Only the TAG_INDEX_PRODUCT tag with the filter action changes anything; other tags and
        // actions are ignored.
        if (!TextUtils.isEmpty(tag) && tag.equals("TAG_INDEX_PRODUCT")) {

            switch (actionType) {
                case R.id.iv_main_tool_filter:
                    // The caller's list is kept by reference, so the later clear() calls in
                    // refreshData and resetFilter empty that same list.
                    mQuestionList = questionDatas;
                    List<String> answerIds = new ArrayList<>();
                    // Flattens all answer IDs; for example, answers [3, 5], null and [8] give
                    // mFilterIds "3,5,8".
                    for (FilterExhibitorData question : questionDatas) {
                        if (question.answerIds != null) {
                            answerIds.addAll(question.answerIds);
                        }
                    }
                    mFilterIds = TextUtils.join(",", answerIds);
                    mCurPageIndex = PAGE_START_INDEX;
                    // Reloads from page 1 with the new filter and the current sort, then updates
                    // the red dot.
                    mPresenter.loadExhibitsByTagAndName(mCurPageIndex, mQuestionList, "", mCurrentSort);
                    resetFilterDot();
                    break;
            }
        }
    }


    /**
     * mExhibitStat is a format string that receives the count as text.
     */
    private void setCount(int count) {
        mTextCount.setText(String.format(mExhibitStat, String.valueOf(count)));
    }

    private void setRefreshOver() {

    }

    /**
     * RecyclerView线性样式
     */
    private void showLinearAdapter() {
        // The new adapter takes the old adapter's data list, so the rows survive the switch; the
        // list is empty only when no adapter existed.
        List<HomeRecommendExhibit> dataSource = new ArrayList<>();
        if (mAdapter != null) {
            dataSource = mAdapter.getData();
        }
        mAdapter = new ExhibitLinearV2Adapter(dataSource);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The grid spacing is dropped in list mode; removing a decoration that is not attached has
        // no effect.
        mRecyclerView.removeItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        // Listeners must be attached to the new adapter every time it is created.
        adapterEvent();
    }

    /**
     * RecyclerView网格样式
     */
    private void showGridAdapter() {
        List<HomeRecommendExhibit> dataSource = new ArrayList<>();
        if (mAdapter != null) {
            dataSource = mAdapter.getData();
        }
        mAdapter = new ExhibitGridV2Adapter(dataSource);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);

        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // This method is reached on a first load only through showLinearAdapter, so the divider is
        // added once per switch to grid and removed on the switch back.
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        adapterEvent();
    }

    private void hiddenEmptyView() {

    }

    /**
     * Posts MessageEvent code 12 like every load callback, but leaves the adapter and page index
     * untouched.
     */
    @Override
    public void onLoadFirstDataEmpty(boolean fromCache) {
        EventBus.getDefault().post(new MessageEvent(12));
        setRefreshOver();
        if (FragmentUtils.isInvalid(this)) {
        }
    }

    /**
     * Replaces all rows with the first page, creating a list-style adapter when none exists.
     */
    @Override
    public void onLoadFirstDataSuccess(boolean madeCache, boolean hasMore, Collection data) {
        LogUtils.log("xyz onLoadFirstDataSuccess hasMorePage: " + hasMore);
        EventBus.getDefault().post(new MessageEvent(12));
        setRefreshOver();
        hiddenEmptyView();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }

        if (mAdapter == null) {
            showLinearAdapter();
        }
        mAdapter.removeAllFooterView();
        mAdapter.notifyDataSetChanged();
        ListDataUtils.prepare(data);
        mAdapter.setNewData((List) data);
        // Cache data ends load-more and does not advance the page, so the next request asks for
        // page 1 again; a network page with more data moves from 1 to 2.
        if (madeCache) {
            mAdapter.loadMoreEnd(true);
        } else if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
            mAdapter.addFooterView(new EFFooterLayout(getContext()).setFooterMarginBottom(4));
        }
        if (!madeCache) {
            mCurPageIndex++;
        }
    }

    /**
     * Appends a page; the index argument is not used, and the page counter always advances on
     * success.
     */
    @Override
    public void onLoadMoreDataSuccess(int index, boolean hasMore, Collection data) {
        LogUtils.log("xyz onLoadMoreDataSuccess hasMorePage:" + hasMore);
        EventBus.getDefault().post(new MessageEvent(12));
        setRefreshOver();
        hiddenEmptyView();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }

        ListDataUtils.prepare(data);
        if (mAdapter == null) {
            showLinearAdapter();
        }

        mAdapter.removeAllFooterView();
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
            mAdapter.addFooterView(new EFFooterLayout(getContext()).setFooterMarginBottom(4));
        }
        mCurPageIndex++;
    }

    /**
     * Reload failures change nothing; a failed first page posts MessageEvent code 13, and a failed
     * later page marks load-more as failed so the footer can be retried.
     */
    @Override
    public void onLoadDataFailed(boolean isReload, int code, boolean isFirstPage, String msg) {
        LogUtils.log("xyz onLoadDataFailed  isFirstPage :" + isFirstPage + " isReload :" + isReload);
        EventBus.getDefault().post(new MessageEvent(12));
        setRefreshOver();

        if (FragmentUtils.isInvalid(this)) {
            return;
        }

        if (!isReload) {
            if (isFirstPage) {
                EventBus.getDefault().post(new MessageEvent(13));

            } else { // 如果不是第一页, 显示加载失败
                if (mAdapter != null) {
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    /**
     * The total count text is updated separately from list data.
     */
    @Override
    public void onExhibitCount(int count) {
        setCount(count);
    }

    /**
     * Page tracking starts here and ends in onPause, and the list-entry statistic is sent on each
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.startPage();

        /**
         * 产品列表统计
         */
        StatisticsHelper.exhibitsListEnter(mContext);
    }

    /**
     * The list-entry statistic is also sent whenever the fragment becomes visible again after
     * being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mStatHelper.setPageVisible(hidden);
        if (!hidden) {
            /**
             * 产品列表统计
             */
            StatisticsHelper.exhibitsListEnter(mContext);
        }
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void onPause() {
        super.onPause();
        mStatHelper.endPage();
    }


    /**
     * Each time the fragment becomes visible to the user, the red dot is recomputed from
     * mQuestionList.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            resetFilterDot();
        }
    }

    /**
     * Undoes the view bindings and the EventBus and broadcast registrations; the adapter is
     * dropped and the page reset so a recreated view starts from a new adapter on page 1.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        BroadcastHelper.getInstance().unregister(mReceiver);
        mAdapter = null;
        mCurPageIndex = PAGE_START_INDEX;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeListener(this);
        }

        // Clears the stored filter for the PRODUCT_LIST key and the joined filter IDs used by
        // export.
        FilterV2Activity.clearFilter("PRODUCT_LIST");
        mFilterIds = "";

    }

    /**
     * Returns the list as the scrolling view for the ScrollableContainer interface.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Returns the function bar as the other view for the ScrollableContainer interface.
     */
    @Override
    public View getOtherView() {
        return mMainFuncLayout;
    }

    /**
     * May return null before the first load completes or after onDestroyView.
     */
    public BaseQuickAdapter getListAdapter() {
        return mAdapter;
    }

    /**
     * 子请求 数据
     */
    public void loadDataFromServer() {
        // Uses the current page index, which after a successful load already points at the next
        // page, so this call appends unless a reset set the index back to 1 first.
        mPresenter.loadExhibitsByTagAndName(mCurPageIndex, mQuestionList, "", mCurrentSort);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // When the network is unavailable it returns without resetting anything.
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(mContext)) {
            return;
        }
        // Clears the page, the pending collect position, the sort key, all sort buttons and the
        // filter list before reloading by sort.
        mCurPageIndex = PAGE_START_INDEX; // 分页重置
        mWaitSyncCollectionPosition = DEFAULT_POSITION;

        mCurrentSort = "";
        resetTabButtonUI();
        if (mQuestionList != null) {
            mQuestionList.clear();
        }
        mPresenter.loadExhibitsBySort(mCurPageIndex, mCurrentSort);
    }

    /**
     * Resets only the page and sort key; the filter list is not sent with this request.
     */
    public void refreshDataBySortName(String sort) {
        mCurPageIndex = PAGE_START_INDEX; // 分页重置
        mCurrentSort = sort;
        mPresenter.loadExhibitsBySort(mCurPageIndex, sort);
    }

    /**
     * 重置筛选参数
     */
    public void resetFilter() {
        // Empties the list in place without reloading or updating the red dot.
        if (mQuestionList != null) {
            mQuestionList.clear();
        }
    }

    /**
     * 重置展示热度UI 默认值 升序
     */
    public void resetSortReQiUi() {
        // Restores the ascending default and its up arrow without sending a request.
        mCurrentSortRq = DEFAULT_SORT_RQ; // 记录当前热度排序
        mTvSortRq.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
    }

    /**
     * 重置视频UI 默认值 升序
     */
    public void resetSortVideoUi() {
        // Restores the ascending default and its up arrow without sending a request.
        mCurrentSortVIDEO = DEFAULT_SORT_VIDEO;
        mTvSortVideo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
    }

    /**
     * 重置字母排序Button 默认值 升序
     */
    public void resetSortAzUi() {
        // Restores the ascending default and its up arrow without sending a request.
        mCurrentSortAz = DEFAULT_SORT_AZ;
        mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
    }

    @OnClick(R.id.iv_main_tool_export)
    public void onExportClick(View view) {
        // Fast taps and a missing connection both return silently, without a toast.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!ConnectUtils.isConnected(mContext)) {
            return;
        }
        String productId = mFilterIds;
        Intent intent = new Intent(mContext, ExportDataActivity.class);
        // The export screen receives pageType 11 and the joined filter IDs under the key
        // productId.
        intent.putExtra("pageType", 11);
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    /**
     * The string-parameter action has no effect for this list.
     */
    @Override
    public void onAction(String tag, int actionType, String params) {

    }

    /**
     * Shows a message dialog; the first listener only dismisses it, while the second dismisses it
     * and then runs the same registration check and invite flow as the "+" button.
     */
    private void showToInviteDialog(String content, HomeRecommendExhibit data) {
        View tipsView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_message, null);
        TextView textContent = tipsView.findViewById(R.id.tv_dialog_content);
        textContent.setText(content);
        DialogHelper.showViewDialog(mContext, tipsView, mExitDialogTitle, mExitDialogConfirm, mExitDialogCancel,
                (dialog, which) -> dialog.dismiss(), (dialog, which) -> {
                    dialog.dismiss();
                    // 点击“+” 号
                    if (UserCheckUtils.handleAudienceRegistration(mContext)) {
                        return;
                    }
                    if (data.isInvite()) {

                    } else {
                        // 可以邀约
                        String exhibitorName = data.getExhibitorName();
                        String exhibitorId2 = String.valueOf(data.getExhibitorId());
                        InvitationEditActivity.start(mContext, new InvitationIntentExtra(exhibitorId2, exhibitorName, "",
                                "", ""));
                    }
                });
    }

}
