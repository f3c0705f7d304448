/*
 * Shows a paged, sortable and filterable list of exhibitors in a RecyclerView and handles taps on
 * its rows. ExhibitorListPresenter is created in onCreateView and fetches pages. Its results come
 * back through the ExhibitorListView callbacks, which fill the adapter, advance mCurPage and
 * switch between the empty, error and footer views. Every load goes through onLoadMoreRequested,
 * which builds a plain or tag-filtered query from mCurPage, mCurrentSort, mTagId and mFilterData.
 * So the sort buttons, filter results, the update broadcast and refreshData each set the page back
 * to 1 before calling it. Collection toggles pass through the single slot
 * mWaitSyncCollectionPosition, and changes made on the detail screen come back as EventBus
 * CollectEvents.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ConnectUtils;
import com.brivomex.imaster.baselib.utils.FragmentUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseUserInfoFragment;
import com.brivomex.imaster.exhibit.config.model.CollectEvent;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.exhibitor.adapter.ExhibitorV2Adapter;
import com.brivomex.imaster.exhibit.export.view.ExportDataActivity;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorListView;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorPresenter;
import com.brivomex.imaster.exhibit.exhibitor.presenter.ExhibitorListPresenter;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.utils.BadgeViewUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.EFFooterLayout;
import com.brivomex.imaster.exhibit.widget.nestedscroll.ScrollableContainer;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;
import com.flyco.tablayout.widget.MsgView;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zhy.autolayout.AutoLinearLayout;

import app.analytics.session.PageTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 参展商列表
 */
public class ExhibitorFragment extends EFBaseUserInfoFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        ExhibitorListView, FilterActionListener, ScrollableContainer {

    /**
     * 用于隐藏筛选按钮
     */
    private int mFilterViewVisible = View.VISIBLE;
    /**
     * 品牌标签 Id
     */
    private String mTagId = "";
    /**
     * 空的 View
     */
    @BindView(R.id.ev_main_exhibitor_state)
    EFEmptyView mEmptyView;
    /**
     * 列表
     */
    @BindView(R.id.rv_main_exhibitor_content)
    RecyclerView mRecyclerView;
    /**
     * 筛选 Button
     */
    @BindView(R.id.iv_main_tool_filter)
    TextView mImgToolFilter;
    /**
     * 导出 Button
     */
    @BindView(R.id.iv_main_tool_export)
    TextView mImgToolExport;
    /**
     * 关注度排序按钮
     */
    @BindView(R.id.tv_main_tool_guanzhudu)
    TextView mTvSortGZD;
    /**
     * 视频优先排序按钮
     */
    @BindView(R.id.tv_main_tool_video)
    TextView mTvSortVieo;
    /**
     * A-Z 排序按钮
     */
    @BindView(R.id.tv_main_tool_az)
    TextView mTvSortAz;
    /**
     * 参展商总数统计
     */
    @BindView(R.id.tv_main_exhibitor_count)
    TextView mTextCount;
    @BindView(R.id.ll_exhibitor_root)
    AutoLinearLayout llExhibitorRoot;
    @BindView(R.id.mv_filter_used)
    MsgView mFilterDotView;
    @BindView(R.id.layout_main_toolbar_fun)
    RelativeLayout mMainFuncLayout;
    @BindString(R.string.work_invite_unable)
    String mInviteFunUnable;
    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    @BindString(R.string.exhibitor_count_statistics)
    String mExhibitorCountStat;
    /**
     * 接口 Presenter
     */
    private ExhibitorPresenter mPresenter;
    //页面统计
    private PageTracker mStatHelper;
    private View mRootView;
    private Unbinder mUnbinder;
    /**
     * 默认的关注度排序名称
     */
    public static final String DEFAULT_SORT_GZD = "EXHIBITOR_PAGE_VIEW_ASC";
    /**
     * 默认的视频排序名称
     */
    public static final String DEFAULT_SORT_VIDEO = "EXHIBITOR_ADVERTS_VIDEO_ASC";
    public static final String DEFAULT_SORT_AZ = "EXHIBITOR_INITIAL_ASC";
    /**
     * 默认的关注度排序状态
     */
    public String mCurrentSortGZD = DEFAULT_SORT_GZD;
    /**
     * 默认的视频排序状态
     */
    public String mCurrentSortVIDEO = DEFAULT_SORT_VIDEO;
    public String mCurrentSortAz = DEFAULT_SORT_AZ;
    /**
     * 当前的排序状态
     */
    private String mCurrentSort = "";
    private ExhibitorV2Adapter mAdapter;
    /**
     * 等待同步收藏的位置
     */
    private int mWaitSyncCollectionPosition = -1;
    /**
     * 起始页码
     */
    public static final int PAGE_INDEX_START = 1;
    public static final int DEFAULT_POSITION = -1;
    private List<ExhibitorListData> mDataSource = new ArrayList<>();
    /**
     * 当前页面索引
     */
    private int mCurPage = PAGE_INDEX_START;
    /**
     * 当前刷新类型
     */
    private int mCurType;
    private LinearLayoutManager mLayoutManager;
    //上次点击的展商item position
    private int mPositionItemInDetail = DEFAULT_POSITION;
    /**
     * 当前 Fragment 在 BottomBar 中的位置
     */
    private int mCurrentPosition;
    /**
     * 广播监听
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the list-update action is handled. It restarts from page 1 with the current
            // sort, tag and filter, and the presenter check ignores broadcasts that arrive before
            // onCreateView has created it.
            if (intent != null && TextUtils.equals("com.exhibitors.list.update", intent.getAction())) {
                if (mPresenter != null) {
                    mCurPage = PAGE_INDEX_START;
                    onLoadMoreRequested();
                }
            }
        }
    };

    private List<FilterExhibitorData> mFilterData;
    private String mFilterIds;

    /**
     * Read by the first request in onActivityCreated and by every later query, so setting it
     * before the fragment is shown scopes the first page to the tag; a later change takes effect
     * only on the next load.
     */
    public void setBrandTagId(String tagId) {
        mTagId = tagId;
    }

    /**
     * @param visiable 筛选按钮  是否显示
     */
    public void filterButtonVisible(int visiable) {
        // The value is applied to the filter button only once, in onActivityCreated, so it must be
        // set before that point to have any effect.
        mFilterViewVisible = visiable;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectEvent(CollectEvent event) {
        LogUtils.d("lyl collectEvent : " + event);
        // Patches the row saved by the item click that opened the detail screen. The bounds check
        // drops the event when that index no longer exists, for example after a refresh shortened
        // the list. The saved index is never cleared, so any later exhibitor CollectEvent also
        // targets that same row.
        if (event.getType().equals("TYPE_EXHIBITOR") && mPositionItemInDetail >= 0
                && mPositionItemInDetail < mAdapter.getData().size()) {
            ((ExhibitorListData) mAdapter.getData().get(mPositionItemInDetail)).setCollected(event.isAdd());
            ((ExhibitorListData) mAdapter.getData().get(mPositionItemInDetail)).setCollectionId(event.getCollectId());
            mAdapter.notifyItemChanged(mPositionItemInDetail);
        }
    }

    private void initRegisterBus() {
        // Balanced by the unregister in onDestroyView, so a recreated view can register again.
        EventBus.getDefault().register(this);
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData() {

    }

    private void initAdapter() {
        // The adapter is built over mDataSource, and each first-page result replaces its contents
        // through setNewData.
        mAdapter = new ExhibitorV2Adapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);
        // Binding the listener to mRecyclerView makes reaching the list end call
        // onLoadMoreRequested, which asks for mCurPage as advanced by the last successful load.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.checkClickable(mContext)) {
                    return;
                }
                ExhibitorListData data = (ExhibitorListData) mAdapter.getData().get(position);
                if (data == null) {
                    return;
                }
                StatisticsHelper.clickActor(mContext, getUserId(),
                        data.getActorId(),
                        StringUtils2.toSafeString(data.getAtrName()), getUserMobile());
                // Remembered so that a CollectEvent from the detail screen can update this row
                // when the user comes back.
                mPositionItemInDetail = position;
                IntentUtils.intentToExhibitorDetail(mContext, data);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_exhibitor_item_invite) {
                    // Invite and message taps need a logged-in user, and needLogin returning true
                    // ends the tap. Invite opens the editor only for an exhibitor not yet invited,
                    // passing its numeric id as text and its name, with the other extras empty.
                    if (UserCheckUtils.needLogin(mContext)) {
                        return;
                    }
                    if (!((ExhibitorListData) mAdapter.getData().get(position)).isInvite()) {
                        String actorName = ((ExhibitorListData) mAdapter.getData().get(position)).getName();
                        String actorId = String.valueOf(((ExhibitorListData) mAdapter.getData().get(position)).getId());
                        InvitationEditActivity.start(mContext, new InvitationIntentExtra(actorId, actorName, "", "", ""));
                    }
                } else if (view.getId() == R.id.tv_exhibitor_item_message) {
                    if (UserCheckUtils.needLogin(mContext)) {
                        return;
                    }
                    ExhibitorListData data = (ExhibitorListData) mAdapter.getData().get(position);
                    String receiverId = String.valueOf(data.getId());
                    // Started with the application context rather than the fragment's context,
                    // passing the exhibitor id as text and its logo.
                    EmployeeListActivity.Companion.start(App.getInstance(), receiverId,
                            data.getAtrLogo(), "");
                } else if (view.getId() == R.id.tv_item_tag_switch) {
                    mAdapter.toggleTagOpen(position);
                } else if (view.getId() == R.id.iv_item_image_second || view.getId() == R.id.iv_item_image_third) {
                    ExhibitorListData data = (ExhibitorListData) mAdapter.getData().get(position);
                    List<String> imgList = data.getImageUrls();
                    int index;
                    // The video root slot shows imageUrls[0] when there is no video, so the two
                    // image views are shifted by one. With a video, second maps to 0 and third to
                    // 1; without, second maps to 1 and third to 2. Example: no video, third view
                    // tapped gives index 2, which opens only if the list holds at least three
                    // URLs.
                    if (data.isVideoExist()) {
                        index = view.getId() == R.id.iv_item_image_second ? 0 : 1;
                    } else {
                        index = view.getId() == R.id.iv_item_image_second ? 1 : 2;
                    }
                    if (imgList != null && imgList.size() > index) {
                        String imgUrl = imgList.get(index);
                        List<String> tempList = new ArrayList<>();
                        tempList.add(imgUrl);
                        // The viewer gets only the tapped image, as a one-item list starting at
                        // index 0.
                        PicScanActivity.start(mContext, PhotoInfo.create(tempList, null, 0));
                    }
                } else if (view.getId() == R.id.fl_item_video_root) {
                    ExhibitorListData data = (ExhibitorListData) mAdapter.getData().get(position);
                    // With a video, the root slot plays it. Otherwise it opens the first image,
                    // and a null or empty image list makes the tap do nothing.
                    if (data.isVideoExist()) {
                        String videoUrl = data.getAdvertsVideo();
                        VideoPlayerActivity.start(mContext, videoUrl);
                    } else {
                        List<String> imgList = data.getImageUrls();
                        if (!CollectionUtils.isEmpty(imgList)) {
                            String imgUrl = imgList.get(0);
                            List<String> tempList = new ArrayList<>();
                            tempList.add(imgUrl);
                            PicScanActivity.start(mContext, PhotoInfo.create(tempList, null, 0));
                        }
                    }
                } else if (view.getId() == R.id.rl_collection) {
                    changeCollectState(position);
                }
            }
        });
    }

    private void changeCollectState(int position) {
        // The statistics call runs on every tap, even offline or while another collection request
        // is pending.
        StatisticsHelper.collectClick(((ExhibitorListData) mAdapter.getData().get(position)).getId());
        if (NetworkUtils.isAvailable(App.getInstance().getApplicationContext())) {
            // Only one collection request runs at a time. The tapped position is stored here and
            // the add and cancel callbacks below reset it to -1. Example: tapping row 4 stores 4;
            // tapping row 7 before a callback only logs; after the callback the slot is -1 and
            // taps work again.
            if (mWaitSyncCollectionPosition == DEFAULT_POSITION) {
                ExhibitorListData data = (ExhibitorListData) mAdapter.getData().get(position);
                // Requests the opposite of the row's current state, with its existing collection
                // id, the type "ACTOR" and the exhibitor id.
                mPresenter.changeCollectionState(
                        !data.getCollected(), data.getCollectionId(), "ACTOR", data.getId());
                mWaitSyncCollectionPosition = position;
            } else {
                LogUtils.d(getString(R.string.toast_collect_wait));
            }
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }

    /**
     * 拼接列表中所有展商的 actorId，以逗号分隔
     */
    private String createActorId() {
        // Builds "id,id,...," and then drops the final comma. For actor ids a, b, c the builder
        // holds "a,b,c," and the result is "a,b,c". An empty list returns "" without calling
        // substring, which would otherwise receive an end index of -1.
        List<ExhibitorListData> data = mAdapter.getData();
        StringBuilder builder = new StringBuilder();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            String actorId = data.get(i).getActorId();
            if (data.size() > 0) {
                builder.append(actorId);
                builder.append(',');
            }
        }
        return data.size() > 0 ? builder.toString().substring(0, builder.length() - 1) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_exhibitor, container, false);
        mRootView = rootView;
        // Only the view binding and the presenter are created here. The list, the adapter and the
        // first request are set up in onActivityCreated, once the host activity exists.
        mUnbinder = ButterKnife.bind(this, rootView);
        // Only a FindActorActivity host registers this fragment as its FilterActionListener.
        if (getActivity() instanceof FindActorActivity) {
            ((FindActorActivity) getActivity()).addListener(this);
        }
        mPresenter = new ExhibitorListPresenter(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. initRecycler sets the layout manager before initAdapter attaches the
        // adapter and load-more listener, and mPresenter from onCreateView must exist before the
        // guide check and the first request.
        initRegisterBus();
        initRecycler();
        //初始化
        initAdapter();
        initEvent();
        // 展示引导
        showGuideHintView();
        mCurPage = PAGE_INDEX_START;
        //首次请求
        mEmptyView.showLoading();
        mPresenter.filterByAttribute(mCurPage, mCurrentSort, mTagId);
        //注册列表刷新广播
        BroadcastHelper.getInstance().register(mContext, mReceiver, "com.exhibitors.list.update");
        //重置筛选按钮的提醒
        resetFilterDot();
        //页面统计
        mStatHelper = new PageTracker("actorlist");
        mImgToolFilter.setVisibility(mFilterViewVisible);
        // The toolbar layout is hidden when the host intent's TAG_POSITION extra is 3. A missing
        // extra defaults to 0, which shows it.
        mCurrentPosition = getActivity().getIntent().getIntExtra("TAG_POSITION", 0);
        if (mCurrentPosition == 3) {
            mMainFuncLayout.setVisibility(View.GONE);
        } else {
            mMainFuncLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.startPage();
        StatisticsHelper.exhibitorListEnter(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        mStatHelper.endPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbind the bound view fields are null, which is why the load callbacks check
        // FragmentUtils.isInvalid and several helpers null-check their views. The presenter is
        // then asked to cancel its request.
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        BroadcastHelper.getInstance().unregister(mReceiver);
        mPresenter.cancelRequest();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeListener(this);
        }
        // Filter state is discarded along with the view: the shared "ACTOR_LIST" filter in
        // FilterV2Activity, the id string and the tag list. The clear empties the very list object
        // received in onAction, not a copy.
        FilterV2Activity.clearFilter("ACTOR_LIST");
        mFilterIds = "";
        if (mFilterData != null && !mFilterData.isEmpty()) {
            mFilterData.clear();
        }
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //显示到前台时，刷新筛选红点
        if (isVisibleToUser) {
            // Re-evaluates the filter dot each time the fragment becomes visible, since filters
            // may have changed while it was off screen.
            resetFilterDot();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is passed through unchanged, and the entry statistic is sent only when
        // the fragment is shown.
        mStatHelper.setPageVisible(hidden);
        if (!hidden) {
            StatisticsHelper.exhibitorListEnter(mContext);
        }
    }

    /**
     * 重置标签上的红点
     */
    private void resetFilterDot() {
        // 预防崩溃
        if (mContext == null) {
            return;
        }
        // The dot is managed only under a MainActivity host. A null or empty tag list hides it;
        // otherwise BadgeViewUtils sets it with count 0.
        if (mContext instanceof MainActivity) {
            if (CollectionUtils.isEmpty(mFilterData)) {
                if (mFilterDotView != null) {
                    mFilterDotView.setVisibility(View.GONE);
                }
            } else {
                LogUtils.d("显示红点提示");
                BadgeViewUtils.setBadgeCount(mFilterDotView, 0);
            }
        }
    }

    /**
     * 重置关注度点击索引
     */
    private void resetSortGZDUi() {
        if (mTvSortGZD != null) {
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            // The sort key is reset only when its button is bound, so after onDestroyView the
            // field keeps its last value.
            mCurrentSortGZD = DEFAULT_SORT_GZD;
        }
    }

    /**
     * 重置视频排序状态
     */
    private void resetSortVideoUi() {
        if (mTvSortVieo != null) {
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            mCurrentSortVIDEO = DEFAULT_SORT_VIDEO;
        }
    }

    /**
     * 重置 A-Z 排序状态
     */
    private void resetSortAzUi() {
        if (mTvSortAz != null) {
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            mCurrentSortAz = DEFAULT_SORT_AZ;
        }
    }

    /**
     * 重置 按钮的  UI 文字状态
     */
    private void resetTabButtonUI() {
        // Returns all three buttons to the up arrow and their ascending keys; mCurrentSort itself
        // is left for the caller to change.
        resetSortGZDUi();
        resetSortVideoUi();
        resetSortAzUi();
    }

    private void initEvent() {
    }

    /**
     * 展商列表特有引导
     */
    private void showGuideHintView() {
        mPresenter.checkGuideStatus(mContext);
    }

    private void setRefreshOver() {
    }

    @Override
    public void showGuideStatus(boolean status) {
    }

    @Override
    public View getScrollableView() {
        // Reports the list as the scrolling view to a nested-scroll container, and the toolbar
        // layout as the other view.
        return mRecyclerView;
    }

    @Override
    public View getOtherView() {
        return mMainFuncLayout;
    }

    @OnClick({R.id.iv_main_tool_filter})
    public void onHandleFilter(View view) {
        // 预防崩溃
        if (mContext == null) {
            return;
        }
        // Only a FindActorActivity host opens the filter; under any other host the tap does
        // nothing.
        if (mContext instanceof FindActorActivity) {
            ((FindActorActivity) mContext).openFilter();
        }
    }

    @OnClick({R.id.iv_main_tool_export})
    public void onExportClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!ConnectUtils.isConnected(mContext)) {
            return;
        }
        // The export covers only the exhibitors loaded so far, passed as a comma-joined actor id
        // list with page type 10. Nothing happens offline or on a fast double click.
        String actorId = createActorId();
        Intent intent = new Intent(mContext, ExportDataActivity.class);
        intent.putExtra("pageType", 10);
        intent.putExtra("actorId", actorId);
        startActivity(intent);
    }


    @OnClick(R.id.tv_main_tool_guanzhudu)
    public void onSortGuanZhuDu(View v) {
        if (!NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        // The toggle starts from the ascending default, so the first tap selects DESC with a down
        // arrow and the next tap goes back to ASC. The other two buttons are reset so that only
        // one key drives the query. Example: two taps send EXHIBITOR_PAGE_VIEW_DESC and then
        // EXHIBITOR_PAGE_VIEW_ASC, each reloading from page 1.
        if (mCurrentSortGZD.equals("EXHIBITOR_PAGE_VIEW_DESC")) {
            mCurrentSortGZD = "EXHIBITOR_PAGE_VIEW_ASC";
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            mCurrentSortGZD = "EXHIBITOR_PAGE_VIEW_DESC";
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        //重置视频优先和 A-Z
        resetSortVideoUi();
        resetSortAzUi();
        // 排序
        refreshDataBySortName(mCurrentSortGZD);
    }


    @OnClick(R.id.tv_main_tool_video)
    public void onSortVideo(View v) {
        if (!NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        // Same toggle as the attention sort, applied to the video keys.
        if (mCurrentSortVIDEO.equals("EXHIBITOR_ADVERTS_VIDEO_DESC")) {
            mCurrentSortVIDEO = "EXHIBITOR_ADVERTS_VIDEO_ASC";
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);

        } else {
            mCurrentSortVIDEO = "EXHIBITOR_ADVERTS_VIDEO_DESC";
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        //重置关注度和 A-Z
        resetSortGZDUi();
        resetSortAzUi();
        // 排序
        refreshDataBySortName(mCurrentSortVIDEO);
    }

    @OnClick(R.id.tv_main_tool_az)
    public void onSortAz(View v) {
        if (!NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        // Same toggle as the attention sort, applied to the initial-letter keys.
        if (mCurrentSortAz.equals("EXHIBITOR_INITIAL_DESC")) {
            mCurrentSortAz = "EXHIBITOR_INITIAL_ASC";
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);

        } else {
            mCurrentSortAz = "EXHIBITOR_INITIAL_DESC";
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        //重置关注度和视频优先
        resetSortGZDUi();
        resetSortVideoUi();
        // 排序
        refreshDataBySortName(mCurrentSortAz);
    }

    @Override
    public void onAction(String pageFlag, int typeState, String value) {
        if (!TextUtils.isEmpty(pageFlag) && pageFlag.equals("HomePage")) {
        }
    }

    /**
     * 筛选
     */
    @Override
    public void onAction(String pageFlag, int typeState, List<FilterExhibitorData> data) {
        // Only "TAG_INDEX_EXHIBITOR" actions change the filter. The list is kept by reference, and
        // while it is non-empty every load goes through filterByTagsAndAttribute, starting again
        // at page 1.
        if (!TextUtils.isEmpty(pageFlag) && pageFlag.equals("TAG_INDEX_EXHIBITOR")) {
            mFilterData = data;
            mCurPage = PAGE_INDEX_START;
            onLoadMoreRequested();
            resetFilterDot();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Full reset: page 1, no sort, collection slot released, filter tags cleared and all sort
        // buttons restored, then a reload. If a collection request is still pending, its success
        // callback then finds position -1, and the row update throws inside its try block.
        mCurPage = PAGE_INDEX_START;
        mCurrentSort = "";
        mWaitSyncCollectionPosition = DEFAULT_POSITION;
        if (mFilterData != null) {
            mFilterData.clear();
        }
        resetTabButtonUI();
        onLoadMoreRequested();
    }

    /**
     * 根据排序名来查询数据
     *
     * @param sortName
     */
    public void refreshDataBySortName(String sortName) {
        // Keeps the current filter tags and brand tag; only the page and sort key change before
        // the reload.
        mCurPage = PAGE_INDEX_START;
        mCurrentSort = sortName;
        onLoadMoreRequested();
    }

    public void resetFilter() {
        // Clears the tags without reloading, so the change shows only on the next load.
        if (mFilterData != null) {
            mFilterData.clear();
        }
    }


    @Override
    public void onLoadDataFailed(boolean isReload, int requestCode, boolean isFirstPage, String message) {
        LogUtils.d("lyl onLoadDataFailed isReload: " + isReload);
        // The MessageEvent is posted before the validity check, so subscribers hear about every
        // finished request even after this view is gone. The success and empty callbacks do the
        // same.
        EventBus.getDefault().post(new MessageEvent(2));
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        // 非缓存数据
        if (!isReload) {
            setRefreshOver();
            if (isFirstPage) {
                // 列表不为空
                if (!CollectionUtils.isEmpty(mAdapter.getData())) {
                    showSafeToast(TextUtils.isEmpty(message) ? mNetWorkUnused : message);
                } else {
                    if (mEmptyView != null) {
                        mEmptyView.showDefaultError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry reloads mCurPage, which is still 1 after a failed
                                // first load because only successful loads advance it.
                                if (!ClickUtils.checkClickable(mContext)) {
                                    return;
                                }
                                mEmptyView.showLoading();
                                onLoadMoreRequested();
                            }
                        });
                    }
                }
            } else {
                // A later-page failure puts the adapter in its load-more failure state. mCurPage
                // is not advanced, so the next attempt asks for the same page.
                mAdapter.enableLoadMoreEndClick(true);
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * 刷新第一页数据正确返回
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isCache, boolean isHasNextPage, Collection list) {
        LogUtils.d("lyl onLoadFirstDataSuccess");
        EventBus.getDefault().post(new MessageEvent(2));
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        //移除footerView
        mAdapter.removeAllFooterView();
        setRefreshOver();
        //隐藏空数据提示view
        hiddenEmptyView();
        mAdapter.notifyDataSetChanged();
        // Null entries are dropped before the list becomes the adapter's data.
        CollectionUtils.removeNulls(list);
        mAdapter.setNewData((List) list);
        // A network page moves mCurPage from 1 to 2, so the next load asks for page 2. A cached
        // page ends load-more without advancing the page, so cached data never triggers further
        // page requests.
        if (!isCache) {
            // 是否存在下一页
            if (!isHasNextPage) {
                mAdapter.loadMoreEnd(true);
                mAdapter.addFooterView(new EFFooterLayout(getContext()).setFooterMarginBottom(4));
            } else {
                mAdapter.loadMoreComplete();
            }
            // 获取下一页的索引
            mCurPage++;
            // 缓存
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    /**
     * 刷新首页，返回数据为空
     */
    @Override
    public void onLoadFirstDataEmpty(boolean isCache) {
        EventBus.getDefault().post(new MessageEvent(2));
        LogUtils.d("lyl onLoadFirstDataEmpty");
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        setRefreshOver();
        // An empty cached result changes nothing on screen; only an empty network result shows the
        // no-data view.
        if (!isCache) {
            if (mEmptyView != null) {
                mEmptyView.showNoData();
            }
        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreDataSuccess(int requestCode, boolean isHasNextPage, Collection list) {
        LogUtils.d("lyl onLoadMoreDataSuccess");
        EventBus.getDefault().post(new MessageEvent(2));
        hiddenEmptyView();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        //移除footerView
        mAdapter.removeAllFooterView();

        // 数据为空
        if (CollectionUtils.isEmpty(list)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.addFooterView(new EFFooterLayout(getContext()).setFooterMarginBottom(4));
        } else {
            CollectionUtils.removeNulls(list);
            // 添加数据
            mAdapter.addData(list);
            // 加载更多完成
            mAdapter.loadMoreComplete();
            // 获取下一页的索引
            mCurPage++;
        }
    }

    @Override
    public void onExhibitorCount(int count) {
        setCount(count);
    }

    private void setCount(int count) {
        // The count is passed as a String, so mExhibitorCountStat needs a %s placeholder; for
        // example 128 is inserted as the text "128".
        mTextCount.setText(String.format(mExhibitorCountStat, String.valueOf(count)));
    }

    private void hiddenEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.hideAll();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.d("lyl onLoadMoreRequested");
        // This is the single entry point for every load. A null or empty tag list uses the
        // attribute query; otherwise the tag query is used. The two presenter methods take their
        // arguments in different orders.
        if (CollectionUtils.isEmpty(mFilterData)) {
            mPresenter.filterByAttribute(mCurPage, mCurrentSort, mTagId);
        } else {
            mPresenter.filterByTagsAndAttribute(mCurPage, mFilterData, mTagId, mCurrentSort);
        }
    }

    private void showSafeToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // 已分离时不再提示
        if (!isDetached()) {
            showToast(message);
        }
    }

    @Override
    public void onCallbackAddCollection(boolean success, String id, String msg) {
        LogUtils.d("lyl onCallbackAddCollection success: " + success + " id: " + id + " msg: " + msg);
        if (success) {
            // On success the stored row is marked collected and given the new id. The try block
            // catches the index error thrown when the slot is -1 or past the end of a list that
            // has since shrunk. A failure only shows a toast, and the slot is released in both
            // cases.
            try {
                ((ExhibitorListData) mAdapter.getData().get(mWaitSyncCollectionPosition)).setCollected(true);
                ((ExhibitorListData) mAdapter.getData().get(mWaitSyncCollectionPosition)).setCollectionId(id);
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
    public void onCallbackCancleCollection(boolean success, String id, String msg) {
        LogUtils.d("lyl onCallbackCancleCollection success: " + success + " id: " + id + " msg: " + msg);
        if (success) {
            // A cancel only clears the collected flag; the row keeps its previous collection id.
            try {
                ((ExhibitorListData) mAdapter.getData().get(mWaitSyncCollectionPosition)).setCollected(false);
                mAdapter.notifyItemChanged(mWaitSyncCollectionPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        mWaitSyncCollectionPosition = DEFAULT_POSITION;
    }
}
