/*
 * Shows a paged list of live broadcasts that can be filtered through a three-tab drop-down menu:
 * broadcast type, sort order, and a panel of condition tags. initView binds the views and creates
 * the presenter. initNewLogic then builds the adapter and recycler, sets up the menu, requests the
 * activity types and loads the first page. Each filter choice writes into the tag fields and set
 * below and calls getListData, which restarts from page 1 with those values. The presenter answers
 * through the view callbacks, which switch between the list and the empty view and move pageNum
 * forward. Item child clicks open a live room or a share popup.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.SharePopupWindow;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;
import com.brivomex.imaster.exhibit.model.response.RecordsBean;
import com.brivomex.imaster.exhibit.point.SingleClick;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCVideoListContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.TCVideoAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCVideolistPresenter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.utils.TCLiveShareUtils;
import com.brivomex.imaster.exhibit.utils.ClipboardUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ShareUtils;
import com.brivomex.imaster.exhibit.widget.drop.ConstellationAdapter;
import com.brivomex.imaster.exhibit.widget.drop.DropDownMenu;
import com.brivomex.imaster.exhibit.widget.drop.DropListener;
import com.brivomex.imaster.exhibit.widget.drop.GirdDropDownAdapter;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 直播列表重构的fragment
 */
public class TCReVideoListFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, TCVideoListContract.CollectionTCReVideoListView {
    private static final String TAG = "TCReVideoListFragment";

    @BindView(R.id.rv_live_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_live_video_layout)
    AutoRelativeLayout rl_live_video_layout;

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.ll_live_none_data_root)
    AutoLinearLayout llNoneDataRoot;
    @BindView(R.id.iv_live_none_data_logo)
    ImageView IV_live_none_data_logo;
    @BindView(R.id.tv_live_none_data_tips)
    TextView TV_live_none_data_tips;
    /**
     * Set in onAttach and used for the adapter, the menu's views, the network check and the share
     * calls, so it must be set before initNewLogic runs.
     */
    public Context mContext;
    private TCVideoListContract.Presenter mPresenter;
    private Unbinder mUnbinder;
    /**
     * Page number passed with the next request: getListData resets it to 1, and each successful
     * first or further page moves it forward, so onLoadMoreRequested asks for the page after the
     * last one received.
     */
    private int pageNum = 1;
    private LinearLayoutManager layoutManager;
    private TCVideoAdapter mAdapter;
    //条件筛选构造数据
    private String[] headers;
    /**
     * Labels of the first tab; the clicked index is stored directly as tagLiveParty.
     */
    private String[] liveBroadcastTypes;
    /**
     * Labels of the second tab; the clicked index plus one becomes tagOrderDesc.
     */
    private String[] liveStreamSortings;
    private GirdDropDownAdapter liveBroadcastTypeAdapter;
    private GirdDropDownAdapter liveStreamSortingAdapter;
    private ConstellationAdapter liveConditionScreeningAdapter_top;
    private ConstellationAdapter liveConditionScreeningAdapter_bottom;
    /**
     * Null until the user first confirms the condition panel; the confirmed index sets are then
     * used to restore the tags each time the panel reopens.
     */
    private Set<Integer> selected_con_top;
    private Set<Integer> selected_con_bottom;

    /**
     * The order must match headers, because the menu pairs the first header with the first view,
     * and so on.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Shared with the adapter, so positions handed to the click listener index straight into it.
     */
    List<RecordsBean> mDataSource = new ArrayList<>();

    //condition
    private Set<Integer> activityType = new HashSet<>();
    /**
     * Holds exactly one tag, so the number of selected top tags can only be 0 or 1.
     */
    private List<LiveActivityTypeResponse> liveConditionScreeningstop = new ArrayList<>();
    /**
     * Empty while the menu is built and filled by getActivityTypeListSuccess; selected indices in
     * the bottom flow map to entries here.
     */
    private List<LiveActivityTypeResponse> liveConditionScreeningsbottom = new ArrayList<>();
    private int tagLiveParty = 0;//所有直播
    private int tagSponsorRecommendation = 0;//是否主办推荐
    /**
     * Starts at 1, the same value the first sorting entry produces.
     */
    private int tagOrderDesc = 1;//排序方式

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is assigned in initView, so this needs that method to have run for this view.
        mUnbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_videolist;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // Binding must come first because every @BindView field stays unset until this call.
        mUnbinder = ButterKnife.bind(this, view);
        setTopSpaceVisible(View.GONE);
        // getTopTagDate and getListData both call mPresenter, so this must run before
        // initNewLogic.
        mPresenter = new TCVideolistPresenter(this);
    }

    @Override
    public void initNewLogic() {
        // The adapter has to exist before initRecycler attaches it to mRecyclerView, and it uses
        // the already bound mRecyclerView for load-more.
        initAdapter();
        initRecycler();
        // The menu is built and the activity-type request is sent before the first list request.
        getTopTagDate();
        getListData();
    }

    /**
     * 请求列表数据.
     */
    private void getListData() {
        showRefreshView();
        // Restarting at page 1 makes a changed filter replace the list instead of appending to it;
        // the literal 2 is the same value the other presenter calls pass.
        pageNum = 1;
        mPresenter.getLiveQueryList(pageNum, tagLiveParty, tagSponsorRecommendation, tagOrderDesc, activityType, 2);
    }

    private void getTopTagDate() {
        headers = new String[]{getString(R.string.my_schedule_type_all), getString(R.string.live_latest), getString(R.string.live_filter)};
        liveBroadcastTypes = new String[]{getString(R.string.my_schedule_type_all), getString(R.string.live_organizer), getString(R.string.live_exhibitor)};
        liveStreamSortings = new String[]{getString(R.string.live_latest), getString(R.string.live_popularity)};
        // Added before initPom so the top flow adapter is created over this single entry.
        liveConditionScreeningstop.add(new LiveActivityTypeResponse("", "", "", getString(R.string.live_selected)));
        initPom();
        // The bottom condition list is still empty here and is filled later through
        // getActivityTypeListSuccess.
        mPresenter.getActivityTypeList(2);
    }

    private void initAdapter() {
        mAdapter = new TCVideoAdapter(mDataSource, mContext);
        mAdapter.setHasStableIds(true);
        mAdapter.openLoadAnimation();
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new ItemChildClickListener());
    }

    private void initPom() {
        mDropDownMenu.setSelectedColor(ThemeUtils.getThemeColor());
        final ListView liveBroadcastTypeView = new ListView(mContext);
        liveBroadcastTypeAdapter = new GirdDropDownAdapter(mContext, Arrays.asList(liveBroadcastTypes));
        liveBroadcastTypeView.setDividerHeight(0);
        liveBroadcastTypeView.setAdapter(liveBroadcastTypeAdapter);

        final ListView liveStreamSortingView = new ListView(mContext);
        liveStreamSortingView.setDividerHeight(0);
        liveStreamSortingAdapter = new GirdDropDownAdapter(mContext, Arrays.asList(liveStreamSortings));
        liveStreamSortingView.setAdapter(liveStreamSortingAdapter);

        final View liveConditionScreeningView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        final TagFlowLayout liveConditionScreening_top = liveConditionScreeningView.findViewById(R.id.liveConditionScreening_top);
        liveConditionScreeningAdapter_top = new ConstellationAdapter(mContext, liveConditionScreeningstop);
        liveConditionScreening_top.setAdapter(liveConditionScreeningAdapter_top);
        final AutoLinearLayout ll_liveConditionScreening_bottom = liveConditionScreeningView.findViewById(R.id.ll_liveConditionScreening_bottom);
        final TagFlowLayout liveConditionScreening_bottom = liveConditionScreeningView.findViewById(R.id.liveConditionScreening_bottom);
        liveConditionScreeningAdapter_bottom = new ConstellationAdapter(mContext, liveConditionScreeningsbottom);
        liveConditionScreening_bottom.setAdapter(liveConditionScreeningAdapter_bottom);
        liveConditionScreening_bottom.setMaxSelectCount(liveConditionScreeningsbottom.size());
        TextView tv_custom_cancel = liveConditionScreeningView.findViewById(R.id.tv_custom_cancel);
        tv_custom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDropDownMenu.closeMenu();
            }
        });
        TextView tv_custom_sure = liveConditionScreeningView.findViewById(R.id.tv_custom_sure);
        tv_custom_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selections are copied only on confirm, so tags toggled and then cancelled do
                // not change the filter.
                selected_con_top = new HashSet<>(liveConditionScreening_top.getSelectedList());
                selected_con_bottom = new HashSet<>(liveConditionScreening_bottom.getSelectedList());
                //给对象进行赋值.
                tagSponsorRecommendation = selected_con_top.size();
                activityType = new HashSet<>();
                for (int item:selected_con_bottom) {
                    // Selected indices become activity ids; for example, if indices {0, 2} are
                    // chosen and those entries have ids "5" and "9", activityType becomes {5, 9}.
                    // An id that is not a number makes Integer.valueOf throw.
                    activityType.add(Integer.valueOf(liveConditionScreeningsbottom.get(item).getId()));
                }
                mDropDownMenu.closeMenu();
                getListData();
            }
        });

        // Added in tab order: type list, sort list, condition panel.
        popupViews.add(liveBroadcastTypeView);
        popupViews.add(liveStreamSortingView);
        popupViews.add(liveConditionScreeningView);
        //liveBroadcastType
        liveBroadcastTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                liveBroadcastTypeAdapter.setCheckItem(position);
                // The position is sent as it is, so position 0 (all) gives 0 and position 1 gives
                // 1.
                tagLiveParty = position;
                mDropDownMenu.setTabText(liveBroadcastTypes[position]);
                mDropDownMenu.closeMenu();
                getListData();
            }
        });

        liveStreamSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                liveStreamSortingAdapter.setCheckItem(position);
                // Position 0 maps to 1 and position 1 maps to 2, so the request never gets 0 here.
                tagOrderDesc = position + 1;
                mDropDownMenu.setTabText(liveStreamSortings[position]);
                mDropDownMenu.closeMenu();
                getListData();
            }
        });

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
        mDropDownMenu.setOnDropListener(new DropListener() {
            @Override
            public void onSelectDropChange(int postion, boolean isAll) {
                // The condition panel is refreshed only for this index and flag. It hides the
                // bottom section while no activity types are loaded, redraws both flows, and after
                // a first confirm puts back the last confirmed selection, so unconfirmed toggles
                // are dropped.
                if (postion == 4 && isAll) {
                    ll_liveConditionScreening_bottom.setVisibility(liveConditionScreeningsbottom.size() == 0 ? View.GONE : View.VISIBLE);
                    liveConditionScreening_bottom.onChanged();
                    liveConditionScreening_top.onChanged();
                    if (selected_con_top != null && selected_con_bottom != null) {
                        liveConditionScreeningAdapter_bottom.setSelectedList(selected_con_bottom);
                        liveConditionScreeningAdapter_top.setSelectedList(selected_con_top);
                    }
                }
            }
        });
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the RecyclerView skip relayout of itself when only the contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void onLoadFirstDataSuccess(boolean isForceUpdate, boolean isHaveMore, Collection data) {
        closeRefreshView();
        hiddenEmptyView();
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();
        // loadMoreEnd stops further load-more calls; loadMoreComplete allows the next one when the
        // user scrolls to the end.
        if (!isHaveMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!isForceUpdate) {
            pageNum++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int totalPage, boolean isLastPage, Collection data) {
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // An empty page ends loading and leaves pageNum unchanged; a non-empty page is appended
        // and moves pageNum on.
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            pageNum++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int errCode, boolean isFirstPage, String msg) {
        closeRefreshView();
        // Reload failures only close the refresh view. Otherwise a failed first page shows the
        // empty view, and a failed later page lets the adapter offer a retry.
        if (!isReload) {
            if (isFirstPage) {
                showNoDateError();
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isFirstPage) {
        closeRefreshView();
        showNoDateError();
    }

    /**
     * 空数据展示
     */
    public void showNoDateError() {
        // The image and text depend on connectivity, so the same view shows either a network error
        // or no data. Then the list is hidden in its place.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            IV_live_none_data_logo.setImageResource(com.lzy.imagepicker.R.drawable.dqwwl_icon);
            TV_live_none_data_tips.setText(com.lzy.imagepicker.R.string.base_toast_network_error);
        } else {
            IV_live_none_data_logo.setImageResource(R.drawable.sswjg_img_collection);
            TV_live_none_data_tips.setText(com.lzy.imagepicker.R.string.base_none_data);
        }
        llNoneDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void getActivityTypeListSuccess(List<LiveActivityTypeResponse> data) {
        // Replaces the bottom tags in place because the adapter was built over this same list;
        // indices saved in selected_con_bottom refer to whatever entries now sit at those
        // positions.
        liveConditionScreeningsbottom.clear();
        liveConditionScreeningsbottom.addAll(data);
        liveConditionScreeningAdapter_bottom.notifyDataChanged();
    }

    @Override
    public void getActivityTypeListError(String errorMsg) {

    }

    @Override
    public void wantLiveSuccess(Boolean isWant) {

    }

    @Override
    public void wantLiveError(String errorMsg) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current filters and pageNum, which a successful page has already moved past the
        // last loaded page.
        mPresenter.getLiveQueryList(pageNum, tagLiveParty, tagSponsorRecommendation, tagOrderDesc, activityType, 2);
    }

    @Override
    public void refreshData() {
        getListData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An inner class so that it can read mDataSource, mContext and rl_live_video_layout from the
     * fragment.
     */
    class ItemChildClickListener implements TCVideoAdapter.OnItemChildClickListener {

        @SingleClick
        @Override
        public void onItemChildClick(View view, int position) {
            switch (view.getId()) {
                // Both views open the live room for the clicked record; a fast repeated click
                // returns early in every branch.
                case R.id.all_item_layout://直播大厅
                case R.id.tv_live_exhibits_invite://展商邀约
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    AppConfigManager.openLiveRoom(mContext, mDataSource.get(position).getId(), false);
                    break;
                case R.id.ll_live_want://想去
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    break;
                case R.id.tl_live_share_bg://分享
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Built once per click and shared by both the share and the copy actions.
                    String shareUrl = TCLiveShareUtils.createShareUrl(mContext, String.valueOf(mDataSource.get(position).getId()));
                    final SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext, 1);
                    sharePopupWindow.show(rl_live_video_layout);
                    // Codes 0 and 1 go to ShareUtils with the record's image, name and
                    // description; code 3 copies the link; any other code does nothing. The lambda
                    // reads mDataSource at the captured position when it runs.
                    sharePopupWindow.setItemClickListener((view1, code) -> {
                        switch (code) {
                            case 0:
                            case 1:
                                ShareUtils.share(mContext, mDataSource.get(position).getShareImgUrl(), code, mDataSource.get(position).getLiveName(), mDataSource.get(position).getLiveDesc(), shareUrl, 3, mDataSource.get(position).getId() + "");
                                break;
                            case 3:
                                ClipboardUtils.copy(mContext, shareUrl);
                                break;
                        }
                    });
                    break;
            }
        }

    }

}
