package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.main.widget.SpaceItemDecoration;
import com.brivomex.imaster.exhibit.message.notification.adapter.NotifyTodoListAdapter;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyTodoDetailActivity;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoListPresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoListView;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeTodoListPresenterImpl;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办通知列表
 */
public class NotifyTodoFragment extends EFBaseFragment implements NoticeTodoListView {

    private Unbinder mUnbinder;
    private NoticeTodoListPresenter mPresenter;

    @BindView(R.id.rv_message_notify_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;
    @BindView(R.id.rl_message_notify_refresh)
    SwipeRefreshLayout mRefreshView;

    private NotifyTodoListAdapter mAdapter;
    private List<NoticeTodoDetailResponse> mDataSource;

    /**
     * Filled from resources during binding and passed to the adapter in initTodoData, so binding
     * has to happen first.
     */
    @BindString(R.string.notify_todo_detail_guide_title)
    String mGuideTitle;

    private void initEvent() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });

        // Reacts to a click on any child view of an item, with no check of the view id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Null items are skipped; otherwise the detail screen is keyed by the item's
                // invite time and opened with the flag set to true.
                NoticeTodoDetailResponse response = mAdapter.getData().get(position);
                if (response == null) {
                    return;
                }
                String inviteTime = response.getInviteTime();
                NotifyTodoDetailActivity.start(mContext, inviteTime, true);
            }
        });
    }


    /**
     * Needs the bound views and mGuideTitle, so it runs from onActivityCreated after onCreateView,
     * and it must precede initEvent, which uses the adapter made here.
     */
    private void initTodoData() {

        mEmptyView.showLoading();
        mDataSource = new ArrayList<>();
        mAdapter = new NotifyTodoListAdapter(mDataSource, mGuideTitle);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1, 10));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new NoticeTodoListPresenterImpl(this);
    }

    /**
     * Every load sends the same fixed value "INVITE"; the result comes back through the
     * NoticeTodoListView callbacks.
     */
    private void loadData(int page) {
        mPresenter.loadTodoList("INVITE");
    }

    public void setPresenter(NoticeTodoListPresenter presenter) {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTodoData();
        initEvent();
        loadData(1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_notify_container, container, false);
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        // Runs after unbinding, since the views any pending response would update are gone.
        if (mPresenter != null) {
            mPresenter.cancelRequest();
        }
    }

    /**
     * Every failure, even during a pull-to-refresh, stops the spinner directly and puts the empty
     * view into its error state with a retry action that shows loading and reloads.
     */
    @Override
    public void onLoadNoticeFailed(final String errorMsg) {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
        if (mEmptyView != null) {
            mEmptyView.showErrorWithAction(errorMsg, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    mEmptyView.showLoading();
                    loadData(1);
                }
            });
        }
    }

    /**
     * Stops the spinner and hides the empty view first, then a null or empty list shows no-data
     * and returns, leaving the adapter's earlier items; a non-empty list replaces the adapter
     * data.
     */
    @Override
    public void onLoadNoticeSuccess(final List<NoticeTodoDetailResponse> data) {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
        if (mEmptyView != null) {
            mEmptyView.hideAll();
        }

        if (CollectionUtils.isEmpty(data)) {
            if (mEmptyView != null) {
                mEmptyView.showNoData();
            }
            return;
        }

        mAdapter.setNewData(data);
    }
}
