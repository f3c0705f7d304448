/*
 * Shows a pull-to-refresh list of notices for one type chosen at creation, and opens an invite
 * detail screen when an item's detail control is tapped. getInstance stores the type in the
 * arguments; onCreateView inflates the layout and binds the views; onActivityCreated reads the
 * type, builds the presenter, adapter and list, wires the listeners and requests the first load.
 * The presenter replies through onLoadListDataSuccess or onLoadListDataFailed, which stop the
 * refresh spinner and move the empty view between loading, error, no-data and hidden. Views are
 * unbound in onDestroyView, so the callbacks check the bound views for null first.
 */
package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.main.widget.SpaceItemDecoration;
import com.brivomex.imaster.exhibit.message.notification.adapter.NotifySponsorAdapter;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyInviteDetailActivity;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.model.response.NoticeListResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListResponsePresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListResponseView;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeListResponsePresenterImpl;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

public class NotifySponsorFragment extends EFBaseFragment implements NoticeListResponseView {

    /**
     * Arguments key shared by getInstance, which writes the notice type, and obtainIntent, which
     * reads it.
     */
    public static final String PARAM_TYPE = "type";

    /**
     * Notice type passed to the presenter on each load; remains null if the fragment has no
     * arguments.
     */
    private String mNotifyType;

    @BindView(R.id.rv_message_notify_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;
    @BindView(R.id.rl_message_notify_refresh)
    SwipeRefreshLayout mRefreshView;

    private List<NoticeListData> mDataSource;
    private NotifySponsorAdapter mAdapter;

    private NoticeListResponsePresenter mPresenter;
    private Unbinder mUnbinder;

    /**
     * Keeps the type in the arguments bundle so that a fragment recreated by the system comes back
     * with the same type.
     */
    public static NotifySponsorFragment getInstance(String type) {
        NotifySponsorFragment fragment = new NotifySponsorFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PARAM_TYPE, type);
        fragment.setArguments(arguments);
        return fragment;
    }


    private void initEvent() {
        // A pull-down reloads the list; refreshComplete in either callback ends the spinner.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the detail control reacts; every other child view id reaches the
                    // default branch and does nothing.
                    case R.id.tv_item_notify_invite_detail:
                        NoticeListData data = mAdapter.getData().get(position);
                        if (data != null) {
                            // Opens the invite detail screen with the item's id and the negation
                            // of its read flag, so an unread item passes true. Position indexes
                            // the adapter's current data.
                            NotifyInviteDetailActivity.start(mContext, data.getId(), !data.isRead());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Runs after the views are bound and before initEvent, which needs the adapter made here. The
     * loading state set here stays until a presenter callback changes it.
     */
    private void initSponsorData() {
        mPresenter = new NoticeListResponsePresenterImpl(this);
        mRefreshView.setColorSchemeColors(ThemeUtils.getThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));

        mEmptyView.showLoading();
        mDataSource = new ArrayList<>();
        mAdapter = new NotifySponsorAdapter(mDataSource);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1, 10));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Each call asks the presenter for the mNotifyType list; results come back through the
     * NoticeListResponseView callbacks.
     */
    private void loadData(int page) {
        mPresenter.loadNoticeList(mNotifyType);
    }

    private void obtainIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mNotifyType = arguments.getString(PARAM_TYPE);
        }
    }


    /**
     * The type has to be read before the first load, and the adapter built before initEvent
     * attaches its listener, hence this order.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        obtainIntent();
        initSponsorData();
        initEvent();
        loadData(1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_notify_container, container, false);
        // Binding fills the three @BindView fields; the Unbinder is held so onDestroyView can
        // release them.
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding is skipped when no binding was made.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public void setPresenter(NoticeListResponsePresenter presenter) {

    }

    @Override
    public void initData() {

    }


    /**
     * A failed pull-to-refresh just stops the spinner and keeps the list on screen. Other failures
     * toast a non-empty message and show the error state with a retry action.
     */
    @Override
    public void onLoadListDataFailed(final boolean isRefresh, final String errMsg) {
        refreshComplete();
        if (!isRefresh && !TextUtils.isEmpty(errMsg)) {
            showToast(errMsg);
        }

        if (!isRefresh && mEmptyView != null) {
            mEmptyView.showErrorWithAction(errMsg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry returns the empty view to loading before requesting the list again.
                    mEmptyView.showLoading();
                    loadData(1);
                }
            });
        }

    }

    /**
     * Hands setRefreshing(false) to the refresh view's queue rather than calling it directly, so
     * it runs on the UI thread after work already posted.
     */
    private void refreshComplete() {
        if (mRefreshView != null) {
            mRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshView.setRefreshing(false);
                }
            });
        }
    }

    /**
     * A non-null response whose page list has items hides all empty-view states and replaces the
     * adapter data; a null response or an empty list shows no-data and keeps whatever items the
     * adapter held before.
     */
    @Override
    public void onLoadListDataSuccess(final boolean isRefresh, final NoticeListResponse data) {
        refreshComplete();

        // Returns early when a late response arrives after the views were unbound.
        if (mEmptyView == null) {
            return;
        }
        if (data != null && !CollectionUtils.isEmpty(data.getPageList())) {
            mEmptyView.hideAll();
            mAdapter.setNewData(data.getPageList());
        } else {
            mEmptyView.showNoData();
        }
    }


}
