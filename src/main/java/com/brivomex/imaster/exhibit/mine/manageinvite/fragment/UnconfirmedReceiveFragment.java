/*
 * Lists received invitations that are still pending, ten per page, and lets the user approve one.
 * initView binds the views and creates the presenter; initNewLogic then builds the adapter and
 * list, reads the session from the host ReceiveInviteActivity and loads page 1. The presenter
 * answers through the UpdateInviteStateView callbacks, which refill mDataSource, append pages or
 * report failures. An approved row is removed locally and a broadcast announces that the count
 * changed, while a session switch through onAction reloads from the first page.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.launcher.EmployeeListLauncher;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.kotlin.widget.SessionChangeListener;
import com.brivomex.imaster.exhibit.mine.manageinvite.activity.ReceiveInviteActivity;
import com.brivomex.imaster.exhibit.mine.manageinvite.adapter.UnconfirmedReceiveAdapter;
import com.brivomex.imaster.exhibit.model.response.InviteListData;
import com.brivomex.imaster.exhibit.invite.InvitePresenter;
import com.brivomex.imaster.exhibit.invite.UpdateInviteStateView;
import com.brivomex.imaster.exhibit.invite.impl.InvitePresenterImpl;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 待确定
 */
public class UnconfirmedReceiveFragment extends EFBaseDataFragment implements UpdateInviteStateView, SessionChangeListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_unconfirmed)
    RecyclerView mRecyclerView;

    @BindString(R.string.dialog_loding)
    String mTipLoading;

    private InvitePresenter mPresenter;
    private UnconfirmedReceiveAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Shared with the adapter: the first-page callback clears and refills this same list and then
     * hands it to setNewData.
     */
    private List<InviteListData> mDataSource = new ArrayList<>();
    private Unbinder unbinder;

    /**
     * Next page to request. getData resets it to 1, and each successful network load advances it,
     * so a first load followed by one load-more requests pages 1 and 2 and leaves 3.
     */
    private int page = 1;
    private int pageSize = 10;
    private String mSession;
    /**
     * Handed to the adapter before every data update; it is true only when the session name equals
     * the literal checked in initSession.
     */
    private boolean isCurrentSession = true;

    public UnconfirmedReceiveFragment() {

    }

    private void getData() {
        showRefreshView();
        page = 1;
        // The first load and load-more use the same PENDING and ACTOR filters; only the page
        // number differs.
        mPresenter.loadInviteList(page, pageSize, "PENDING", "ACTOR");
    }

    private void getTitle() {
        // Outside a ReceiveInviteActivity the session flag keeps its default of true.
        if (getActivity() instanceof ReceiveInviteActivity) {
            mSession = ((ReceiveInviteActivity) getActivity()).getTitleText();
            initSession(mSession);
        }
    }

    private void initAdapter() {
        mAdapter = new UnconfirmedReceiveAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        // Load-more requests from the adapter arrive in onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            InviteListData inviteListData = (InviteListData) mAdapter.getData().get(position);
            // Tapping a row opens that invitation's detail page; a null entry does nothing.
            if (inviteListData != null) {
                IntentUtils.intentToInviteDetail(mContext, inviteListData);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case com.lzy.imagepicker.R.id.tv_invite_advisory: // 咨询
                    StatisticsHelper.unconfirmedClick(mContext);

                    // The same consulting toast appears when IM is disabled and when the user has
                    // no mob account, and the statistics click is recorded before either check.
                    if (!AppConfigManager.isImEnabled()) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }

                    InviteListData inviteListData = (InviteListData) mAdapter.getData().get(position);
                    if (inviteListData == null) return;
                    if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }

                    EmployeeListLauncher.Companion.launch(mContext, inviteListData);

                    break;
                case R.id.tv_invite_confirmed: // 确定邀请
                    // Taps reported as fast double clicks are dropped before anything is recorded
                    // or sent.
                    if (ClickUtils.isFastDoubleClick()) return;
                    StatisticsHelper.inviteManageReceivedConfirmClick(mContext);
                    List<InviteListData> data = mAdapter.getData();
                    if (CollectionUtils.isEmpty(data)) {
                        return;
                    }
                    // The position is checked against the list size and passed on to
                    // updateInviteState, so the success callback removes that same row.
                    if (data.size() > position) {
                        String inviteiId = data.get(position).getId();
                        startProgressDialog(mTipLoading);
                        mPresenter.updateInviteState("APPROVE", inviteiId, "", "", position);
                    }

                    break;
            }
        });
    }

    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Any other name, including null, marks a past session.
     */
    private void initSession(String sessionName) {
        if (TextUtils.equals(sessionName, "\u672c\u5c4a")) { //本届
            isCurrentSession = true;
        } else {
            isCurrentSession = false;
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_invite_unconfirmed;
    }

    @Override
    public void initNewLogic() {
        // The adapter must exist before initRecycler attaches it. getTitle sets the session flag
        // before getData, so the first result is shown with it. Both steps rely on the list view
        // and presenter that initView sets.
        initAdapter();
        initRecycler();
        getTitle();
        getData();
    }


    @Override
    public void initData() {

    }


    @Override
    public void refreshData() {
        getData();
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void initView(View v) {
        // Binding assigns mRecyclerView and mTipLoading; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        // Registering here routes the activity's session switches to onAction.
        if (getActivity() instanceof ReceiveInviteActivity) {
            ((ReceiveInviteActivity) getActivity()).addTitleListener(this);
        }
        mPresenter = new InvitePresenterImpl(this);
    }


    @Override
    public void onAction(@NotNull String sessionName) {
        //邀请管理本届和往届
        initSession(sessionName);
        // A session switch restarts at page 1 with the refresh view shown.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int downPage, boolean isFirstPage, String errorMsg) {
        closeRefreshView();
        // During a reload a failure only closes the refresh view. Otherwise a first-page failure
        // shows an error view whose retry calls getData, and a later-page failure marks load-more
        // as failed.
        if (!isReload) {
            if (isFirstPage) {
                showNetErrorView(v -> getData());
                return;
            }
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean hasCache) {
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean hasCache, boolean hasMore, Collection collection) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll((List<InviteListData>) collection);
        mAdapter.setCurrentSession(isCurrentSession);
        mAdapter.setNewData(mDataSource);
        // When hasMore is false, load-more is closed so the adapter stops asking for pages.
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!hasCache) {
            //处理缓存页数导致的page增加问题
            page++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int nextPage, boolean hasMore, Collection collection) {
        List<InviteListData> data = (List<InviteListData>) collection;
        // An empty page ends load-more without advancing page.
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.setCurrentSession(isCurrentSession);
        mAdapter.addData(data);
        mAdapter.loadMoreComplete();
        page++;
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadInviteList(page, pageSize, "PENDING", "ACTOR");
    }

    @Override
    public void updateInviteStateSuccess(String inviteId, int position) {
        stopProgressDialog();
        if (mAdapter == null) return;
        // Uses the position captured at tap time; once no rows remain, the no-data view is shown.
        mAdapter.remove(position);
        if (mAdapter.getData().size() <= 0) {
            showNoneDataView();
        }
        BroadcastHelper.getInstance().sendBroadcast(getContext(), "com.invite.update.count");
    }

    @Override
    public void updateInviteStateFailed(String errMsg) {
        // On failure the row stays in place and the message is shown.
        stopProgressDialog();
        showToast(errMsg);
    }
}
