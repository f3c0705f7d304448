/*
 * Shows a paged, pull-to-refresh list of business circle posts and opens the detail screen for a
 * tapped post. The list is either one actor's posts, when an actorId extra is given, or the
 * general list. onCreate reads the intent extras, builds the toolbar, picks a presenter, wires the
 * adapter and starts the first load; the presenter answers through the CirclePagePresenter
 * callbacks below. The page field is shared state: refreshData resets it to 1, and each successful
 * first or further load advances it, so the next load-more asks for the following page. A local
 * broadcast with the circle update action, sent after changes on the detail screen, reloads the
 * list from page 1.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.BooleanConstants;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.businesscircle.mvp.BaseCirclePagePresenter;
import com.brivomex.imaster.exhibit.businesscircle.mvp.CirclePagePresenter;
import com.brivomex.imaster.exhibit.circle.impl.ActorCirclePagePresenter;
import com.brivomex.imaster.exhibit.circle.impl.CircleListPresenter;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter.BusinessCircleAdapter;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleData;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商圈动态
 */
public class BusinessCircleActivity extends EFBaseActivity implements CirclePagePresenter, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extra that selects the presenter in initPresenter and is passed to every loadPage
     * call; null or empty means the general list.
     */
    private String actorId;
    private BusinessCircleAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; first-page results replace its contents
     * in place, so the adapter keeps working on the same list object.
     */
    private List<BusinessCircleData> circleList = new ArrayList<>();
    private BaseCirclePagePresenter presenter;
    /**
     * Next page to request. It starts at 1; after a refresh succeeds it becomes 2, and each
     * non-empty load-more adds 1. Failed loads leave it unchanged, so a retry asks for the same
     * page again.
     */
    private int page = 1;
    private int pageSize = 20;
    private Unbinder unbinder;
    /**
     * Read once when the activity object is constructed, not when the publish button is clicked.
     */
    private Boolean isAudience = UserHelper.getInstance().isAudience();

    /**
     * From the page_tag extra. The value detail switches to the other-user title and hides the
     * publish button, and the tag is also passed to the adapter and to the detail screen.
     */
    private String pageTag;

    @BindView(R.id.rv_business_circle)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_business_circle)
    SwipeRefreshLayout mRefreshLayout;

    @BindString(R.string.message_title_movement)
    String mTitleNameByOther;
    @BindString(R.string.mine_movement_management_title)
    String mTitleNameSelf;
    @BindString(R.string.mine_movement_management_publish)
    String mTitleNamePublish;

    /**
     * Registered in obtainIntent and unregistered in onDestroy; it reacts only to the circle
     * update action.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("com.exhibitor.circle.update")){
                refreshData();
            }
        }
    };

    /**
     * Shows the spinner and reloads from page 1; the presenter's answer lands in
     * onLoadFirstDataSuccess, onLoadFirstDataEmpty or onLoadDataFailed.
     */
    private void refreshData() {
        mRefreshLayout.setRefreshing(true);
        page = 1;
        presenter.loadPage(page, pageSize, actorId);
    }

    private void initAdapter() {
        adapter = new BusinessCircleAdapter(this, circleList);
        adapter.openLoadAnimation();
        // Scrolling to the end of the list triggers onLoadMoreRequested through this listener.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<BusinessCircleData> data = adapter.getData();
            if (CollectionUtils.isEmpty(data)) {
                return;
            }
            // Ignores a position beyond the current data, for example a tap delivered while the
            // list is being replaced.
            if (data.size() > position) {
                String districtId = data.get(position).getCommercialDistrictId();
                Intent intent = new Intent(BusinessCircleActivity.this, BusinessCircleDetailActivity.class);
                intent.putExtra(BusinessCircleDetailActivity.DISTRICT_ID_PARAM, districtId);
                // Forwards the tag so the detail screen uses the same view mode.
                intent.putExtra("page_tag", pageTag);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            BusinessCircleData data = (BusinessCircleData) adapter.getData().get(position);
            String verifyContent = data.getVerifyContent();

            // The reason dialog view is built on every child click, but it is shown only for the
            // three reason buttons; clicks on other child ids do nothing.
            View viewDialog = LayoutInflater.from(this).inflate(R.layout.view_dialog_online_reason, null);
            TextView contentView = viewDialog.findViewById(com.lzy.widget.R.id.content);
            contentView.setText(verifyContent);

            switch (view.getId()) {
                case R.id.look_text_reason:
                case R.id.look_image_text_reason:
                case R.id.look_video_reason:
                    // The confirm button only dismisses the dialog.
                    DialogHelper.showViewConfirmDialog(BusinessCircleActivity.this, viewDialog,
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                    break;
            }
        });

        // Needs pageTag, so obtainIntent must have run before initAdapter.
        adapter.setViewMode(pageTag);
    }

    private void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * 初始化刷新游标
     */
    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeColors(ThemeUtils.getThemeColor(), getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initPresenter() {
        // TextUtils.isEmpty treats both a missing extra and an empty string as no actor.
        if (TextUtils.isEmpty(actorId)){
            presenter  = new CircleListPresenter(this);
        }
        else {
            presenter = new ActorCirclePagePresenter(this);
        }

    }

    private void initView() {
        // Title chosen by pageTag: detail gives the other-user title, and any other value,
        // including null, gives the own management title.
        initToolbar(com.hyphenate.easeui.R.drawable.back, TextUtils.equals(pageTag, "detail") ? mTitleNameByOther : mTitleNameSelf,
                true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setSubTitleEnable(true);
        if(!TextUtils.equals(pageTag, "detail")) {
            RightIconAction action = new RightIconAction();
            action.setText(mTitleNamePublish);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Returns early when the audience-registration check handles the click, so no
                    // statistics event is sent and no screen opens.
                    if (UserCheckUtils.handleAudienceRegistration(BusinessCircleActivity.this)) {
                        return;
                    }
                    StatisticsHelper.tradeManageSendClick(BusinessCircleActivity.this);
                    // When this flag is set, a translucent notice with the limit message opens
                    // instead of the publish flow.
                    if (BooleanConstants.DISABLED) {
                        TranslucentActivity.Companion.start((Context) BusinessCircleActivity.this, 8, (CharSequence) App.getInstance().getString(R.string.shangmaiquan_limit_msg));
                    } else {
                        // The filter screen receives pageId 12 for audience users and 13
                        // otherwise.
                        startActivity(new Intent(BusinessCircleActivity.this, FilterV2Activity.class)
                                .putExtra("pageId", isAudience ? 12 : 13));
                    }
                }
            });

            addRightIcon(action);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle);
        // Views and strings must be bound before any init method uses them.
        unbinder = ButterKnife.bind(this);
        // Must run before initView, initPresenter and initAdapter, which read pageTag and actorId.
        obtainIntent();
        initRefreshLayout();
        initView();
        initPresenter();
        initLayoutManager();
        initAdapter();
        // Runs last because it needs both the presenter and the refresh layout.
        refreshData();
    }

    private void obtainIntent() {
        getIntent().getStringExtra("exhibitorId");
        actorId = getIntent().getStringExtra("actorId");
        pageTag = getIntent().getStringExtra("page_tag");
        BroadcastHelper.getInstance().register(this, updateReceiver, "com.exhibitor.circle.update");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets mRecyclerView and mRefreshLayout to null, which is why the load callbacks
        // check mRefreshLayout before using it.
        BroadcastHelper.getInstance().unregister(updateReceiver);
        unbinder.unbind();
    }

    /**
     * A reload failure only stops the spinner. A first-page failure shows a retry view when
     * nothing is listed yet, or a toast while keeping the old items. A later-page failure marks
     * load-more as failed so the adapter can offer a retry.
     */
    @Override
    public void onLoadDataFailed(boolean isReload, int errorCode, boolean isFirstPage, String errorMessage) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!isReload) {
            if (isFirstPage) {
                if (CollectionUtils.isEmpty(circleList)) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                } else {
                    showToast("刷新数据失败");
                }
            } else {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * Stops the spinner and shows the empty state in place of the list; page is not advanced.
     */
    @Override
    public void onLoadFirstDataEmpty(boolean isFirst) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        View contentView = getContentView();
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        showNoneDataView();
    }


    /**
     * Replaces the whole list, then tells the adapter whether more pages exist; after a refresh,
     * page moves from 1 to 2 here.
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isFirst, boolean hasMore, Collection data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        hiddenEmptyView();
        circleList.clear();
        circleList.addAll(data);
        adapter.notifyDataSetChanged();

        if (!hasMore) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        page++;
    }

    @Override
    public void onLoadMoreDataSuccess(int pageNo, boolean hasMore, Collection data) {
        // An empty page ends load-more without advancing page. Otherwise the items are appended
        // and page advances, for example from 2 to 3.
        if (CollectionUtils.isEmpty(data)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.addData(data);
            page++;
        }

    }

    @Override
    public void onLoadMoreRequested() {

        // Requests the current page value, which the last successful load has already advanced.
        presenter.loadPage(page, pageSize, actorId);

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
