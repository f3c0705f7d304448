/*
 * Lists notifications grouped by type, flags unread ones, and opens the per-type list on tap.
 * Loading goes through the presenter, which answers through onLoadListDataSuccess or
 * onLoadListDataFailed. The first page is requested on start, on pull-to-refresh, on retry and
 * whenever a "com.notify.list.update" broadcast arrives. Each unread recount is stored in
 * UnreadMessageCounter and announced with a "com.message.im.update" broadcast. The receiver and
 * the presenter's request are active from onActivityCreated until onDestroyView.
 */
package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.image.decode.UnreadMessageCounter;
import com.brivomex.imaster.exhibit.message.notification.adapter.NotifyAdapter;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyListActivity;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListPresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListView;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeListPresenterImpl;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页（主页消息tab / 通知页）：按类型列出通知，未读的显示红点，点击进入该类型的通知列表
 */
public class MessageNotifyFragment extends EFBaseFragment implements NoticeListView {

    @BindView(R.id.rv_message_notify_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;
    @BindView(R.id.rl_message_notify_refresh)
    SwipeRefreshLayout mRefreshView;

    private NotifyAdapter mAdapter;
    private NoticeListPresenter mPresenter;
    private Unbinder mUnbinder;

    /**
     * Reloads page 1 when the update broadcast arrives; the null check covers a broadcast that
     * arrives before a presenter exists.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mPresenter != null) {
                mPresenter.loadListData(1, false);
            }
        }
    };

    public MessageNotifyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_notify_container, container, false);
        // The unbinder is kept so onDestroyView can release the views it bound.
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new NoticeListPresenterImpl(this);
        mAdapter = new NotifyAdapter(new ArrayList<NoticeListData>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new NotifyAdapter.NotifyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a position outside the current data, such as a stale one after the list
                // was replaced.
                if (position < 0 || position >= mAdapter.getData().size()) {
                    return;
                }
                NoticeListData data = mAdapter.getData().get(position);
                // The item is marked read locally before opening its list, so its flag clears and
                // the shared count drops at once; for example, 3 unread become 2.
                if (!data.isRead()) {// 进入即视为已读
                    data.setSeen("true");
                    mAdapter.notifyItemChanged(position);
                    updateUnreadCount(mAdapter.getData());
                }
                // Opens the list for this entry's type, with its title, whether or not it was
                // unread.
                NotifyListActivity.start(getActivity(), data.getNoticeType(), data.getTitle());
            }
        });
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with false, the same call the broadcast and the
                // retry make.
                mPresenter.loadListData(1, false);
            }
        });
        // Paired with the unregister in onDestroyView, so the receiver lives exactly as long as
        // the view.
        BroadcastHelper.getInstance().register(mContext, mReceiver, "com.notify.list.update");
        mEmptyView.showLoading();
        // The initial load passes true, while refresh, retry and broadcast pass false.
        mPresenter.loadListData(1, true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLoadListDataSuccess(boolean refresh, List<NoticeListData> response) {
        // The views are null after onDestroyView, so a response that arrives late is dropped.
        if (mRefreshView == null) {
            return;
        }
        mRefreshView.setRefreshing(false);
        // An empty or null response still replaces the adapter data, so old rows are not left
        // showing under the no-data state.
        if (CollectionUtils.isEmpty(response)) {
            mAdapter.setNewData(new ArrayList<NoticeListData>());
            mEmptyView.showNoData();
        } else {
            mEmptyView.hideAll();
            mAdapter.setNewData(response);
        }
        // The unread count is recomputed only when the callback's refresh flag is false.
        if (!refresh) {
            updateUnreadCount(response);
        }
    }

    @Override
    public void onLoadListDataFailed(boolean refresh, String error) {
        if (mRefreshView == null) {
            return;
        }
        mRefreshView.setRefreshing(false);
        // With nothing on screen the error fills it and offers a retry; otherwise the existing
        // rows stay and the error is only toasted, and only when it has text.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            mEmptyView.showErrorWithAction(error, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEmptyView.showLoading();
                    mPresenter.loadListData(1, false);
                }
            });
        } else if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    /**
     * Counts the entries whose isRead is false. A null list gives 0, which is still stored and
     * broadcast.
     */
    private void updateUnreadCount(List<NoticeListData> list) {
        int count = 0;
        if (list != null) {
            for (NoticeListData data : list) {
                if (!data.isRead()) {
                    count++;
                }
            }
        }
        UnreadMessageCounter.setUnreadCount(count);
        BroadcastHelper.getInstance().sendBroadcast(mContext, "com.message.im.update");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered, cancelled and unbound together, so no broadcast or response reaches views
        // that are gone.
        BroadcastHelper.getInstance().unregister(mReceiver);
        if (mPresenter != null) {
            mPresenter.cancelRequest();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
