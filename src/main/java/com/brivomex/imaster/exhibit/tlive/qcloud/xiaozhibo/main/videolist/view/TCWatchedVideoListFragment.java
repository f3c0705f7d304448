/*
 * Shows a paged, filterable list of live broadcasts with a three-tab drop-down filter menu above
 * it. initNewLogic builds the list adapter and RecyclerView, then the filter menu, then asks the
 * presenter for page one. The presenter answers through the onLoad callbacks, which fill
 * mDataSource, switch between the list and the empty view, and drive the adapter's load-more
 * state. Each filter choice writes tagLiveParty, tagOrderDesc, tagSponsorRecommendation or
 * activityType and reloads from page one. Load-more requests reuse those same fields, so later
 * pages follow the current filters. Activity-type tags arrive separately through
 * getActivityTypeListSuccess.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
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
 * 直播模块Fragment部分
 */
public class TCWatchedVideoListFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, TCVideoListContract.CollectionTCWatchedVideoListView{
    private static final String TAG = TCWatchedVideoListFragment.class.getSimpleName();

    @BindView(R.id.rv_live_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_live_video_layout)
    AutoRelativeLayout rl_live_video_layout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    private GirdDropDownAdapter liveBroadcastTypeAdapter;
    private GirdDropDownAdapter liveStreamSortingAdapter;
    private ConstellationAdapter liveConditionScreeningAdapter_top;
    private ConstellationAdapter liveConditionScreeningAdapter_bottom;
    /**
     * Tab titles for the drop-down menu, paired by position with the views in popupViews.
     */
    private String[] headers;
    /**
     * A tapped row's position in this array is used directly as the filter value, so the array
     * order defines the values sent.
     */
    private String[] liveBroadcastTypes;
    /**
     * A tapped row's position here, plus one, becomes tagOrderDesc, so the array order defines the
     * sort codes.
     */
    private String[] liveStreamSortings;

    //当前列表页码
    private int pageNum = 1;
    /**
     * Popup contents in tab order: the type list, the sort list, then the custom tag panel.
     */
    private List<View> popupViews = new ArrayList<>();
    private TCVideoAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private TCVideoListContract.Presenter mPresenter;
    /**
     * Set in onAttach and used to build views, adapters and share calls, so it is null before the
     * fragment is attached.
     */
    public Context mContext;

    @BindView(R.id.iv_live_none_data_logo)
    ImageView IV_live_none_data_logo;
    @BindView(R.id.tv_live_none_data_tips)
    TextView TV_live_none_data_tips;
    @BindView(R.id.ll_live_none_data_root)
    AutoLinearLayout llNoneDataRoot;
    /**
     * Backing list handed to TCVideoAdapter; item clicks and sharing index into it by adapter
     * position.
     */
    List<RecordsBean> mDataSource = new ArrayList<>();

    /**
     * Tag positions from the last confirm; null until the confirm button is first pressed.
     */
    private Set<Integer> selected_con_top;
    private Set<Integer> selected_con_bottom;

    /**
     * Ids of the confirmed activity-type tags, sent with every list request; it starts empty and
     * is replaced, not edited, on confirm.
     */
    private Set<Integer> activityType = new HashSet<>();
    /**
     * Holds the one fixed tag added in getTopTagDate; how many of its tags are selected becomes
     * tagSponsorRecommendation.
     */
    private List<LiveActivityTypeResponse> liveConditionScreeningstop = new ArrayList<>();
    /**
     * Filled by getActivityTypeListSuccess; on confirm, a tag's position here is mapped to its id.
     */
    private List<LiveActivityTypeResponse> liveConditionScreeningsbottom = new ArrayList<>();
    /**
     * Position chosen in the broadcast-type list, where 0 is the first entry.
     */
    private int tagLiveParty = 0;
    private int tagSponsorRecommendation = 0;//直播筛选顶部标签选择0为全部1为精选
    /**
     * Sort code, equal to the sorting list position plus one; 1 matches the default first sort
     * label.
     */
    private int tagOrderDesc = 1;


    @Override
    public void onLoadDataFailed(boolean isReload, int code, boolean isFirstPage, String msg) {
        // The spinner is cleared on every failure. A failed reload changes nothing else, so the
        // current list stays on screen.
        closeRefreshView();
        if (!isReload) {
            if (isFirstPage) {
                // Nothing has loaded yet, so the empty view shows whether the network is down.
                showNoDateError();
            } else {
                // Marks the page load as failed in the adapter and keeps the rows already shown.
                mAdapter.loadMoreFail();
            }
        }
    }

    private void getListData() {
        showRefreshView();
        // Any filter change restarts paging from the first page.
        pageNum = 1;
        mPresenter.getLiveQueryList(pageNum, tagLiveParty, tagSponsorRecommendation, tagOrderDesc, activityType, 4);
    }


    private void getTopTagDate() {
        // Built before initPom, which needs these arrays for the tab titles and list adapters.
        headers = new String[]{getString(R.string.my_schedule_type_all), getString(R.string.live_latest), getString(R.string.live_filter)};
        liveBroadcastTypes = new String[]{getString(R.string.my_schedule_type_all), getString(R.string.live_organizer), getString(R.string.live_exhibitor)};
        liveStreamSortings = new String[]{getString(R.string.live_latest), getString(R.string.live_popularity)};
        // The single top tag; only its label is set, so selecting it sets tagSponsorRecommendation
        // to 1.
        liveConditionScreeningstop.add(new LiveActivityTypeResponse("", "", "", getString(R.string.live_selected)));
        initPom();
        // Bottom tags load asynchronously after the menu exists; getActivityTypeListSuccess fills
        // them in.
        mPresenter.getActivityTypeList(2);
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isFirstPage, boolean hasNextPage, Collection datas) {
        closeRefreshView();
        hiddenEmptyView();
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Replaces the list contents instead of appending, so a filter change starts from a fresh
        // list.
        mDataSource.clear();
        mDataSource.addAll(datas);
        mAdapter.notifyDataSetChanged();
        // Without a next page the footer switches to its end state and further load-more requests
        // stop.
        if (!hasNextPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!isFirstPage) {
            pageNum++;
        }
    }

    @Override
    public void onLoadMoreDataSuccess(int count, boolean hasNextPage, Collection datas) {
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // An empty page ends paging without advancing pageNum.
        if (CollectionUtils.isEmpty(datas)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(datas);
            mAdapter.loadMoreComplete();
            // Advanced only after rows are added, so a failed page is requested again with the
            // same number.
            pageNum++;
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isFirstPage) {
        closeRefreshView();
        showNoDateError();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page number and filters; pageNum changes only in the success callbacks.
        mPresenter.getLiveQueryList(pageNum, tagLiveParty, tagSponsorRecommendation, tagOrderDesc, activityType, 4);
    }

    @Override
    public void refreshData() {
        getListData();
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void wantLiveSuccess(Boolean msg) {

    }

    @Override
    public void wantLiveError(String error) {

    }

    @Override
    public void getActivityTypeListSuccess(List<LiveActivityTypeResponse> activityType) {
        // Replaces the contents of the list given to the bottom adapter, then tells that adapter
        // to redraw.
        liveConditionScreeningsbottom.clear();
        liveConditionScreeningsbottom.addAll(activityType);
        liveConditionScreeningAdapter_bottom.notifyDataChanged();
    }

    @Override
    public void getActivityTypeListError(String error) {
    }

    private void initPom() {
        mDropDownMenu.setSelectedColor(ThemeUtils.getThemeColor());
        // Tab 0 popup; tapping a row sets tagLiveParty.
        final ListView broadcastTypeView = new ListView(mContext);
        liveBroadcastTypeAdapter = new GirdDropDownAdapter(mContext, Arrays.asList(liveBroadcastTypes));
        broadcastTypeView.setDividerHeight(0);
        broadcastTypeView.setAdapter(liveBroadcastTypeAdapter);

        // Tab 1 popup; tapping a row sets tagOrderDesc.
        final ListView streamSortingView = new ListView(mContext);
        streamSortingView.setDividerHeight(0);
        liveStreamSortingAdapter = new GirdDropDownAdapter(mContext, Arrays.asList(liveStreamSortings));
        streamSortingView.setAdapter(liveStreamSortingAdapter);

        // Tab 2 popup: a tag panel with its own cancel and confirm buttons, where picks take
        // effect only on confirm.
        View contentView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        TagFlowLayout liveConditionScreening_top = (TagFlowLayout) contentView.findViewById(R.id.liveConditionScreening_top);
        liveConditionScreeningAdapter_top = new ConstellationAdapter(mContext, liveConditionScreeningstop);
        liveConditionScreening_top.setAdapter(liveConditionScreeningAdapter_top);
        AutoLinearLayout ll_liveConditionScreening_bottom = (AutoLinearLayout) contentView.findViewById(R.id.ll_liveConditionScreening_bottom);
        TagFlowLayout liveConditionScreening_bottom = (TagFlowLayout) contentView.findViewById(R.id.liveConditionScreening_bottom);
        liveConditionScreeningAdapter_bottom = new ConstellationAdapter(mContext, liveConditionScreeningsbottom);
        liveConditionScreening_bottom.setAdapter(liveConditionScreeningAdapter_bottom);
        liveConditionScreening_bottom.setMaxSelectCount(liveConditionScreeningsbottom.size());

        TextView ctvCancel = (TextView) contentView.findViewById(R.id.tv_custom_cancel);
        ctvCancel.setOnClickListener(v -> {
            // Closes the menu without touching the saved filters, so unconfirmed taps are dropped.
            mDropDownMenu.closeMenu();
        });
        TextView ctvConfirm = (TextView) contentView.findViewById(R.id.tv_custom_sure);
        ctvConfirm.setOnClickListener(v -> {
            // Copies the selections so that later taps in the panel do not change the saved sets.
            selected_con_top = new HashSet<>(liveConditionScreening_top.getSelectedList());
            selected_con_bottom = new HashSet<>(liveConditionScreening_bottom.getSelectedList());

            // The top panel has one tag, so this is 0 or 1; selecting that tag gives 1.
            tagSponsorRecommendation = selected_con_top.size();
            activityType = new HashSet<>();
            // Maps each selected position to that tag's id; for example, positions {0, 2} yield
            // the ids of the first and third activity types.
            for (int selectedIndex : selected_con_bottom) {
                activityType.add(Integer.valueOf(liveConditionScreeningsbottom.get(selectedIndex).getId()));
            }
            mDropDownMenu.closeMenu();
            getListData();

        });

        //init popupViews
        popupViews.add(broadcastTypeView);
        // The order must match headers, since the menu pairs tabs and popups by index.
        popupViews.add(streamSortingView);
        popupViews.add(contentView);
        //add item click event
        broadcastTypeView.setOnItemClickListener((parent, view, position, id) -> {
            liveBroadcastTypeAdapter.setCheckItem(position);
            // Example: tapping the third row, position 2, sends tagLiveParty 2 and shows that
            // row's label on the tab.
            tagLiveParty = position;
            mDropDownMenu.setTabText(liveBroadcastTypes[position]);
            mDropDownMenu.closeMenu();
            getListData();
        });

        streamSortingView.setOnItemClickListener((parent, view, position, id) -> {
            liveStreamSortingAdapter.setCheckItem(position);
            // Example: the second row, position 1, gives tagOrderDesc 2, and the first row gives
            // 1.
            tagOrderDesc = position + 1;
            mDropDownMenu.setTabText(liveStreamSortings[position]);
            mDropDownMenu.closeMenu();
            getListData();
        });
        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
        mDropDownMenu.setOnDropListener((position, isOpen) -> {
            if (position == 4 && isOpen) {
                ll_liveConditionScreening_bottom.setVisibility(liveConditionScreeningsbottom.size() == 0 ? View.GONE : View.VISIBLE);
                liveConditionScreening_bottom.onChanged();
                liveConditionScreening_top.onChanged();
                if (selected_con_top != null && selected_con_bottom != null) {
                    liveConditionScreeningAdapter_bottom.setSelectedList(selected_con_bottom);
                    liveConditionScreeningAdapter_top.setSelectedList(selected_con_top);
                }

            }

        });
    }

    private void initAdapter() {
        // Built on mDataSource itself, so the load callbacks change what is shown by editing that
        // list and then notifying.
        mAdapter = new TCVideoAdapter(mDataSource, mContext);
        mAdapter.setHasStableIds(true);
        mAdapter.openLoadAnimation();
        // Needs mRecyclerView to be bound already, so initView must have run first.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new TCVideoAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_live_exhibits_invite:
                    case R.id.all_item_layout:
                        // Ignores repeated taps that come within ClickUtils' interval.
                        if (ClickUtils.isFastClick()) return;
                        // The invite button and the whole row both open the live room for the
                        // item's id.
                        AppConfigManager.openLiveRoom(mContext, mDataSource.get(position).getId(), false);
                        break;
                    case R.id.tl_live_share_bg:
                        if (ClickUtils.isFastClick()) return;
                        // The link is made once per share tap and used both for sharing and for
                        // copying.
                        String shareUrl = TCLiveShareUtils.createShareUrl(mContext, String.valueOf(mDataSource.get(position).getId()));
                        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext, 1);
                        sharePopupWindow.show(rl_live_video_layout);
                        sharePopupWindow.setOnShareItemClickListener((view1, type) -> {
                            // Types 0 and 1 go to ShareUtils with the item's image, title,
                            // description and link; type 3 copies the link; any other type does
                            // nothing.
                            switch (type) {
                                case 0:
                                case 1:
                                    ShareUtils.share(mContext, mDataSource.get(position).getShareImgUrl(), type, mDataSource.get(position).getLiveName(), mDataSource.get(position).getLiveDesc(), shareUrl, 3, mDataSource.get(position).getId() + "");
                                    break;
                                case 3: {//复制
                                    ClipboardUtils.copy(mContext, shareUrl);
                                    break;
                                }
                            }
                        });
                        break;
                    case R.id.ll_live_want:
                        if (ClickUtils.isFastClick()) return;

                        break;
                }
            }
        });
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_videolist;
    }

    @Override
    public void initView(View mView) {
        // Fills the @BindView fields, so it must run before any bound view is used.
        mUnbinder = ButterKnife.bind(this, mView);
        setTopSpaceVisible(View.GONE);
        // The presenter is created here, before initNewLogic issues the first requests.
        mPresenter = new TCVideolistPresenter(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initNewLogic() {

        // The order matters: the adapter must exist before initRecycler attaches it, and the
        // filter menu is built before the first page is fetched.
        initAdapter();
        initRecycler();
        getTopTagDate();
        getListData();

    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null.
        mUnbinder.unbind();
    }

    public void showNoDateError() {
        // Without a connection, shows the network-error icon and text; otherwise shows the no-data
        // pair.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            IV_live_none_data_logo.setImageResource(com.lzy.imagepicker.R.drawable.dqwwl_icon);
            TV_live_none_data_tips.setText(com.lzy.imagepicker.R.string.base_toast_network_error);
        } else {
            IV_live_none_data_logo.setImageResource(R.drawable.sswjg_img_collection);
            TV_live_none_data_tips.setText(com.lzy.imagepicker.R.string.base_none_data);
        }
        // In both cases the list is hidden and the message is shown instead.
        llNoneDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

    }

}
