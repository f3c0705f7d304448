/*
 * Shows a paged feed of exhibitor circle posts with pull-to-refresh, load-more and an inline
 * comment box. onCreateView inflates the root view or reuses it, then onActivityCreated runs
 * initWidget and initEvent, which create the presenter, adapter and listeners and start the first
 * load. The presenter reports back through the CommentView callbacks, which fill the adapter,
 * advance mCurPage and switch between the list and the EFEmptyView. Pull-to-refresh and the
 * "com.exhibitor.circle.update" broadcast both restart at page one. The comment box belongs to the
 * host activity and is dismissed when the keyboard hides or the list is touched.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.n.d.CommentView;
import com.brivomex.imaster.exhibit.n.d.d.CommentPositionHelper;
import com.brivomex.imaster.exhibit.n.d.c.CommentPresenterImpl;
import com.brivomex.imaster.exhibit.db.gen.UserInfoNewDao;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.adapter.ExhibitorsCircleAdapter;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.PreTouchRecyclerView;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.KeyboardVisibilityWatcher;
import com.brivomex.imaster.jingdong.R;

import app.analytics.session.SessionCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * description: 消息界面-参展商Fragment
 */
public class ExhibitorsFragment extends EFBaseFragment
        implements CommentView, EFCommentBox.CommentSendListener,
        PreTouchRecyclerView.PreTouchListener {

    private int mOffsetY;

    public static final int TOTAL_PAGE = 10;
    /**
     * Pages are numbered from 1.
     */
    public static final int PAGE_START = 1;

    /**
     * Holds the next page to request. It becomes PAGE_START + 1 after a first-page success and is
     * incremented after each non-empty later page, so it goes 1 → 2 → 3.
     */
    private int mCurPage = PAGE_START;

    /**
     * Holds a copy of the last first page, filled only when the presenter reports reflash as true.
     */
    private List<ExhibitorCircleData> mCacheData;
    /**
     * Holds the local user row read in initWidget; createComment takes the commenter's name and id
     * from it.
     */
    private UserInfoNew mCacheInfo;
    private UserInfoNewDao mUserDao;

    @BindView(R.id.refresh_message_exhibitor_circle)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.rv_message_exhibitors_content)
    PreTouchRecyclerView mRecyclerView;
    /**
     * 空布局
     */
    @BindView(R.id.ev_exhibitor_circle_empty)
    EFEmptyView mEmptyView;

    private CommentPositionHelper mViewHelper;
    /**
     * This field is not bound from the fragment's layout; initWidget looks it up in the host
     * activity's view.
     */
    EFCommentBox mCommentBox;

    private CommentPresenterImpl mPresenter;
    private ExhibitorsCircleAdapter mAdapter;
    /**
     * Created in the constructor so the adapter built in initWidget receives a non-null list.
     */
    private List<ExhibitorCircleData> mDatas;
    private Unbinder mUnbinder;
    private View mRootView;

    @BindString(R.string.network_err)
    String mTipNetWorkError;
    @BindString(com.lzy.imagepicker.R.string.base_toast_input_content)
    String mTipCommentEmpty;
    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    @BindString(R.string.toast_none_netword_has_cache)
    String mNetWorkUnused;

    public static ExhibitorsFragment sFragment;

    public static ExhibitorsFragment getInstance(SessionCallback sessionCallback) {
        return new ExhibitorsFragment();
    }

    public ExhibitorsFragment() {
        mDatas = new ArrayList<>();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mCommentBox.dismissCommentBox(false);
        }
    };

    @Override
    public void initData() {
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered in initWidget and unregistered in onDestroyView. An
            // update restarts at page one, but only when the network is available; offline, the
            // broadcast only resets mCurPage.
            if (intent != null && TextUtils.equals("com.exhibitor.circle.update",
                    intent.getAction())) {
                mCurPage = PAGE_START;
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    mPresenter.loadData(mCurPage, false);
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 缓存Fragment view
        if (null != mRootView) {
            // If the cached root is still attached to an old parent, it is detached and returned.
            // Binding is only redone when mUnbinder is null, and a cached root with no parent
            // falls through to a fresh inflate.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
                if (mUnbinder == null) {
                    mUnbinder = ButterKnife.bind(this, mRootView);
                }
                return mRootView;
            }
        }
        mRootView = inflater.inflate(R.layout.fragment_message_exhibitors, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initWidget() {
        // The host activity's layout must contain box_comment; the calls right after this one
        // dereference it.
        mCommentBox = getActivity().findViewById(R.id.box_comment);
        mRecyclerView.setOnPreTouchListener(this);
        mCommentBox.setOnCommentSendClickListener(this);

        // The helper survives view re-creation; only the first call builds it.
        if (mViewHelper == null) {
            mViewHelper = new CommentPositionHelper(getActivity());
        }

        // The presenter must exist before the adapter, which takes it as a constructor argument.
        mPresenter = new CommentPresenterImpl(this, mCommentBox);
        initKeyboardHeightObserver();
        mAdapter = new ExhibitorsCircleAdapter(mContext, mDatas, mPresenter);
        mAdapter.enableLoadMoreEndClick(true);

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for mCurPage, the page after the last one received.
                mPresenter.loadData(mCurPage, false);
            }
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setColorSchemeColors(ThemeUtils.getThemeColor(),
                mContext.getResources().getColor(R.color.colorPrimaryDark));
        mCacheData = new ArrayList<>();

        // GreenDAO's unique() returns null for an empty table and throws if more than one row
        // matches, so this expects at most one user row.
        mUserDao = GreenDaoManager.getInstance().getSession().getUserInfoNewDao();
        mCacheInfo = mUserDao.queryBuilder().build().unique();

        // The first entry hides the list behind the loading view; the list is shown again by
        // onLoadFirstDataSuccess via showContentView.
        showLoadingView();// 首次进入显示loading
        mPresenter.loadData(PAGE_START, true);

        BroadcastHelper.getInstance().register(mContext, mReceiver, "com.exhibitor.circle.update");

        mAdapter.setOnItemChildClickListener(new ExhibitorsCircleAdapter.ItemChildClickCallback() {
            @Override
            public void onItemChildClick(View view, int pos) {
                ExhibitorCircleData data = mAdapter.getData().get(pos);
                if (data == null) {
                    return;
                }
                // The user row is read again on each click. Tapping an item whose operating
                // subject is the current user does nothing, and any other item opens that
                // subject's detail screen.
                UserInfoNew mCacheInfo = GreenDaoManager.getInstance().getSession()
                                                        .getUserInfoNewDao().queryBuilder()
                                                        .build().unique();
                if (TextUtils.equals(mCacheInfo.getId(), data.getOperateSubjectId())) {
                    return;
                }
                ExhibitorDetailActivity.start(getActivity(), data.getOperateSubjectId());
            }
        });
    }

    private void initKeyboardHeightObserver() {
        KeyboardVisibilityWatcher.attach(getActivity(),
                new KeyboardVisibilityWatcher.OnKeyboardVisibilityListener() {

                    View anchorView;

                    @Override
                    public void onKeyboardVisibilityChanged(int keyboardHeight, boolean isShow) {
                        // Reads the comment type that both branches pass to the helper.
                        int type = mCommentBox.getCommentType();
                        if (isShow) {
                            // When the keyboard appears, the helper scrolls the list relative to
                            // the comment box and returns an anchor, which is kept for the hide
                            // branch.
                            anchorView = mViewHelper.scrollToAnchor(mRecyclerView, mCommentBox,
                                    type);
                        } else {
                            int maxOffset = mOffsetY;
                            // When the keyboard hides, the box is dismissed and the helper
                            // re-measures using the anchor saved when the keyboard was shown.
                            mCommentBox.dismissCommentBox(false);
                            mViewHelper.measureAnchor(mRecyclerView, mCommentBox, type, anchorView);
                        }
                    }
                });
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void showEditBox(View anchorView, int pos, String replyName,
                            EFCommentWidgetRootView widgetRootView) {
        // An explicit anchorView takes precedence over the widget root. If both are null, the
        // helper keeps its previous anchor.
        if (anchorView != null) {
            mViewHelper.setAnchorView(anchorView);
        } else if (widgetRootView != null) {
            mViewHelper.setAnchorView(widgetRootView);
        }
        // pos is stored as the offset that onCommentSendClick reads back to find the target post.
        mViewHelper.setOffset(pos);
        mCommentBox.showCommentBox(replyName,
                widgetRootView == null ? null : widgetRootView.getData(), false);
    }

    @Override
    public void onAddCommentSuccess(ExhibitorCircleComment commentBean, String replyId,
                                    int offset) {
        // offset is the adapter position of the post. The new comment is inserted at index 0 so it
        // shows first, and setData refreshes that one row.
        ExhibitorCircleData comment = mAdapter.getData().get(offset);
        List<ExhibitorCircleComment> list = comment.getData();
        list.add(0, createComment(commentBean, replyId));
        comment.setData(list);
        mAdapter.setData(offset, comment);
    }

    @Override
    public void onAddCommentFailed(String tips) {
        // An empty tip falls back to the generic network error text.
        showToast(TextUtils.isEmpty(tips) ? mTipNetWorkError : tips);
    }

    /**
     * Builds the locally shown comment with subject type "VISITOR". The receive fields are filled
     * only when data carries a non-empty commentSubjectId, so a null data or empty id leaves them
     * unset.
     */
    private ExhibitorCircleComment createComment(ExhibitorCircleComment data, @NonNull String content) {
        ExhibitorCircleComment comment = new ExhibitorCircleComment();
        comment.setCommentContent(content);
        comment.setCommentName(mCacheInfo.getName());
        comment.setCommentSubjectId(mCacheInfo.getId());
        comment.setCommentSubjectType("VISITOR");
        if (data == null || TextUtils.isEmpty(data.getCommentSubjectId())) {
            return comment;
        } else {
            comment.setReceiveCommentSubjectId(data.getCommentSubjectId());
            comment.setReceiveCommentName(data.getCommentName());
            comment.setReceiveCommentSubjectType(data.getCommentSubjectType());
            return comment;
        }
    }

    @Override
    public void onCommentSendClick(View v, ExhibitorCircleComment data, String inputText) {
        // Empty input shows a toast and leaves the box open.
        if (TextUtils.isEmpty(inputText)) {
            showToast(mTipCommentEmpty);
            return;
        }
        // The box is dismissed before the offset check, so it closes even when the offset is
        // rejected.
        mCommentBox.dismissCommentBox(true);
        int offset = mViewHelper.getOffset();
        if (offset < 0 || offset > mAdapter.getItemCount()) {
            return;
        }
        ExhibitorCircleData circleData = mAdapter.getData().get(offset);
        mPresenter.addComment(circleData.getCommercialDistrictId(), data, inputText, offset);
        // The draft is cleared only after addComment has been issued.
        mCommentBox.clearDraft();
        mCommentBox.dismissCommentBox(true);
    }

    @Override
    public void onFollowedSuccess(int pos, ExhibitorsCircleAdapter.BaseTextViewHolder holder) {
    }

    @Override
    public void onFollowedFailed() {
        showToast(mTipNetWorkError);
    }

    @Override
    public void onLoadFirstDataEmpty(boolean reflash) {
        LogUtils.log("onLoadFirstDataEmpty   " + reflash);
        resetRefreshView();
        // On a refresh, an empty first page leaves the current view as it is; otherwise the empty
        // layout is shown.
        if (!reflash) {
            showEmptyView();
        }
    }

    @Override
    public void onLoadFirstDataSuccess(boolean reflash, boolean hasMore, Collection data) {
        LogUtils.log("onLoadFirstDataSuccess   " + data.toString());
        if (reflash) {
            mCacheData.clear();
            mCacheData.addAll((List<ExhibitorCircleData>) data);
        }
        resetRefreshView();
        mAdapter.setNewData((List<ExhibitorCircleData>) data);
        // Turns load-more off when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // The next request after a first page is page 2, whatever page was asked for.
        mCurPage = PAGE_START + 1;

        showContentView();

        if (hasMore) {
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
        // Brings the list back to the top after new first-page data.
        smoothMoveToPosition(mRecyclerView, 0);
    }

    @Override
    public void onLoadMoreDataSuccess(int nextPage, boolean hasMore, Collection data) {
        LogUtils.log("onLoadMoreDataSuccess   " + data.toString());
        // An empty later page ends paging just as hasMore being false does.
        if (data == null || data.isEmpty()) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
            return;
        }
        mAdapter.addData(data);
        mCurPage++;
        if (hasMore) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int nextPage, boolean isFirstPage,
                                 String errorMsg) {
        resetRefreshView();
        // Failures during a reload only stop the refresh spinner.
        if (isReload) {// 刷新数据时，不处理错误信息
            return;
        }
        // On a first-page failure, existing items get a toast while an empty list gets the error
        // layout. Later pages call loadMoreFail so the adapter shows its failed state.
        if (isFirstPage) {
            if (null != mAdapter && !CollectionUtils.isEmpty(mAdapter.getData())) {// 当前页存在数据，则显示Toast提示
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    showToast(TextUtils.isEmpty(errorMsg) ? mTipNetWorkError : errorMsg);
                } else {
                    // Offline with cached items, the fallback text is mNetWorkUnused instead of
                    // the generic error.
                    showToast(TextUtils.isEmpty(errorMsg) ? mNetWorkUnused : errorMsg);
                }
            } else {// 当前页无数据显示布局提示
                showNetErrorView(errorMsg);
            }
        } else {
            mAdapter.loadMoreFail();
        }
    }

    private NetworkUtils mNetUtils = new NetworkUtils();

    @Override
    public boolean onPreTouch() {
        // While the comment box is showing, this queues its dismissal and returns false; otherwise
        // it returns true. What the return value changes is up to PreTouchRecyclerView.
        if (mCommentBox != null && mCommentBox.isShowing()) {
            mHandler.sendEmptyMessage(0);
            return false;
        } else {
            return true;
        }
    }

    private void initEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are paused while the list moves and resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(ExhibitorsFragment.this.getActivity()).resumeRequests();// IDLE 状态下恢复加载图片
                } else {
                    Glide.with(ExhibitorsFragment.this.getActivity()).pauseRequests();// 当屏幕处于非IDLE情况下，设置暂停加载图片才有用
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page one. Offline, the spinner is stopped at once and a
                // toast is shown.
                mCurPage = PAGE_START;
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    mPresenter.loadData(mCurPage, false);
                } else {
                    resetRefreshView();
                    showToast(getResources().getString(R.string.network_err));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initWidget needs the bound views and the host activity's comment box, so it runs here,
        // after onCreateView and activity creation.
        super.onActivityCreated(savedInstanceState);
        initWidget();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // This unregisters the receiver that initWidget registered; since initWidget runs on each
        // onActivityCreated, the two stay paired per view lifetime.
        BroadcastHelper.getInstance().unregister(mReceiver);
    }

    private void resetRefreshView() {
        // The null check guards presenter callbacks that arrive after the views have been unbound.
        if (null != mRefreshView) {
            mRefreshView.setRefreshing(false);
        }
    }

    private void showContentView() {
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showLoadingView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.showLoading();
    }

    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.showNoData();
    }

    private void showNetErrorView(String errorMsg) {
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (null != mEmptyView) {
            mEmptyView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(errorMsg)) {
                // Both retry actions do the same thing: with a network they show loading and
                // reload page one, and without one they only show a toast.
                mEmptyView.showDefaultError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(mContext)) {
                            showLoadingView();
                            mPresenter.loadData(PAGE_START, false);
                        } else {
                            showToast(mNoneNetWorkStr);
                        }
                    }
                });
            } else {
                mEmptyView.showErrorWithAction(errorMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(mContext)) {
                            showLoadingView();
                            mPresenter.loadData(PAGE_START, false);
                        } else {
                            showToast(mNoneNetWorkStr);
                        }
                    }
                });
            }
        }
    }

    /**
     * Scrolls to the target in one of three ways. With positions 3..7 visible, target 0 or 9 uses
     * smoothScrollToPosition. Target 5 gives movePosition 2, and the list scrolls by that child's
     * top so item 5 lands at the top edge.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(
                mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
