/*
 * Lists invites the presenter returns for state "PENDING" and role "VISITOR", ten per page, and
 * lets each row be cancelled. initView binds the views and loading text, registers with a
 * SendInviteActivity host for title changes and creates the presenter, which initNewLogic then
 * uses to build the list and load page 1. Load callbacks refill or append to the adapter and
 * advance page. A cancel tap opens a progress dialog and sends the row position with the invite
 * id; the cancel callbacks close the dialog, and a success removes that row and broadcasts a count
 * update.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.launcher.EmployeeListLauncher;
import com.brivomex.imaster.exhibit.kotlin.widget.SessionChangeListener;
import com.brivomex.imaster.exhibit.mine.manageinvite.activity.SendInviteActivity;
import com.brivomex.imaster.exhibit.mine.manageinvite.adapter.UnconfirmedAdapter;
import com.brivomex.imaster.exhibit.model.response.InviteListData;
import com.brivomex.imaster.exhibit.invite.CancelInviteView;
import com.brivomex.imaster.exhibit.invite.InvitePresenter;
import com.brivomex.imaster.exhibit.invite.impl.InvitePresenterImpl;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 已邀请的
 */
public class UnconfirmedFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, CancelInviteView, SessionChangeListener {
    /**
     * Loading text shown in the progress dialog while a cancel request runs.
     */
    @BindString(R.string.dialog_loding)
    String mTipLoading;
    /**
     * Bound in initView and nulled by unbind in onDestroyView.
     */
    @BindView(R.id.rv_unconfirmed)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private UnconfirmedAdapter mAdapter;
    /**
     * The adapter's backing list, cleared and refilled in place by each first-page result.
     */
    private List<InviteListData> mDataSource = new ArrayList();
    private InvitePresenter mPresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Next page to request: reset to 1 by getData and incremented after every non-empty page, so
     * the first load-more asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Handed to the adapter before each page is shown so rows match the current session choice.
     */
    private boolean isCurrentSession = true;//是否本届
    private String mSession;//当前届次
    @Override
    public void onAction(@NotNull String session) {
            initSession(session);
            getData();
    }

    /**
     * True only on an exact match with the fixed label; null or anything else gives false.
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
     * Called for the first load, a session change, refreshData and the error view's retry; each
     * restarts at page 1 with the refresh indicator shown.
     */
    private void getData() {
        showRefreshView();
        page = 1;
        mPresenter.loadInviteList(page, pageSize, "PENDING", "VISITOR");
    }

    /** 标题，会话*/
    private void getTitle() {
       // Under another host, mSession stays null and the flag keeps its default of true.
       if (getActivity() instanceof SendInviteActivity){
           mSession = ((SendInviteActivity) getActivity()).getTitleText();
           initSession(mSession);
       }
    }

    private void initAdapter() {
        mAdapter = new UnconfirmedAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        // Binding the listener to mRecyclerView makes reaching the list end call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Position i indexes the adapter's data; a null item is skipped.
            InviteListData mInviteListData = (InviteListData) mAdapter.getData().get(i);
            if (mInviteListData == null) {
                return;
            }
            IntentUtils.intentToInviteDetail(mContext, mInviteListData);
        });
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            int id = view.getId();
            switch (id) {
                //联系展厅
                case R.id.tv_invite_advisory:
                    // Both IM being off and an empty account show the same unavailable toast and
                    // open nothing.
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
                //取消邀请
                case R.id.tv_invite_cancel:
                    //连续点击处理
                    if (ClickUtils.isFastDoubleClick()) {
                        // A rapid repeat tap is dropped so one row does not send two cancel
                        // requests.
                        return;
                    }
                    InviteListData mInviteListData1 = (InviteListData) mAdapter.getData().get(i);
                    if (mInviteListData1 == null) {
                        return;
                    }
                    // The adapter position i travels with the request and returns in
                    // cancelInviteSuccess, which removes that row; if rows shift before the reply,
                    // a different row is removed.
                    String id1 = mInviteListData1.getId();
                    // Both cancel callbacks close this dialog.
                    startProgressDialog(mTipLoading);
                    mPresenter.cancelInvite(i, id1);
                    break;
                default:break;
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
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        //添加Title监听
        if (getActivity() instanceof SendInviteActivity){
            ((SendInviteActivity) getActivity()).addTitleListener(this);
        }

        // The presenter reports through the load and cancel callbacks of this fragment.
        mPresenter = new InvitePresenterImpl(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_invite_unconfirmed;
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void cancelInviteSuccess(int position) {
        stopProgressDialog();
        if (mAdapter == null) return;
        mAdapter.remove(position);
        if (mAdapter.getData().size() <= 0) {
            showNoneDataView();
        }
        BroadcastHelper.getInstance().sendBroadcast(getContext(), "com.invite.update.count");
    }

    @Override
    public void cancelInviteFailed(String tipMsg) {
        // The dialog is closed first so the toast is not hidden behind it.
        stopProgressDialog();
        showToast(tipMsg);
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
        // An empty first page shows the empty view and leaves page at 1.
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
        // Requests the page that the success callbacks have already advanced to.
        mPresenter.loadInviteList(page, pageSize, "PENDING", "VISITOR");
    }

    @Override
    public void refreshData() {
        getData();
    }
}
