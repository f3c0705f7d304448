/*
 * Shows a paged list of exhibitors limited to one exhibition floor, which is read from the host
 * activity's intent. onCreateView binds the views, creates the presenter and builds the default
 * floor filter. onActivityCreated then wires the RecyclerView and adapter and requests page one.
 * The presenter answers through the ExhibitorListView callbacks, which fill the adapter and
 * advance mCurPage. A user filter in mFilterData, when non-empty, replaces the floor filter, while
 * sort taps go through a separate sort request. Collection toggles allow one request in flight at
 * a time, tracked by mWaitSyncCollectionPosition. A local broadcast or a CollectEvent from the
 * detail page can also refresh the list or a single row.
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
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.ExhibitorActivity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.mvp.ExhibitorListPresenter;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorListView;
import com.brivomex.imaster.exhibit.exhibitor.presenter.ExhibitorListPresenterImpl;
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
 * Acts as the presenter's view, the adapter's load-more listener, a filter-action listener for the
 * host activity and a ScrollableContainer, exposing the RecyclerView as the scrolling part and the
 * toolbar as the other view.
 */
public class ExhibitorByMapFragment extends EFBaseUserInfoFragment implements
                                                                   BaseQuickAdapter.RequestLoadMoreListener,
                                                                   ExhibitorListView,
                                                                   FilterActionListener, ScrollableContainer {

    /**
     * Means no item has been opened in detail; collectEvent only applies updates when the stored
     * position is at least zero.
     */
    public static final int DEFAULT_POSITION = -1;

    /**
     * Starting sort keys. Each sort tap flips its key between the ASC and DESC forms, and the
     * reset methods put these defaults back.
     */
    public static final String DEFAULT_SORT_GZD = "EXHIBITOR_PAGE_VIEW_ASC";
    public static final String DEFAULT_SORT_VIDEO = "EXHIBITOR_ADVERTS_VIDEO_ASC";

    /**
     * Intent extra key whose value becomes mCurrentExhibitionFloor in obtainIntent.
     */
    public static final String EXHIBITION_FLOOR = "EXHIBITION_FLOOR";

    /**
     * Pages are numbered from one; every full reload sets mCurPage back to this value.
     */
    public static final int PAGE_INDEX_START = 1;

    @BindView(R.id.ll_exhibitor_root)
    AutoLinearLayout llExhibitorRoot;

    @BindView(R.id.ev_main_exhibitor_state)
    EFEmptyView mEmptyView;
    @BindView(R.id.rv_main_exhibitor_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_main_exhibitor_count)
    TextView mTextCount;
    @BindView(R.id.tv_main_tool_guanzhudu)
    TextView mTvSortGZD;
    @BindView(R.id.tv_main_tool_video)
    TextView mTvSortVieo;
    /**
     * Format string with one placeholder, filled with the count as text by setCount.
     */
    @BindString(R.string.exhibitor_count_statistics)
    String mExhibitorCountStat;
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    @BindString(R.string.work_invite_unable)
    String mInviteFunUnable;
    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;
    @BindView(R.id.iv_main_tool_export)
    TextView mImgToolExport;
    @BindView(R.id.iv_main_tool_filter)
    TextView mImgToolFilter;
    @BindView(R.id.mv_filter_used)
    MsgView mFilterDotView;
    /**
     * Hidden right after binding in onCreateView and handed out by getOtherView.
     */
    @BindView(R.id.layout_main_toolbar_fun)
    RelativeLayout mMainFuncLayout;

    /**
     * Created in onCreateView, so onActivityCreated and the receiver depend on that call having
     * run first.
     */
    private ExhibitorListPresenter mPresenter;
    private ExhibitorV2Adapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private Unbinder mUnbinder;
    public String mCurrentSortGZD = DEFAULT_SORT_GZD;
    public String mCurrentSortVIDEO = DEFAULT_SORT_VIDEO;
    private PageTracker mStatHelper;

    private String mFilterIds;

    /**
     * Row index whose collection change is waiting for a server reply, or -1 when none is pending;
     * both collection callbacks set it back to -1.
     */
    private int mWaitSyncCollectionPosition = -1;
    /**
     * Backing list given to the adapter when it is built; later loads replace or extend the
     * adapter's data.
     */
    private List<ExhibitorListData> mDataSource = new ArrayList<>();
    private View mRootView;
    /**
     * Next page to request. It advances only after a page loads successfully, so a retry after a
     * failure asks for the same page again.
     */
    private int mCurPage = PAGE_INDEX_START;
    private int mCurType = 0;
    /**
     * Filter chosen by the user through onAction. When it is null or empty, requests fall back to
     * mDefaultFilterData.
     */
    private List<FilterExhibitorData> mFilterData;
    /**
     * Filter holding one entry whose only answer id is the current floor; obtainIntent fills it.
     */
    private List<FilterExhibitorData> mDefaultFilterData = new ArrayList<>();
    /**
     * Reloads page one with the default floor filter whenever the update action arrives, whatever
     * user filter is set.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if (TextUtils.equals("com.exhibitors.list.update", action)) {
                // The receiver can fire before the presenter exists, so the reload is skipped in
                // that case.
                if (mPresenter != null) {
                    mCurPage = PAGE_INDEX_START;
                    mPresenter.loadExhibitors(mCurrentExhibitionFloor, mCurPage, mDefaultFilterData);
                }
            }
        }
    };
    /**
     * Position of the row last opened in detail, so that a CollectEvent posted from there can
     * update the same row.
     */
    private int mPositionItemInDetail = DEFAULT_POSITION;
    /**
     * Floor sent with every request. It is empty until obtainIntent runs, and getStringExtra
     * returns null if the extra is absent.
     */
    private String mCurrentExhibitionFloor = "";

    /**
     * Records the statistic first, then needs a network connection. It sends the opposite of the
     * row's current collected state along with its collection id and actor id, and stores the
     * position for the reply. While another request is pending, a second tap is only logged.
     */
    private void changeCollectState(int position) {

        StatisticsHelper.statisticsCollect(mAdapter.getData().get(position).getId());
        if (NetworkUtils.isAvailable(App.getInstance().getApplicationContext())) {
            if (mWaitSyncCollectionPosition == -1) {
                ExhibitorListData data = mAdapter.getData().get(position);
                mPresenter.changeCollectionState(!data.getCollected(), data.getCollectionId(),
                                                 "ACTOR", data.getId());
                mWaitSyncCollectionPosition = position;
            } else {
                LogUtils.debug(getString(R.string.toast_collect_wait));
            }
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }

    /**
     * Joins the actor ids of every loaded row with commas and removes the trailing comma. For
     * example, ids "a" and "b" build "a,b," and return "a,b"; an empty list returns "".
     */
    private String createActorId() {
        List<ExhibitorListData> dataList = mAdapter.getData();
        final StringBuilder builder = new StringBuilder();
        final int size = dataList.size();
        for (int i = 0; i < size; i++) {
            final String actorId = dataList.get(i).getActorId();
            if (dataList.size() > 0) {
                builder.append(actorId);
                builder.append(',');
            }
        }
        // The length check keeps substring from running with an end index of -1 on an empty
        // builder.
        return dataList.size() > 0 ? builder.toString()
                .substring(0, builder.length() - 1) : "";
    }

    private void hiddenEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.hideAll();
        }
    }

    /**
     * Builds the adapter over mDataSource and hooks load-more to mRecyclerView, which must already
     * have its layout manager. It then registers a row click that opens the detail page and child
     * clicks for invite, meeting, tags, images, video and collection.
     */
    private void initAdapter() {
        mAdapter = new ExhibitorV2Adapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Throttles repeated taps so the detail page is not opened twice.
                if (!ClickUtils.canClick(mContext)) {
                    return;
                }

                ExhibitorListData data = mAdapter.getData().get(position);

                if (data == null) {
                    return;
                }

                StatisticsHelper.clickActor(mContext, getUserId(), data.getActorId(),
                                            StringUtils2.safeString(data.getAtrName()),
                                            getUserMobile());

                // Stored before navigating so collectEvent can later patch this row.
                mPositionItemInDetail = position;
                IntentUtils.intentToExhibitorDetail(mContext, data);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view,
                                         final int position) {
                // Drops rapid repeated taps on any child view.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_exhibitor_item_invite) {//邀约
                    // Returns true when the user must complete registration first; the tap then
                    // does nothing more.
                    if (UserCheckUtils.handleAudienceRegistration(mContext)) {//用户信息不完整
                        return;
                    }

                    // An invitation opens only for exhibitors not yet invited, passing the id as
                    // text and the name, with the other extras empty.
                    if (!mAdapter.getData()
                            .get(position)
                            .isInvite()) {
                        String actorName = mAdapter.getData()
                                .get(position)
                                .getName();
                        String actorId = String.valueOf(mAdapter.getData()
                                                                .get(position)
                                                                .getId());
                        InvitationIntentExtra extra = new InvitationIntentExtra(actorId,
                                                                                actorName, "", "",
                                                                                "");
                        InvitationEditActivity.start(mContext, extra);
                    }
                } else if (view.getId() == R.id.tv_exhibitor_item_message) { //约见

                    if (UserCheckUtils.handleAudienceRegistration(mContext)) {//用户信息不完整
                        return;
                    }

                    ExhibitorListData itemData = mAdapter.getData().get(position);
                    String actorId = String.valueOf(itemData.getId());
                    // Opens the staff list for this exhibitor using the application context,
                    // passing its id and logo.
                    EmployeeListActivity.Companion.start(App.getInstance(), actorId, itemData.getAtrLogo(), "");


                } else if (view.getId() == R.id.tv_item_tag_switch) {
                    mAdapter.toggleTagOpen(position);
                } else if (view.getId() == R.id.iv_item_image_second || view.getId() == R.id.iv_item_image_third) {

                    ExhibitorListData data = mAdapter.getData().get(position);
                    List<String> picList = data.getImageUrls();
                    int index = 0;
                    if (data.isVideoExist()) {

                        index = view.getId() == R.id.iv_item_image_second ? 0 : 1;
                    } else {
                        index = view.getId() == R.id.iv_item_image_second ? 1 : 2;
                    }
                    // Stops when the list is missing or too short for the chosen index. For
                    // example, index 2 needs at least three images.
                    if (picList == null || picList.size() <= index) {
                        return;
                    }
                    String thumbnail = picList.get(index);
                    List<String> photoList = new ArrayList<>();
                    photoList.add(thumbnail);
                    // Only the tapped image is shown, starting at position 0.
                    PicScanActivity.start(mContext, PhotoInfo.create(photoList, null, 0));

                } else if (view.getId() == R.id.fl_item_video_root) {
                    // Plays the advert video when one exists; otherwise it shows the first image,
                    // if there is any.
                    ExhibitorListData data = mAdapter.getData().get(position);
                    if (data.isVideoExist()) {
                        VideoPlayerActivity.start(mContext, data.getAdvertsVideo());
                    } else {
                        List<String> picList = data.getImageUrls();
                        if (!CollectionUtils.isEmpty(picList)) {
                            List<String> photoList = new ArrayList<>();
                            String thumbnail = picList.get(0);
                            photoList.add(thumbnail);
                            PicScanActivity.start(mContext, PhotoInfo.create(photoList, null, 0));
                        }
                    }
                } else if (view.getId() == R.id.rl_collection) {
                    changeCollectState(position);
                }
            }
        });
    }


    private void initEvent() {
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Subscribes collectEvent; onDestroyView unregisters it.
     */
    private void initRegisterBus() {
        EventBus.getDefault()
                .register(this);
    }

    /**
     * Reads the floor from the host activity's intent and adds a filter entry holding it to
     * mDefaultFilterData. getActivity() must be non-null here, which holds when it is called from
     * onCreateView.
     */
    private void obtainIntent() {
        mCurrentExhibitionFloor = getActivity().getIntent()
                .getStringExtra(EXHIBITION_FLOOR);

        FilterExhibitorData data = new FilterExhibitorData();
        List<String> list = new ArrayList<>();
        list.add(mCurrentExhibitionFloor);
        data.setAnswerIds(list);
        mDefaultFilterData.add(data);
    }

    /**
     * 重置过滤器红点
     */
    private void resetFilterDot() {
        // Acts only when the host is MainActivity. An empty filter hides the dot; otherwise the
        // badge is set with a count of 0.
        if (mContext != null && mContext instanceof MainActivity) {
            if (CollectionUtils.isEmpty(mFilterData)) {
                if (mFilterDotView != null) {
                    mFilterDotView.setVisibility(View.GONE);
                }
            } else {
                LogUtils.debug("显示红点提示");
                BadgeViewUtils.setBadgeCount(mFilterDotView, 0);
            }
        }
    }

    /**
     * The null check covers calls made after the views are unbound; the sort key is reset only
     * when the view exists.
     */
    private void resetSortGZDUi() {
        if (mTvSortGZD != null) {
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            mCurrentSortGZD = DEFAULT_SORT_GZD;
        }
    }

    private void resetSortVideoUi() {
        if (mTvSortVieo != null) {
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            mCurrentSortVIDEO = DEFAULT_SORT_VIDEO;
        }
    }

    /**
     * tab 按钮状态恢复默认
     */
    private void resetTabButtonUI() {
        resetSortGZDUi();
        resetSortVideoUi();
    }

    private void setCount(int count) {
        mTextCount.setText(String.format(mExhibitorCountStat, String.valueOf(count)));
    }

    /**
     * 显示引导页
     */
    private void showGuideHintView() {
        // The presenter decides on the guide and reports back through showGuideStatus.
        mPresenter.checkGuideStatus(mContext);
    }

    /**
     * Skips empty messages and fragments no longer attached, since showing a toast then has no
     * use.
     */
    private void showSafeToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (isDetached()) {
            return;
        }
        showToast(message);
    }

    /**
     * 更新搜藏状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectEvent(CollectEvent event) {
        LogUtils.debug("lyl collectEvent : " + event);
        if (event.getType()
                .equals("TYPE_EXHIBITOR") && mPositionItemInDetail >= 0
                && mPositionItemInDetail < mAdapter.getData().size()) {
            mAdapter.getData()
                    .get(mPositionItemInDetail)
                    .setCollected(event.isAdd());
            mAdapter.getData()
                    .get(mPositionItemInDetail)
                    .setCollectionId(event.getCollectId());
            mAdapter.notifyItemChanged(mPositionItemInDetail);
        }
    }

    @Override
    public View getOtherView() {
        return mMainFuncLayout;
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * 加载数据
     */
    public void loadDataFromServer() {
        if (CollectionUtils.isEmpty(mFilterData)) {
            mPresenter.loadExhibitors(mCurrentExhibitionFloor, mCurPage, mDefaultFilterData);
        } else {
            mPresenter.loadExhibitors(mCurrentExhibitionFloor, mCurPage, mFilterData);
        }
    }

    @Override
    public void onAction(String action, int code, String params) {
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("HomePage")) {
            }

        }
    }

    /**
     * Order matters: the bus must be registered before events arrive, and the recycler needs its
     * layout manager before the adapter hooks load-more to it. The first page is then requested
     * with the floor filter and the reload receiver registered. mStatHelper is created here, so
     * onResume, onPause and onHiddenChanged rely on this having run.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRegisterBus();
        initRecycler();
        initAdapter();
        initEvent();
        showGuideHintView();
        mCurPage = PAGE_INDEX_START;
        mEmptyView.showLoading();
        mPresenter.loadExhibitors(mCurrentExhibitionFloor, mCurPage, mDefaultFilterData);
        BroadcastHelper.getInstance()
                .register(mContext, mReceiver, "com.exhibitors.list.update");
        //页面创建之后在对icon进行设置
        resetFilterDot();
        //统计埋点信息
        mStatHelper = new PageTracker("actorlist");
    }

    @Override
    public void onCallbackAddCollection(boolean success, String output, String extra) {
        LogUtils.debug("lyl onCallbackAddCollection success: " + success + " id: " + output
                   + " msg: " + extra);
        if (success) {
            try {
                mAdapter.getData().get(mWaitSyncCollectionPosition).setCollected(true);
                mAdapter.getData()
                        .get(mWaitSyncCollectionPosition)
                        .setCollectionId(output);
                mAdapter.notifyItemChanged(mWaitSyncCollectionPosition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        mWaitSyncCollectionPosition = -1;
    }

    @Override
    public void onCallbackCancleCollection(boolean success, String output, String extra) {
        LogUtils.debug("lyl onCallbackCancleCollection success: " + success + " id: " + output
                   + " msg: " + extra);
        if (success) {
            try {
                mAdapter.getData().get(mWaitSyncCollectionPosition).setCollected(false);
                mAdapter.notifyItemChanged(mWaitSyncCollectionPosition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        mWaitSyncCollectionPosition = -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binds the views, hides the toolbar and registers with an ExhibitorActivity host. The
        // presenter must be created before obtainIntent and before onActivityCreated uses it.
        mRootView = inflater.inflate(R.layout.fragment_main_exhibitor, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        mMainFuncLayout.setVisibility(View.GONE);
        if (getActivity() instanceof ExhibitorActivity) {

            ((ExhibitorActivity) getActivity()).addListener(this);
        }
        mPresenter = new ExhibitorListPresenterImpl(this);

        obtainIntent();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Releases everything set up for the view: bindings, bus, broadcast receiver and
        // presenter. It also clears the shared "ACTOR_LIST" filter and the user filter, so a
        // recreated view starts unfiltered.
        super.onDestroyView();

        mUnbinder.unbind();
        EventBus.getDefault()
                .unregister(this);
        //取消加载监听广播
        BroadcastHelper.getInstance()
                .unregister(mReceiver);
        mPresenter.detachView();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeListener(this);
        }
        FilterV2Activity.clearFilter("ACTOR_LIST");
        mFilterIds = "";
        if (mFilterData != null && !mFilterData.isEmpty()) {
            mFilterData.clear();
        }
    }

    @Override
    public void onExhibitorCount(int mount) {
        setCount(mount);
    }


    @OnClick(R.id.iv_main_tool_export)
    public void onExportClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!ConnectUtils.isConnected(mContext)) {

            return;
        }
        String actorIds = createActorId();
        //这里需要知道是哪页面跳过去的，做一下区分
        Intent filterIntent = new Intent(mContext, ExportDataActivity.class);
        filterIntent.putExtra("pageType", 10);
        filterIntent.putExtra("actorId", actorIds);
        startActivity(filterIntent);

    }

    //过滤
    @OnClick(R.id.iv_main_tool_filter)
    public void onHandleFilter(View view) {
        if (mContext == null) {
            return;
        }
        if (mContext instanceof FindActorActivity) {
            ((FindActorActivity) mContext).openFilter();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //统计埋点信息
        mStatHelper.setPageVisible(hidden);
        if (!hidden) {
            StatisticsHelper.exhibitorListEnter(mContext);
        }
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int errorCode,
                                 boolean isFirstPage, String message) {
        LogUtils.debug("lyl onLoadDataFailed isReload: " + isReload);

        EventBus.getDefault()
                .post(new MessageEvent(2));
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        if (!isReload) {
            setRefreshOver();
            if (isFirstPage) {
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    if (mEmptyView != null) {
                        mEmptyView.showDefaultError(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                if (!ClickUtils.canClick(mContext)) {
                                    return;
                                }
                                mEmptyView.showLoading();
                                // mCurPage was not advanced by the failure, so this retry requests
                                // the same page that failed.
                                onLoadMoreRequested();
                            }
                        });
                    }
                } else {
                    showSafeToast(
                            TextUtils.isEmpty(message)
                                    ? mNetWorkUnused
                                    : message);
                }
            } else {  //向下加载重试模式
                mAdapter.enableLoadMoreEndClick(true);
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean filterChanged) {

        EventBus.getDefault()
                .post(new MessageEvent(2));
        LogUtils.debug("lyl onLoadFirstDataEmpty");
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        setRefreshOver();
        if (!filterChanged) {
            if (mEmptyView != null) {
                mEmptyView.showNoData();
            }
        }
    }

    @Override
    public void onLoadFirstDataSuccess(boolean filterChanged, boolean hasMorePage, Collection data) {
        LogUtils.debug("lyl onLoadFirstDataSuccess");
        EventBus.getDefault()
                .post(new MessageEvent(2));
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        mAdapter.removeAllFooterView();
        setRefreshOver();
        hiddenEmptyView();
        mAdapter.notifyDataSetChanged();
        CollectionUtils.validate(data);
        mAdapter.setNewData((List) data);
        if (!filterChanged) {
            if (!hasMorePage) { //如果加载到此已经没有更多了,那么将不再允许加载更多
                mAdapter.loadMoreEnd(true);
                mAdapter.addFooterView(new EFFooterLayout(getContext()).setFooterMarginBottom(4));
            } else {
                mAdapter.loadMoreComplete();
            }
            mCurPage++;
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int dataSize, boolean filterChanged, Collection data) {
        LogUtils.debug("lyl onLoadMoreDataSuccess");
        EventBus.getDefault()
                .post(new MessageEvent(2));
        hiddenEmptyView();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        mAdapter.removeAllFooterView();
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd(true);
            mAdapter.addFooterView(new EFFooterLayout(getContext()).setFooterMarginBottom(4));
        } else {
            CollectionUtils.validate(data);
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            mCurPage++;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.debug("lyl onLoadMoreRequested");
        if (!CollectionUtils.isEmpty(mFilterData)) {
            mPresenter.loadExhibitors(mCurrentExhibitionFloor, mCurPage, mFilterData);
        } else {
            mPresenter.loadExhibitors(mCurrentExhibitionFloor, mCurPage, mDefaultFilterData);
        }
    }

    /**
     * fragment前后台切换时候回调
     */
    @Override
    public void onPause() {
        super.onPause();
        mStatHelper.endPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.startPage();
        StatisticsHelper.exhibitorListEnter(mContext);
    }

    /**
     * 关注度排序
     */
    @OnClick(R.id.tv_main_tool_guanzhudu)
    public void onSortGuanZhuDu(View view) {
        if (!NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        if (mCurrentSortGZD.equals("EXHIBITOR_PAGE_VIEW_DESC")) {
            mCurrentSortGZD = "EXHIBITOR_PAGE_VIEW_ASC";
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            mCurrentSortGZD = "EXHIBITOR_PAGE_VIEW_DESC";
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        resetSortVideoUi();

        refreshDataBySortName(mCurrentSortGZD);
    }

    /**
     * 视频排序
     */
    @OnClick(R.id.tv_main_tool_video)
    public void onSortVideo(View view) {
        if (!NetworkUtils.isAvailable(mContext)) {
            showToast(getString(R.string.toast_nouse));
            return;
        }
        if (mCurrentSortVIDEO.equals("EXHIBITOR_ADVERTS_VIDEO_DESC")) {
            mCurrentSortVIDEO = "EXHIBITOR_ADVERTS_VIDEO_ASC";
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            mCurrentSortVIDEO = "EXHIBITOR_ADVERTS_VIDEO_DESC";
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }
        resetSortGZDUi();

        refreshDataBySortName(mCurrentSortVIDEO);
    }

    /**
     * Resets the page and pending collection, clears the user filter and sort icons, then reloads.
     * Because the filter is now empty, the request uses the floor filter.
     */
    public void refreshData() {
        mCurPage = PAGE_INDEX_START;
        mWaitSyncCollectionPosition = -1;
        if (mFilterData != null) {
            mFilterData.clear();
        }
        resetTabButtonUI();

        onLoadMoreRequested();
    }

    /**
     * The sort request carries the floor and the page but no filter list.
     */
    public void refreshDataBySortName(String sortType) {
        mCurPage = PAGE_INDEX_START;
        mPresenter.loadExhibitorsBySort(mCurrentExhibitionFloor, mCurPage, sortType);
    }

    /**
     * Empties the filter list without reloading; the next request then falls back to the floor
     * filter.
     */
    public void resetFilter() {
        if (mFilterData != null) {
            mFilterData.clear();
        }
    }

    public void setPresenter(Object presenter) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resetFilterDot();
        }
    }

    @Override
    public void showGuideStatus(boolean isGuideShow) {
    }

    private void setRefreshOver() {
    }


    @Override
    public void initData() {

    }


    @Override
    public void onAction(String action, int position, List<FilterExhibitorData> data) {

        if (!TextUtils.isEmpty(action)) {
            if (action.equals("TAG_INDEX_EXHIBITOR")) {
                mFilterData = data;
                mCurPage = PAGE_INDEX_START;
                this.onLoadMoreRequested();
                resetFilterDot();
            }
        }

    }

}
