/*
 * Lists the invites the presenter returns for state "APPROVE" and role "ACTOR", ten per page, in a
 * vertical RecyclerView. initView binds the views, registers with a ReceiveInviteActivity host as
 * its title listener and creates the presenter. It must run before initNewLogic, which uses both
 * to build the adapter, read the host title into the session flag and request page 1. The
 * presenter replies through the first-page, load-more and failure callbacks, which refill the
 * shared mDataSource or append to the adapter and advance page. A title change reaches onAction
 * and reloads from page 1; row taps open the invite detail, and the advisory button opens an
 * employee list.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.launcher.EmployeeListLauncher;
import com.brivomex.imaster.exhibit.kotlin.widget.SessionChangeListener;
import com.brivomex.imaster.exhibit.mine.manageinvite.activity.ReceiveInviteActivity;
import com.brivomex.imaster.exhibit.mine.manageinvite.adapter.ConfirmedAdapter;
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
 * 我收到的已确认邀请
 */

public class ConfirmedReceiveFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, UpdateInviteStateView, SessionChangeListener {
    /**
     * Filled by ButterKnife.bind in initView and set back to null by unbind in onDestroyView, so
     * it can only be used between those two calls.
     */
    @BindView(R.id.rv_confirmed)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private ConfirmedAdapter mAdapter;
    /**
     * The same list object the adapter is built with; a first-page result clears and refills it
     * before passing it to setNewData.
     */
    private List<InviteListData> mDataSource = new ArrayList();
    private InvitePresenter mPresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Next page to request. getData resets it to 1 and each non-empty page adds one, so after the
     * first page loads, scrolling to the end asks for page 2, then 3, and so on.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Pushed into the adapter each time data arrives, so rows are drawn for whichever session was
     * chosen last.
     */
    private boolean isCurrentSession = true;//是否本届
    private String mSession;//当前届次

    @Override
    public void onAction(@NotNull String session) {
        initSession(session);
        getData();
    }

    /**
     * The flag is true only on an exact match with the fixed label; null or any other text gives
     * false.
     */
    private void initSession(String canSession) {
        if (TextUtils.equals(canSession, "\u672c\u5c4a")) {
            isCurrentSession = true;
        } else {
            isCurrentSession = false;
        }
    }

    @Override
    public void initNewLogic() {
        initAdapter();
        initRecycler();
        getTitle();
        getData();
    }

    /**
     * Used for the first load, a session change, refreshData and the retry action of the error
     * view; each restarts from page 1 and shows the refresh indicator until a callback closes it.
     */
    private void getData() {
        showRefreshView();
        page = 1;
        mPresenter.loadInviteList(page, pageSize, "APPROVE", "ACTOR");
    }

    /**
     * 标题，会话
     */
    private void getTitle() {
        // Under any other host, mSession stays null and isCurrentSession keeps its default of
        // true.
        if (getActivity() instanceof ReceiveInviteActivity) {
            mSession = ((ReceiveInviteActivity) getActivity()).getTitleText();
            initSession(mSession);
        }
    }

    private void initAdapter() {
        mAdapter = new ConfirmedAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        // With load-more enabled and the listener tied to mRecyclerView, reaching the end of the
        // list calls onLoadMoreRequested.
        mAdapter.enableLoadMoreEndClick(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data; a null entry is ignored.
                InviteListData mInviteListData = (InviteListData) mAdapter.getData().get(i);
                if (mInviteListData == null) {
                    return;
                }
                IntentUtils.intentToInviteDetail(mContext, mInviteListData);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();
                switch (id) {
                    //联系展厅
                    case R.id.tv_invite_advisory:
                        // Recorded before the checks, so a click counts even when the consultation
                        // is refused.
                        StatisticsHelper.confirmedClick(mContext);
                        // A disabled IM setting and an empty account both show the same
                        // unavailable message and launch nothing.
                        if (!AppConfigManager.isImEnabled()) {
                            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                            return;
                        }
                        InviteListData mInviteListData = (InviteListData) mAdapter.getData().get(i);
                        if (mInviteListData == null) {
                            return;
                        }

                        if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                            return;
                        }
                        EmployeeListLauncher.Companion.launch(mContext, mInviteListData);
                        break;
                }
            }
        });
    }


    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initView(View view) {
        // The Unbinder is kept so onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() instanceof ReceiveInviteActivity) {
            ((ReceiveInviteActivity) getActivity()).addTitleListener(this);
        }
        // The presenter takes this fragment as its view and answers through the load callbacks
        // below.
        mPresenter = new InvitePresenterImpl(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_invite_confirmed;
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadDataFailed(final boolean isReload, int errorState, boolean isFirstPage, String errorMsg) {
        closeRefreshView();
        if (!isReload) {
            if (isFirstPage) {
                showNetErrorView(v -> getData());
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean empty) {
        // With nothing on page 1 the empty view is shown and page stays at 1.
        closeRefreshView();
        showNoneDataView();
    }

    @Override
    public void onLoadFirstDataSuccess(boolean empty, boolean hasMore, Collection dataSource) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        mAdapter.setCurrentSession(isCurrentSession);
        mAdapter.setNewData(mDataSource);
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!empty) {
            page++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int status, boolean hasMore, Collection dataSource) {
        if (CollectionUtils.isEmpty(dataSource)) {
            mAdapter.loadMoreEnd();
            return;
        }
        mAdapter.setCurrentSession(isCurrentSession);
        mAdapter.addData(dataSource);
        mAdapter.loadMoreComplete();
        page++;
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page, which the success callbacks have already moved past the last
        // loaded page.
        mPresenter.loadInviteList(page, pageSize, "APPROVE", "ACTOR");
    }

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void updateInviteStateSuccess(String tipmsg, int position) {
        if (mAdapter == null) return;
        mAdapter.remove(position);
        if (mAdapter.getData().size() <= 0) {
            showNoneDataView();
        }
        BroadcastHelper.getInstance().sendBroadcast(getContext(), "com.invite.update.count");
    }

    @Override
    public void updateInviteStateFailed(String tipmsg) {
        showToast(tipmsg);
    }
}
