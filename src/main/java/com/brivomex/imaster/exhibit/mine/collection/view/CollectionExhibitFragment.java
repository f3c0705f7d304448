/*
 * Shows collected exhibits as a paged vertical list that can be narrowed by filters from the host
 * CollectionExhibitorActivity. The fragment registers with that activity as a filter listener and
 * asks CollectionPresenterImpl for pages, either plain or with the current filter list. The
 * presenter replies through the CollectionExhibitView callbacks. pageStart is the shared cursor:
 * refresh, filter changes and matching broadcasts reset it to 1, and each page that brings data
 * advances it. Tapping an item opens its detail screen, shows a toast or offers an invitation
 * dialog.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ListUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.adapter.ExhibitSessionAdapter;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.ui.collection.CollectionExhibitView;
import com.brivomex.imaster.exhibit.ui.collection.CollectionPresenter;
import com.brivomex.imaster.exhibit.ui.collection.presenter.CollectionPresenterImpl;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 参展商
 */
public class CollectionExhibitFragment extends EFBaseDataFragment implements CollectionExhibitView,
        BaseQuickAdapter.RequestLoadMoreListener, FilterActionListener {

    @BindView(R.id.ll_none_data_root)
    AutoLinearLayout llNoneDataRoot;
    @BindView(R.id.tv_main_tool_guanzhudu)
    TextView mTvGuanZhuDu;
    @BindView(R.id.tv_main_tool_video)
    TextView mTvVideo;
    @BindView(R.id.tv_main_tool_az)
    TextView mTvSortAz;
    @BindView(R.id.rv_mine_collection_exhibit)
    RecyclerView mRecyclerView;

    @BindString(R.string.dialog_tips_limit)
    String mExitDialogTitle;
    @BindString(R.string.dialog_btncancel)
    String mExitDialogCancel;
    @BindString(R.string.dialog_limit_see_exhibit_content)
    String mExitDialogContent;
    @BindString(R.string.dialog_limit_see_exhibit_positive)
    String mExitDialogConfirm;

    private Unbinder unbinder;

    private BaseQuickAdapter mAdapter;
    /**
     * Next page to ask the presenter for, starting at 1.
     */
    private int pageStart = 1;
    private List<HomeRecommendExhibit> mDataSource = new ArrayList<>();
    private CollectionPresenter mPresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Current filter selection; null or empty means an unfiltered load.
     */
    private List<FilterExhibitorData> mFilterData;

    public void setPresenter(Object presenter) {

    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_mine_collection_exhibit;
    }

    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

        // The three sort labels are made invisible but keep their space in the toolbar row.
        mTvGuanZhuDu.setVisibility(View.INVISIBLE);
        mTvVideo.setVisibility(View.INVISIBLE);
        mTvSortAz.setVisibility(View.INVISIBLE);

        // 添加监听
        if (getActivity() instanceof CollectionExhibitorActivity) {
            ((CollectionExhibitorActivity) getActivity()).addFilterListener(this);
        }

        // The presenter reports back to this fragment through the view callbacks below.
        mPresenter = new CollectionPresenterImpl(this);

        setTopSpaceVisible(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initNewLogic() {
        initRecycler();
        initAdapter();
        getData();
    }


    private void getData() {
        showRefreshView();
        pageStart = 1;
        // Refresh goes through onLoadMoreRequested so any current filter is kept, and pageStart 1
        // makes it a first-page request.
        onLoadMoreRequested();
    }

    private void initAdapter() {
        // The field is typed as a raw BaseQuickAdapter, so the click handler casts each item back
        // to HomeRecommendExhibit.
        mAdapter = new ExhibitSessionAdapter(mDataSource);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The checks run in order. A deleted or disabled exhibit only shows a toast. A scope 1
            // exhibit that is not in the pool opens the invitation dialog. Any other exhibit opens
            // its detail screen by exhibitor and product id.
            HomeRecommendExhibit entity = (HomeRecommendExhibit) mAdapter.getData().get(position);
            if (entity != null) {
               if (entity.getDeleted()) {
                    showToast("此展品已下架");
                    return;
                }
                if (!entity.getEnabled()) {
                    showToast("此展品已下架");
                    return;
                }
                if (entity.getScope() == 1) {
                    if (!entity.getInPool()) {
                        showToInviteDialog(entity);
                        return;
                    }
                }
                ExhibitDetailActivity.start(getContext(), entity.getExhibitorId(), entity.getProductId());
            }
        });
    }

    /**
     * Builds a dialog that ignores touches outside it and whose confirm button may start an
     * invitation to the exhibit's exhibitor.
     */
    private void showToInviteDialog(HomeRecommendExhibit exhibitResult) {
        AlertDialog mExitDialog = new AlertDialog.Builder(mContext)
                .setTitle(mExitDialogTitle)
                .setMessage(mExitDialogContent)
                .setNegativeButton(mExitDialogCancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(mExitDialogConfirm, (dialog, which) -> {
                    // When handleAudienceRegistration returns true, the handler returns early and
                    // no invitation is started.
                    if (UserCheckUtils.handleAudienceRegistration(mContext)) {
                        return;
                    }
                    // The invitation editor opens only if the exhibit is not already invited; it
                    // is prefilled with the exhibitor id and name, and the other three values are
                    // empty.
                    if (!exhibitResult.isInvite()) {
                        String exhibitorName = exhibitResult.getExhibitorName();
                        String exhibitorId = String.valueOf(exhibitResult.getExhibitorId());
                        InvitationEditActivity.start(mContext, new InvitationIntentExtra(
                                exhibitorId,
                                exhibitorName,
                                "",
                                "",
                                ""
                        ));
                    }
                    dialog.dismiss();
                })
                .create();

        // AlertDialog buttons are only available once the dialog is shown, so the theme colour is
        // applied in the show listener.
        mExitDialog.setOnShowListener(dialog -> {
            Button negativeButton = mExitDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(ThemeUtils.getThemeColor());
            Button positiveButton = mExitDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(ThemeUtils.getThemeColor());
        });
        mExitDialog.setCanceledOnTouchOutside(false);
        mExitDialog.show();
    }

    private void initRecycler() {
        // 设置recycleView的布局管理
        mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for the collection and invitation-count actions once the activity exists;
        // onDestroyView unregisters the same receiver.
        BroadcastHelper.getInstance().register(mContext, mReceiver, "com.collection.exhibit.success", "com.invite.update.count");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BroadcastHelper.getInstance().unregister(mReceiver);
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Picks the plain or filtered request depending on whether any filter is set; both use the
        // same page cursor.
        if (ListUtils.isEmpty(mFilterData)) {
            mPresenter.loadExhibits(pageStart);
        } else {
            mPresenter.loadExhibitsByFilter(pageStart, mFilterData);
        }
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int code, boolean isFirstPage, String errorMsg) {
        closeRefreshView();

        if (isReload) {
            return;
        }

        // On a first-page failure, the error view with a getData retry appears only when nothing
        // is shown yet; with data on screen, the old list stays and a toast is shown. A later page
        // only marks load-more as failed, and pageStart is unchanged, so the retry asks for the
        // same page.
        if (isFirstPage) {
            if (CollectionUtils.isEmpty(mDataSource)) {
                showNetErrorView(view -> getData());
            } else {
                showToast("刷新数据失败");
            }
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isPull) {
        closeRefreshView();
        llNoneDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isPull, boolean haveMoreData, Collection data) {
        closeRefreshView();
        hiddenEmptyView();
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();

        if (!haveMoreData) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // Pull results leave pageStart alone; a normal first load moves it from 1 to 2, so the
        // next load-more asks for page 2.
        if (!isPull) {
            pageStart++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int pageIndex, boolean haveMoreData, Collection data) {
        // An empty page ends paging whatever haveMoreData says, and pageStart only advances when
        // items arrive.
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            pageStart++;
        }
    }

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void onAction(String tag, int type, String data) {

    }

    @Override
    public void onAction(String tag, int type, List<FilterExhibitorData> data) {
        // Only actions tagged TAG_INDEX_PRODUCT apply. They replace the filter list and reload
        // from page 1 without showing the refresh view that getData shows.
        if (!TextUtils.isEmpty(tag) && tag.equals("TAG_INDEX_PRODUCT")) {
            mFilterData = data;
            pageStart = 1;
            onLoadMoreRequested();
        }
    }

    public void resetFilter() {
        // Empties the list in place and does not reload, so the change takes effect on the next
        // request. Because the list is the same object passed to onAction, the sender's list is
        // emptied too.
        if (mFilterData != null) {
            mFilterData.clear();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Either action reloads from page 1 with the current filter.
            if (TextUtils.equals("com.collection.exhibit.success", intent.getAction())
                    || TextUtils.equals("com.invite.update.count", intent.getAction())
                    ) {
                getData();
            }
        }
    };

    @OnClick(R.id.iv_main_tool_filter)
    public void onHandleFilter(View view) {
        // The filter screen opens only when the hosting context is CollectionExhibitorActivity.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof CollectionExhibitorActivity) {
            ((CollectionExhibitorActivity) mContext).startFilter();
        }
    }
}
