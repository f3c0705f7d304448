/*
 * Shows a paged, filterable list of visitors in a RecyclerView, and lets the user collect, invite,
 * call, chat with or add to the client pool each visitor from its row. Requests go through the
 * VisitorListPresenterImpl created in onCreateView. Results come back through the VisitorListView
 * callbacks, which fill the VisitorAdapter, switch the empty view between loading, no-data and
 * error states, and advance mCurPage. mCurPage, mFilterTags, mKeyword and mIsSearch together
 * choose which presenter query runs, and mWaitSyncCollectionPosition allows only one collect
 * toggle in flight. setFromSearch and setFilterKeyword must be called before onActivityCreated to
 * shape the first load, while CollectEvent posts sync the row last opened in detail.
 */
package com.brivomex.imaster.exhibit.staff.visitor.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.FragmentUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.config.model.CollectEvent;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.entity.InviteBean;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.VisitorListData;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.point.ClientPoolAspect;
import com.brivomex.imaster.exhibit.staff.visitor.adapter.VisitorAdapter;
import com.brivomex.imaster.exhibit.staff.visitor.view.activity.FilterVisitorActivity;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.AspectState;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.visitor.VisitorListView;
import com.brivomex.imaster.exhibit.visitor.VisitorListPresenter;
import com.brivomex.imaster.exhibit.visitor.network.VisitorListPresenterImpl;
import com.brivomex.imaster.exhibit.widget.EFFooterLayout;
import com.brivomex.imaster.exhibit.widget.nestedscroll.ScrollableContainer;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 参观者列表页
 */
public class VistorFragment extends EFBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        VisitorListView, FilterActionListener,
        ScrollableContainer {
    /**
     * Sentinel meaning "no row", used both for the row awaiting a collect callback and for the row
     * last opened in the detail screen.
     */
    public static final int DEFAULT_POSITION = -1;
    /**
     * Pages are 1-based. When mCurPage equals this value, onLoadMoreRequested treats the request
     * as a fresh load: it resets the count and shows the loading view.
     */
    public static final int PAGE_INDEX_START = 1;
    @BindString(R.string.dialog_loding)
    String mDialogLoading;
    @BindString(R.string.visitor_count_stat)
    String mVisitorCountStat;
    @BindString(R.string.word_invite_unable)
    String mInviteUnable;
    @BindString(R.string.title_im)
    String spliceImTitle;
    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;

    @BindView(R.id.rl_filter_root)
    AutoRelativeLayout mRlFilterRoot;
    @BindView(R.id.ll_title)
    AutoLinearLayout mLl_title;
    @BindView(R.id.line)
    View mLineView;
    @BindView(R.id.rv_main_exhibitor_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ev_main_exhibitor_state)
    EFEmptyView mEmptyView;
    @BindView(R.id.tv_main_exhibitor_count)
    TextView mTextCount;

    @BindView(R.id.ll_audience_root)
    AutoLinearLayout llAudienceRoot;

    private Unbinder mUnbinder;
    VisitorAdapter mAdapter;
    private VisitorListPresenter mPresenter;
    private LinearLayoutManager mLayoutManager;

    private List<VisitorListData> mDataSource = new ArrayList<>();
    /**
     * Index of the row whose collect toggle is waiting for its callback. While it differs from
     * DEFAULT_POSITION, further toggles are refused with a wait toast.
     */
    private int mWaitSyncCollectionPosition = DEFAULT_POSITION;
    /**
     * Next page to request. It advances by one only after a successful first load or a non-empty
     * load-more page.
     */
    private int mCurPage = PAGE_INDEX_START;
    /**
     * Sent as the source argument when adding a visitor to the client pool; nothing here changes
     * it from 0.
     */
    private int mCurType = 0;
    private String mKeyword = "";
    private boolean mIsSearch;
    /**
     * An empty or null list makes the non-search path in onLoadMoreRequested run the plain
     * unfiltered query.
     */
    private List<FilterExhibitorData> mFilterTags;
    private String mFilterIds;

    /**
     * Row captured on invite and call taps, so invite can read the visitor after the click handler
     * has returned.
     */
    private VisitorListData mCurrentItemData;

    static {
        ajc$preClinit();
    }

    @Override
    public void initData() {

    }

    /**
     * Stores the list by reference. initRecycler later assigns a new empty list, so tags set
     * before onActivityCreated are discarded.
     */
    public void setFilterTags(List<FilterExhibitorData> filterDataList) {
        mFilterTags = filterDataList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_exhibitor2, container, false);
        // Binding must happen before any @BindView field is used. The Unbinder is kept so
        // onDestroyView can release the views.
        mUnbinder = ButterKnife.bind(this, root);
        // Inside FindActorActivity, this fragment registers as the activity's filter listener, so
        // filter changes arrive through onAction.
        if (getActivity() instanceof FindActorActivity) {
            ((FindActorActivity) getActivity()).setActionListener(this);
        }
        mPresenter = new VisitorListPresenterImpl(this);
        return root;
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. The bus is registered before any request so CollectEvent posts are
        // not missed. initRecycler sets the layout manager before initAdapter attaches the adapter
        // and its load-more listener to mRecyclerView.
        initRegisterBus();
        initRecycler();
        initAdapter();
        showGuideHintView();
        mEmptyView.showLoading();
        mCurPage = PAGE_INDEX_START;
        // 参观者登录后，不加载数据
        if (!UserHelper.getInstance().isAudience()) {
            // Runs after mCurPage is reset to 1. Search mode runs the keyword query with the
            // current tags; otherwise the plain first page loads. Audience users skip both
            // branches, so the loading view shown just above stays up.
            if (mIsSearch) {
                mPresenter.searchVisitors(mCurPage, mKeyword, mFilterTags);
            } else {
                mPresenter.loadVisitors(mCurPage, false);
            }
        }
        // 注册列表更新广播
        BroadcastHelper.getInstance().register(mContext, mReceiver, "com.exhibitors.list.update");
    }

    private void showGuideHintView() {
        mPresenter.checkGuideStatus(mContext);
    }

    private void initRecycler() {
        // Starts every view with an empty tag list, whatever setFilterTags stored earlier.
        mFilterTags = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initRegisterBus() {
        EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        mAdapter = new VisitorAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);
        // Read only once, here, so setFromSearch must be called before onActivityCreated for
        // search rows to show the exhibition name.
        mAdapter.setShowExhibitionName(mIsSearch);
        // When scrolling reaches the end of the list, onLoadMoreRequested is called on this
        // fragment and fetches mCurPage.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the registration check returns true, the click stops here. The same guard
                // comes before the invite, chat, call and client-pool actions below.
                if (UserCheckUtils.ensureExhibitorRegistered(mContext)) {
                    return;
                }
                if (!ClickUtils.canClick(mContext)) {
                    return;
                }
                VisitorListData itemModel = (VisitorListData) mAdapter.getData().get(position);
                if (itemModel == null) {
                    return;
                }
                StatisticsHelper.checkAudienceClick(mContext);
                // Remembers the opened row so collectEvent can copy a collection change made on
                // the detail screen back onto this row.
                mPositionItemInDetail = position;
                IntentUtils.intentToVisitorDetail(mContext, itemModel.getId());
            }
        });
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // 防止重复点击
            if (ClickUtils.isFastClick()) {
                return;
            }
            // A single fast-click guard above covers every child view. The branches then dispatch
            // on the id of the view that was tapped.
            if (view.getId() == R.id.ll_exhibitor_item_invite) {
                if (UserCheckUtils.ensureExhibitorRegistered(mContext)) {
                    return;
                }
                if (mIsSearch) {
                    StatisticsHelper.clickSearchInviteAlt(App.getInstance());
                }
                mCurrentItemData = (VisitorListData) mAdapter.getData().get(position);
                // Only visitors not yet invited open TranslucentActivity, with the value 5 and an
                // InviteBean built from id, English company name, name, chat account and avatar.
                // Already-invited rows do nothing further.
                if (!mCurrentItemData.isInvite()) {
                    if (mIsSearch) {
                        StatisticsHelper.openSearchBuy(App.getInstance());
                    }

                    InviteBean inviteBean = new InviteBean(((VisitorListData) mAdapter.getData().get(position)).getId(), ((VisitorListData) mAdapter.getData().get
                            (position)).getCorporateEnName(), ((VisitorListData) mAdapter.getData().get(position)).getVisitorName(), ((VisitorListData) mAdapter
                            .getData().get(position)).getEasemobAccount(), ((VisitorListData) mAdapter.getData().get(position)).getHeadPortrait());
                    TranslucentActivity.Companion.start(getActivity(), 5, ((VisitorListData) mAdapter.getData().get(position)).getUserAccountId(),
                            inviteBean);
                    return;
                }
            } else if (view.getId() == R.id.ll_exhibitor_item_im) {
                if (UserCheckUtils.ensureExhibitorRegistered(mContext)) {
                    return;
                }
                VisitorListData itemModel = (VisitorListData) mAdapter.getData().get(position);
                // Rows with chat disabled ignore the tap and show no toast.
                if (itemModel.disableIm()) {
                    return;
                }
                StatisticsHelper.statisticsIM(itemModel.getId());
                // 获取环信 id
                String easemobAccount = itemModel.getEasemobAccount();
                // An empty chat account means the visitor cannot be messaged, so an offline toast
                // is shown instead.
                if (TextUtils.isEmpty(easemobAccount)) {
                    showToast(getResources().getString(R.string.exhibitor_consulting_offline));
                    return;
                }
                // 添加会话到 db
                String itemModelCorporateName = itemModel.getVisitorName();
                String itemModelCompanyName = itemModel.getCorporateName();
                String itemModelHead = itemModel.getHeadPortrait();
                // Formats the chat title from the visitor name and company name. The conversation
                // is upserted with this title, the avatar and the account before ChatActivity
                // opens.
                String titleIm = String.format(spliceImTitle, itemModelCorporateName, itemModelCompanyName);
                EFDBHelper.updateOrInsertIMConversation(itemModelHead, titleIm,easemobAccount);
                ChatActivity.start(mContext, easemobAccount, titleIm);
            } else if (view.getId() == R.id.rl_collection) {
                if (mIsSearch) {
                    StatisticsHelper.clickSearchCollect(App.getInstance());
                }
                // Unlike the other row actions, the collection toggle has no registration guard.
                changeCollectState(position);
            } else if (view.getId() == R.id.tv_third_label) {
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast_match_degree, null);
                ToastUtils.showView(customView, Gravity.CENTER, 0);
            } else if (view.getId() == R.id.tv_exhibitor_item_call) {
                if (UserCheckUtils.ensureExhibitorRegistered(mContext)) {
                    return;
                }
                mCurrentItemData = (VisitorListData) mAdapter.getData().get(position);
                if (mIsSearch) {
                    StatisticsHelper.clickSearchCallPhone(App.getInstance());
                    // AspectState.enabled is switched on only for calls started from search.
                    AspectState.enabled = true;
                }

                // Opens TranslucentActivity with the value 4 and the visitor's account id.
                TranslucentActivity.Companion.start(getActivity(), 4, ((VisitorListData) mAdapter.getData().get(position)).getUserAccountId());
            } else if (view.getId() == R.id.ll_exhibitor_item_client_pool) {//加入潜在客户
                if (UserCheckUtils.ensureExhibitorRegistered(mContext)) {
                    return;
                }
                if (mIsSearch) {
                    StatisticsHelper.clickSearchAddCustomer(App.getInstance());
                }
                DialogHelper.showConfirmDialog(mContext, getString(R.string.string_client_pool_add),
                        (dialog, which) -> {
                            // The row is re-read by position when the user confirms. If the list
                            // changed while the dialog was open, the action applies to whatever
                            // row now sits at that index.
                            VisitorListData item = (VisitorListData) mAdapter.getData().get(position);
                            if (item != null) {
                                insertClientPool(String.valueOf(mCurType), String.valueOf(item.getId()));
                                mAdapter.notifyItemChanged(position);
                            }
                        }, (dialog, which) -> {

                        });
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectEvent(CollectEvent info) {
        LogUtils.log("tkw collectEvent : " + info);
        // Applies only visitor-type events, and only while the remembered index is still inside
        // the current list. A new first page resets the index, so events that arrive after a
        // refresh are dropped.
        if (info.getType().equals("TYPE_VISTOR") && mPositionItemInDetail >= 0
                && mPositionItemInDetail < mAdapter.getData().size()) {
            mAdapter.getData().get(mPositionItemInDetail).setCollected(info.isAdd());
            mAdapter.getData().get(mPositionItemInDetail).setCollectionId(info.getCollectId());
            mAdapter.notifyItemChanged(mPositionItemInDetail);
        }
    }

    /**
     * Gives the nested-scroll container the list as its scrolling child and the title bar as the
     * other view.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public View getOtherView() {
        return mLl_title;
    }

    /**
     * Builds a JoinPoint from this fragment and both arguments, then gives ClientPoolAspect's
     * around advice a closure over them, so the advice decides what runs. Any Throwable is
     * rethrown unchecked through rethrow$.
     */
    public void insertClientPool(String source, String userId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, source, userId);
            ClientPoolAspect aspect = ClientPoolAspect.aspectOf();
            Object[] args = {this, source, userId, joinPoint};
            aspect.aroundJointPoint(new InsertClientPoolClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * 添加关注
     */
    @Override
    public void onCallbackAddCollection(boolean success, String collectId, String errorMsg) {
        LogUtils.log("tkw onCallbackAddCollection success: " + success + " id: " + collectId + " msg: " + errorMsg);
        // On success, marks the pending row as collected and stores the server's collection id,
        // which a later cancel sends back. On failure, only a toast is shown.
        if (success) {
            // Any exception while updating the row, for example an index that is no longer in the
            // list, is printed and ignored.
            try {
                ((VisitorListData) mAdapter.getData().get(mWaitSyncCollectionPosition)).setCollected(true);
                ((VisitorListData) mAdapter.getData().get(mWaitSyncCollectionPosition)).setCollectionId(collectId);
                mAdapter.notifyItemChanged(mWaitSyncCollectionPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        // Always frees the slot, on success or failure, so the next collect tap is accepted.
        mWaitSyncCollectionPosition = DEFAULT_POSITION;
    }

    /**
     * 取消关注
     */
    @Override
    public void onCallbackCancleCollection(boolean success, String errorCode, String errorMsg) {
        LogUtils.log("tkw onCallbackCancleCollection success: " + success + " id: " + errorCode + " msg: " + errorMsg);
        // A successful cancel only clears the collected flag; the row keeps its old collection id.
        if (success) {
            try {
                ((VisitorListData) mAdapter.getData().get(mWaitSyncCollectionPosition)).setCollected(false);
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
    public void onLoadFirstDataEmpty(boolean isLoadMore) {
        // Each load callback posts MessageEvent(3) before the validity check, so subscribers are
        // notified even after this fragment's view is gone.
        EventBus.getDefault().post(new MessageEvent(3));
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        // An empty result on a load-more is ignored here; only a first load switches to the
        // no-data view.
        if (!isLoadMore) {
            if (mEmptyView != null) {
                mEmptyView.showNoData();
            }
        }
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isLoadMore, boolean hasNext, Collection data) {
        EventBus.getDefault().post(new MessageEvent(3));
        // The empty view is hidden before the validity check; hiddenEmptyView null-checks it.
        hiddenEmptyView();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        // Drops any end footer from an earlier "no more" state before the new page replaces the
        // list.
        mAdapter.removeAllFooterView();
        mAdapter.notifyDataSetChanged();
        CollectionUtils.normalize(data);
        mAdapter.setNewData((List<VisitorListData>) data);
        // Old row indexes no longer match the new list, so the detail position is cleared.
        mPositionItemInDetail = DEFAULT_POSITION;
        // On a first load with more pages, mCurPage advances from 1 to 2, so the next load-more
        // fetches page 2. Without more pages, an end footer is added, with a bottom margin of 4
        // unless hosted by FilterVisitorActivity. A reload (isLoadMore true) only ends load-more
        // and leaves the page unchanged.
        if (!isLoadMore) {
            if (!hasNext) {
                mAdapter.loadMoreEnd(true);
                if (getActivity() instanceof FilterVisitorActivity) {
                    mAdapter.addFooterView(new EFFooterLayout(App.getInstance()));
                } else {
                    mAdapter.addFooterView(new EFFooterLayout(App.getInstance()).setFooterMarginBottom(4));
                }
            } else {
                mAdapter.loadMoreComplete();
            }
            mCurPage = mCurPage + 1;
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int nextPage, boolean hasNext, Collection data) {
        EventBus.getDefault().post(new MessageEvent(3));
        hiddenEmptyView();
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        mAdapter.removeAllFooterView();
        // An empty page marks the end: load-more stops and the end footer is added. Otherwise rows
        // are appended and mCurPage advances, for example from 2 to 3.
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd(true);
            if (getActivity() instanceof FilterVisitorActivity) {
                mAdapter.addFooterView(new EFFooterLayout(App.getInstance()));
            } else {
                mAdapter.addFooterView(new EFFooterLayout(App.getInstance()).setFooterMarginBottom(4));
            }
        } else {
            CollectionUtils.normalize(data);
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            mCurPage = mCurPage + 1;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int pageSize, boolean isFirstPage, String msg) {
        // Copied into a final local so the retry listener below can read it.
        final String failMsg = msg;
        EventBus.getDefault().post(new MessageEvent(3));
        if (FragmentUtils.isInvalid(this)) {
            return;
        }
        // Reload failures are silent. A first-page failure with no rows shows the offline error
        // view when disconnected, or the no-data view plus a toast. A first-page failure with rows
        // already shown only toasts the cached-data message. A later-page failure marks the
        // load-more footer as failed and tappable.
        if (!isReload) {
            if (isFirstPage) {
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    if (mEmptyView != null) {
                        if (!NetworkUtils.isConnected(mContext)) {
                            mEmptyView.showDefaultError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry checks connectivity again at tap time, then calls
                                    // onLoadMoreRequested, which still uses the current mCurPage.
                                    if (NetworkUtils.isConnected(mContext)) {
                                        mEmptyView.showLoading();
                                        onLoadMoreRequested();
                                    } else {
                                        // Falls back to the no-network string when the presenter
                                        // returned no message.
                                        showSafeToast(TextUtils.isEmpty(failMsg) ? mNoneNetWorkStr : failMsg);
                                    }
                                }
                            });
                        } else {
                            mEmptyView.showNoData();
                            showSafeToast(TextUtils.isEmpty(msg) ? mNoneNetWorkStr : msg);
                        }
                    }
                } else {
                    showSafeToast(TextUtils.isEmpty(msg) ? mNetWorkUnused : msg);
                }
            } else {
                mAdapter.enableLoadMoreEndClick(true);
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Skips empty messages, and does nothing once the fragment is detached.
     */
    private void showSafeToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (isDetached()) {
            return;
        }
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // In search mode, the divider under the header is hidden.
        if (mIsSearch) {// 搜索界面无需头部
            mLineView.setVisibility(View.GONE);
        }
        StatisticsHelper.audienceListEnter(mContext);
    }

    @OnClick(R.id.rl_filter)
    public void onHandleFilter(View view) {
        // Opens the filter panel of the host activity; nothing happens without a context.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof FindActorActivity) {
            ((FindActorActivity) mContext).showFilter();
        }

        if (mContext instanceof FilterVisitorActivity) {
            ((MainActivity) mContext).openFilter();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes what onActivityCreated set up: views are unbound, the broadcast receiver and
        // EventBus unregistered, and presenter requests cancelled. It also clears the shared
        // "PERSON_LIST" filter cache and the local filter state.
        super.onDestroyView();
        mUnbinder.unbind();
        BroadcastHelper.getInstance().unregister(mReceiver);
        EventBus.getDefault().unregister(this);
        mPresenter.cancelRequests();
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).removeListener(this);
        }
        FilterV2Activity.clearFilterCache("PERSON_LIST");
        mFilterIds = "";
        if (mFilterTags != null) {
            mFilterTags.clear();
        }
    }

    @Override
    public void onAction(String position, int selectedTag, String clearTag) {// 无需实现

    }

    @Override
    public void onAction(String position, int selectedTag, List<FilterExhibitorData> tags) {
        // Reacts only to the filter tool of the visitor tab. It stores the new tags, restarts at
        // page 1 and reloads; other positions and buttons are ignored.
        if (!TextUtils.isEmpty(position)) {
            if (position.equals("TAG_INDEX_VISTOR")) {
                if (selectedTag == R.id.iv_main_tool_filter) {
                    mFilterTags = tags;
                    mCurPage = PAGE_INDEX_START;
                    onLoadMoreRequested();
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Page 1 means a fresh load, so the count text is reset to 0 and the loading view stays up
        // until a callback replaces it.
        if (mEmptyView != null && mCurPage == PAGE_INDEX_START) {
            setCount(0);
            mEmptyView.showLoading();
        }
        // Search always runs keyword plus tags. Otherwise, empty tags load the plain list and
        // non-empty tags load the filtered list for mCurPage.
        if (mIsSearch) {
            mPresenter.searchVisitors(mCurPage, mKeyword, mFilterTags);
        } else {
            if (CollectionUtils.isEmpty(mFilterTags)) {
                mPresenter.loadVisitors(mCurPage, false);
            } else {
                mPresenter.loadVisitorsByFilter(mCurPage, mFilterTags);
            }
        }
    }

    private void setCount(int count) {
        // The count goes into the visitor_count_stat format as a string; for example, 12 is passed
        // as "12".
        mTextCount.setText(String.format(mVisitorCountStat, String.valueOf(count)));
    }

    /**
     * Index of the row last opened in the detail screen; onItemClick sets it and collectEvent
     * reads it.
     */
    private int mPositionItemInDetail = DEFAULT_POSITION;

    /**
     * Records the collect statistic first, even when the toggle is then refused because there is
     * no network or a request is still pending.
     */
    private void changeCollectState(int position) {
        // 统计收藏动作
        StatisticsHelper.statisticsCollect(mAdapter.getData().get(position).getId());

        // Uses the video player library's network availability check.
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance().getApplicationContext())) {
            if (mWaitSyncCollectionPosition == DEFAULT_POSITION) {
                VisitorListData visitorListData = (VisitorListData) mAdapter.getData().get(position);
                // Sends the inverse of the current state along with the current collection id. A
                // collected row is cancelled by that id and an uncollected one is added. The reply
                // arrives in onCallbackAddCollection or onCallbackCancleCollection.
                mPresenter.changeCollectionState(!visitorListData.getCollected(), visitorListData.getCollectionId(),
                        "VISITOR", visitorListData.getId());
                // The slot stays busy from here until one of the callbacks resets it.
                mWaitSyncCollectionPosition = position;
            } else {
                showToast(getString(R.string.toast_collect_wait));
            }
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }

    public void setFilterKeyword(String keyword) {
        mKeyword = keyword;
    }

    public void refreshData() {
        // Restarts at page 1. Outside search, the tags are cleared so the refresh shows the
        // unfiltered list, and the pending-collect slot is freed after the request is sent.
        mCurPage = PAGE_INDEX_START;
        if (!mIsSearch) {
            if (mFilterTags != null) {
                mFilterTags.clear();
            }
        }
        onLoadMoreRequested();
        mWaitSyncCollectionPosition = DEFAULT_POSITION;
    }

    @Override
    public void showGuideStatus(boolean isTrue) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setFromSearch(boolean isSearch) {
        mIsSearch = isSearch;
    }

    public void hideInnerFilterLayout() {
        mRlFilterRoot.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records a list entry each time the fragment becomes visible again, in addition to the
        // one recorded in onResume.
        if (!hidden) {
            StatisticsHelper.audienceListEnter(mContext);
        }
    }

    /**
     * Registered in onActivityCreated for the "com.exhibitors.list.update" action and unregistered
     * in onDestroyView.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * Updates this fragment's count text and, when hosted by FilterVisitorActivity, the host's
     * count as well.
     */
    @Override
    public void onVisitorCount(int count) {
        setCount(count);
        if (getActivity() instanceof FilterVisitorActivity) {
            ((FilterVisitorActivity) getActivity()).updateExhibitCount(count);
        }
    }

    private void hiddenEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.hideAll();
        }
    }

    static final void insertClientPool_aroundBody0(VistorFragment thisObject, String source, String userId, JoinPoint joinPoint) {
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Builds a method-execution descriptor for the public void insertClientPool(String source,
     * String userId) signature and stores it in ajc$tjp_0.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("VistorFragment.java", VistorFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "insertClientPool", "com.brivomex.imaster.exhibit.staff.visitor.view.fragment.VistorFragment", "java.lang.String:java.lang.String", "source:userId", "", "void"), 377);
    }

    /**
     * Records the invite statistic, then opens the invitation editor with the id, company name,
     * visitor name, chat account and avatar of mCurrentItemData, which must already be set by a
     * row tap.
     */
    private void invite() {
        // 统计邀请动作
        StatisticsHelper.audienceListInviteClick(mContext);
        //跳转编辑邀请函页面
        String title = mCurrentItemData.getVisitorName();
        String userAccountId = String.valueOf(mCurrentItemData.getId());
        String corporateName = mCurrentItemData.getCorporateName();
        String easemobAccount = mCurrentItemData.getEasemobAccount();
        String headPortrait = mCurrentItemData.getHeadPortrait();
        InvitationEditActivity.start(mContext, new InvitationIntentExtra(userAccountId, corporateName, title, easemobAccount, headPortrait));
    }

    /**
     * The cast to the generic T lets any Throwable, checked or not, leave without a throws clause.
     * No RuntimeException is ever returned; the declared return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
