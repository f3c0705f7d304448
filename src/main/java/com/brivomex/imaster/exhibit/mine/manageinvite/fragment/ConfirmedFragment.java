/*
 * Lists invitations in pages fetched by InvitePresenterImpl with one fixed pair of filter strings,
 * and reacts to session-title changes from a SendInviteActivity host. initView binds views,
 * registers for title changes and creates the presenter; initNewLogic then builds the adapter and
 * recycler, reads the host's title and loads page 1. Presenter callbacks fill, extend or empty the
 * list and drive the adapter's load-more state, and the title decides whether rows offer the
 * consult button. A row tap opens invitation details, and a consult tap opens the employee list
 * when IM and a mob account are available.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brivomex.imaster.exhibit.mine.manageinvite.activity.SendInviteActivity;
import com.brivomex.imaster.exhibit.mine.manageinvite.adapter.ConfirmedAdapter;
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

public class ConfirmedFragment extends EFBaseDataFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, CancelInviteView, SessionChangeListener {

    /**
     * Filled by ConfirmedFragment_ViewBinding during ButterKnife.bind in initView and set back to
     * null by unbind in onDestroyView.
     */
    @BindView(R.id.rv_confirmed)
    RecyclerView mRecyclerView;
    private ConfirmedAdapter mAdapter;
    /**
     * Cleared and refilled by onLoadFirstDataSuccess before being handed to the adapter.
     */
    private List<InviteListData> mDataSource = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private Unbinder unbinder;
    private String mSession;
    private InvitePresenter mPresenter;
    /**
     * Page number sent to the presenter; getData resets it to 1 and each non-empty load-more
     * result advances it by one.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by initSession from the host's title and copied into the adapter before each data set,
     * so it controls the consult button and row clicks.
     */
    private boolean isCurrentSession = true;

    /**
     * Always restarts from page 1 with the same two filter strings that onLoadMoreRequested sends,
     * so both paths page through one list.
     */
    private void getData() {
        showRefreshView();
        page = 1;
        mPresenter.loadInviteList(page, pageSize, "APPROVE", "VISITOR");
    }

    private void getTitle() {
        // Only a SendInviteActivity host supplies a title; under any other host mSession stays
        // null and isCurrentSession keeps its default true.
        if (getActivity() instanceof SendInviteActivity) {
            mSession = ((SendInviteActivity) getActivity()).getTitleText();
            initSession(mSession);
        }
    }

    private void initAdapter() {
        mAdapter = new ConfirmedAdapter(getActivity(), mDataSource);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InviteListData clickItem = (InviteListData) mAdapter.getData().get(position);

                if (clickItem != null) {
                    IntentUtils.intentToInviteDetail(mContext, clickItem);
                }
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the consult button is handled. Checks run in order: IM enabled in app
                // config, item present, then a non-empty mob account; the first and last failures
                // show the same toast, while a null item returns silently.
                if (view.getId() == R.id.tv_invite_advisory) {

                    if (!AppConfigManager.isImEnabled()) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }

                    InviteListData clickItem = (InviteListData) mAdapter.getData().get(position);
                    if (clickItem == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                        showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                        return;
                    }

                    EmployeeListLauncher.Companion.launch(mContext, clickItem);


                }

            }
        });
    }

    /**
     * Must run after initAdapter, since setAdapter takes mAdapter and would otherwise get null.
     */
    private void initRecycler() {
        mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A title equal to the literal compared here marks the current session; any other title, null
     * included, marks it as not current.
     */
    private void initSession(String session) {
        if (TextUtils.equals(session, "本届")) {
            isCurrentSession = true;
        } else {
            isCurrentSession = false;
        }
    }

    @Override
    public void cancelInviteFailed(String msg) {
        showToast(msg);
    }

    /**
     * Ignored if initNewLogic has not built the adapter yet. Removing the row and finding none
     * left switches to the empty view, then the com.invite.update.count broadcast is sent through
     * BroadcastHelper.
     */
    @Override
    public void cancelInviteSuccess(int position) {

        if (mAdapter == null) {
            return;
        }

        mAdapter.remove(position);
        if (mAdapter.getData().size() <= 0) {
            showNoneDataView();
        }

        BroadcastHelper.getInstance().sendBroadcast(getContext(), "com.invite.update.count");
    }

    @Override
    public void initData() {

    }

    /**
     * Order matters: the adapter must exist before the recycler takes it, and the session flag
     * must be read before getData so the first result is bound with it.
     */
    @Override
    public void initNewLogic() {
        initAdapter();
        initRecycler();
        getTitle();
        getData();
    }

    @Override
    public void initView(View v) {
        unbinder = ButterKnife.bind(this, v);
        // Registers this fragment for title changes, which arrive in onAction.
        if (getActivity() instanceof SendInviteActivity) {
            ((SendInviteActivity) getActivity()).addTitleListener(this);
        }
        mPresenter = new InvitePresenterImpl(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_invite_confirmed;
    }

    /**
     * A new session title updates the flag and reloads from page 1, so every row is rebound with
     * the new button and click state.
     */
    @Override
    public void onAction(@NotNull String msg) {
        initSession(msg);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * With isReload true only the refresh indicator closes. A first-page failure shows the network
     * error view whose retry calls getData; a later page failure marks the adapter's load-more as
     * failed.
     */
    @Override
    public void onLoadDataFailed(boolean isReload, int errorCode, boolean isFirstPage, String msg) {
        closeRefreshView();
        if (!isReload) {
            if (isFirstPage) {
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isFirstPage) {
        closeRefreshView();
        showNoneDataView();
    }

    /**
     * Replaces the whole list; the flag is pushed into the adapter before setNewData so the rows
     * bound now use it. hasMoreDate false ends load-more, true leaves it ready for the next
     * request, and page advances here only when isFirstPage is false.
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isFirstPage, boolean hasMoreDate, Collection collection) {
        closeRefreshView();
        hiddenEmptyView();
        mDataSource.clear();
        mDataSource.addAll(collection);

        mAdapter.setCurrentSession(isCurrentSession);
        mAdapter.setNewData(mDataSource);

        if (!hasMoreDate) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!isFirstPage) {
            page++;
        }
    }

    /**
     * An empty collection ends load-more; otherwise rows are appended with the current flag and
     * page advances by one.
     */
    @Override
    public void onLoadMoreDataSuccess(int currentPage, boolean isFirstPage, Collection collection) {
        if (CollectionUtils.isEmpty(collection)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setCurrentSession(isCurrentSession);
            mAdapter.addData(collection);
            mAdapter.loadMoreComplete();
            page++;
        }
    }

    /**
     * Requests the page currently held in page, with the same filter strings as getData.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadInviteList(page, pageSize, "APPROVE", "VISITOR");
    }

    @Override
    public void refreshData() {
        getData();
    }

    public void setPresenter(Object presenter) {

    }
}
