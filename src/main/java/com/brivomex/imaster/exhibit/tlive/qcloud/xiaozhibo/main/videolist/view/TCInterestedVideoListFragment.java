/*
 * Shows a paged, filterable list of live streams in a RecyclerView, with a drop-down menu of three
 * tabs for stream type, sort order and an activity filter panel. initNewLogic builds the adapter,
 * the recycler and the menu, asks the presenter for activity types, then requests page one. Each
 * filter change or refresh goes through getListData, which resets pageNum and asks again with the
 * filter fields tagLiveParty, tagSponsorRecommendation, tagOrderDesc and activityType; load-more
 * sends the same fields. The presenter answers through the view callbacks below, which fill
 * mDataSource and drive the adapter's load-more state and the empty view.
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
 * 视频播放列表
 */
public class TCInterestedVideoListFragment extends EFBaseDataFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, TCVideoListContract.CollectionTCInterestedListView {
    private final static String TAG = "TCInterestedVideoListFragment";
    /**
     * Set in onAttach; the adapter, popups, share calls and network check all read it, so they
     * only work after the fragment is attached.
     */
    public Context mContext;

    @BindView(R.id.rv_live_list)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private TCVideoAdapter mAdapter;
    /**
     * Next page to request: getListData resets it to 1, and each successful page that brings data
     * moves it forward by one.
     */
    private int pageNum = 1;
    private TCVideoListContract.Presenter mPresenter;
    @BindView(R.id.rl_live_video_layout)
    AutoRelativeLayout rl_live_video_layout;
    private Unbinder mUnbinder;//ButterKnife
    @BindView(R.id.dropDownMenu)
     DropDownMenu mDropDownMenu;// 筛选
    /**
     * The adapter is built on this list, and the click handler looks items up in it by adapter
     * position, so it is refilled in place and never reassigned.
     */
    List<RecordsBean> mDataSource = new ArrayList<>();// 数据源
    private GirdDropDownAdapter liveBroadcastTypeAdapter;//直播类型
    private GirdDropDownAdapter liveStreamSortingAdapter;//直播排序
    private ConstellationAdapter liveConditionScreeningAdapter_bottom;
    private ConstellationAdapter liveConditionScreeningAdapter_top;
    private String[] headers; //顶部栏标题
    private List<View> popupViews = new ArrayList<>();//弹窗布局
    private String[] liveBroadcastTypes;//直播类型
    private String[] liveStreamSortings;//直播排序
    /**
     * Positions chosen in the filter panel at the last confirm; both sets stay null until the
     * first confirm and are then used to restore the panel's selection when it reopens.
     */
    private Set<Integer> selected_con_bottom;
    private Set<Integer> selected_con_top;
    /**
     * Ids (not positions) of the chosen bottom-row activity types, sent with every page request;
     * starts empty.
     */
    private Set<Integer> activityType = new HashSet<>();//活动类型列表选中id
    private List<LiveActivityTypeResponse> liveConditionScreeningstop = new ArrayList<>();//活动筛选顶部栏
    private List<LiveActivityTypeResponse> liveConditionScreeningsbottom = new ArrayList<>();//活动筛选底层栏
    /**
     * Position picked in the stream-type list, so 0 is the first entry.
     */
    private int tagLiveParty = 0;//直播类型
    /**
     * Count of selected top-row tags; the top row holds one tag, so this is 0 or 1.
     */
    private int tagSponsorRecommendation = 0;//主办方
    /**
     * Sort position plus one; starts at 1, matching the first sort option.
     */
    private int tagOrderDesc = 1;//排序

    @Override
    public int layoutResId() {
        return R.layout.fragment_videolist;
    }

    @Override
    public void initView(View rootView) {
        // Must run before anything touches the bound view fields; onDestroyView releases the
        // binding.
        mUnbinder = ButterKnife.bind(this, rootView);
        setTopSpaceVisible(View.GONE);
        // The presenter keeps this fragment as its view and reports results through the callbacks
        // below.
        mPresenter = new TCVideolistPresenter(this);
    }


    @Override
    public void initData() {
    }

    /**
     * 初始化新逻辑
     */
    @Override
    public void initNewLogic() {

        //初始化adapter
        initAdapter();
        //初始化recycler
        initRecycler();
        //top 筛选条件
        getTopTagDate();
        //直播列表接口
        getListData();
    }

    private void getListData() {
        showRefreshView();
        // Restarting at page 1 makes the result arrive in onLoadFirstDataSuccess, which replaces
        // the list instead of appending.
        pageNum = 1;
        mPresenter.getLiveQueryList(pageNum, tagLiveParty, tagSponsorRecommendation,tagOrderDesc, activityType
        ,3);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mAdapter = new TCVideoAdapter(mDataSource, mContext);
        // Tells the RecyclerView that item ids stay tied to their items across changes.
        mAdapter.setHasStableIds(true);
        mAdapter.openLoadAnimation();
        // mRecyclerView is already bound in initView, so it can be passed here even though
        // initRecycler runs later.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new TCVideoAdapter.OnItemChildClickListener() {

            @SingleClick
            @Override
            public void onItemChildClick(View view, int position) {
                // The whole item and the invite button both open the live room for the stream at
                // this position; every handled case first skips the click when ClickUtils reports
                // a fast repeat.
                switch (view.getId()) {
                    case R.id.all_item_layout://全局点击
                    case R.id.tv_live_exhibits_invite:// 直播入口
                        // 防止重复点击
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        //进入直播间
                        AppConfigManager.openLiveRoom(mContext, mDataSource.get(position).getId(),
                                false);
                        break;
                    case R.id.ll_live_want://我要直播
                        // 防止重复点击
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        break;
                    case R.id.tl_live_share_bg://分享
                        // 防止重复点击
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        // The link is built once per share tap and captured by the popup listener
                        // below.
                        String shareUrl = TCLiveShareUtils.createShareUrl(mContext, String.valueOf(mDataSource.get(position).getId())) ;
                        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext, 1);
                        sharePopupWindow.show(rl_live_video_layout);
                        sharePopupWindow.setItemClickListener((popupWindow, type) -> {
                            // Types 0 and 1 go to ShareUtils.share with the same type value, type
                            // 3 copies the link to the clipboard, and any other type does nothing
                            // here.
                            if (type == 0 || type == 1) {
                                ShareUtils.share(mContext
                                        , mDataSource.get(position).getShareImgUrl()
                                        , type
                                        , mDataSource.get(position).getLiveName()
                                        , mDataSource.get(position).getLiveDesc()
                                        , shareUrl
                                        , 3
                                        , mDataSource.get(position).getId() + "");
                            } else if (type == 3) {
                                ClipboardUtils.copy(mContext, shareUrl);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化 popom
     */
    private void initPom() {
        //获得筛选后的颜色
        int titleColor = ThemeUtils.getThemeColor();
        // The theme colour marks the selected tab text.
        mDropDownMenu.setSelectedColor(titleColor);


        // First popup: the stream-type list, whose tapped position becomes tagLiveParty.
        final ListView broadcastTypeList = new ListView(mContext);
        //init broadcastType menu
        liveBroadcastTypeAdapter = new GirdDropDownAdapter(mContext, Arrays.asList(liveBroadcastTypes));
        broadcastTypeList.setDividerHeight(0);
        broadcastTypeList.setAdapter(liveBroadcastTypeAdapter);

        //init liveStreamSorting menu
        final ListView sortingList = new ListView(mContext);
        sortingList.setDividerHeight(0);
        liveStreamSortingAdapter = new GirdDropDownAdapter(mContext, Arrays.asList(liveStreamSortings));
        sortingList.setAdapter(liveStreamSortingAdapter);

        //init constellation
        View customView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        // The top row's single tag is added in getTopTagDate before initPom runs.
        TagFlowLayout liveConditionScreening_top = customView.findViewById(R.id.liveConditionScreening_top);
        //需要将顶部筛选加入到适配器
        liveConditionScreeningAdapter_top = new ConstellationAdapter(mContext, liveConditionScreeningstop);
        liveConditionScreening_top.setAdapter(liveConditionScreeningAdapter_top);
        AutoLinearLayout ll_liveConditionScreening_bottom = customView.findViewById(R.id.ll_liveConditionScreening_bottom);
        TagFlowLayout liveConditionScreening_bottom = customView.findViewById(R.id.liveConditionScreening_bottom);
        liveConditionScreeningAdapter_bottom = new ConstellationAdapter(mContext, liveConditionScreeningsbottom);
        liveConditionScreening_bottom.setAdapter(liveConditionScreeningAdapter_bottom);
        // Computed when initPom runs, which is before getActivityTypeList is requested in
        // getTopTagDate, so it takes the bottom list's size at that moment.
        liveConditionScreening_bottom.setMaxSelectCount(liveConditionScreeningsbottom.size());
        TextView tv_custom_cancel= customView.findViewById(R.id.tv_custom_cancel);
        tv_custom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the menu; the filter fields and the saved selections stay as
                // they were.
                mDropDownMenu.closeMenu();
            }
        });
        TextView tv_custom_sure = customView.findViewById(R.id.tv_custom_sure);
        tv_custom_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm turns the panel's selection into request fields: the top count goes into
                // tagSponsorRecommendation, and bottom positions become ids, e.g. positions {0, 2}
                // give the ids of bottom entries 0 and 2.
                selected_con_top = new HashSet<>(liveConditionScreening_top.getSelectedList());
                selected_con_bottom = new HashSet<>(liveConditionScreening_bottom.getSelectedList());
                //顶部赋值
                tagSponsorRecommendation = selected_con_top.size();
                // 底部赋值
                activityType = new HashSet<Integer>();
                // Builds a fresh set each time, so a type left unchecked is dropped from the
                // request.
                for(int selected: selected_con_bottom) {
                    activityType.add(Integer.valueOf(liveConditionScreeningsbottom.get(selected).getId()));
                }
                // The menu closes before the new page-one request goes out.
                mDropDownMenu.closeMenu();
                //---------请求接口---------
                getListData();
            }
        });

        // Order must match headers: tab 0 is stream type, tab 1 is sort, tab 2 is the filter
        // panel.
        popupViews.add(broadcastTypeList);//直播类型
        popupViews.add(sortingList);//直播排序
        popupViews.add(customView);//活动筛选

        //add item click event
        broadcastTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                liveBroadcastTypeAdapter.setCheckItem(position);
                // E.g. tapping the third entry (exhibitor) sends 2.
                tagLiveParty = position;
                mDropDownMenu.setTabText(liveBroadcastTypes[position]);
                mDropDownMenu.closeMenu();
                //---------请求接口---------
                getListData();
            }
        });
        sortingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                liveStreamSortingAdapter.setCheckItem(position);
                // Position 0 (latest) sends 1 and position 1 (popularity) sends 2.
                tagOrderDesc = position+1;
                mDropDownMenu.setTabText(liveStreamSortings[position]);
                mDropDownMenu.closeMenu();
                //---------请求接口---------
                getListData();
            }
        });


        //init dropMenu
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);

        mDropDownMenu.setOnDropListener(new DropListener() {
            @Override
            public void onSelectDropChange(int index, boolean down) {
                //底部列表回显
                if (index == 4 && down){
                    ll_liveConditionScreening_bottom.setVisibility(liveConditionScreeningsbottom.size() == 0 ? View.GONE : View.VISIBLE);
                    liveConditionScreening_bottom.onChanged();
                    liveConditionScreening_top.onChanged();
                    // Selection is restored only after a first confirm, since both sets are null
                    // before that.
                    if (selected_con_top != null && selected_con_bottom != null) {
                        liveConditionScreeningAdapter_bottom.setSelectedList(selected_con_bottom);
                        liveConditionScreeningAdapter_top.setSelectedList(selected_con_top);
                    }

                }

            }
        });
    }

    /**
     * 获取顶部tag 数据
     */
    private void getTopTagDate() {

        // These arrays must be set before initPom, which builds the tab titles and list adapters
        // from them.
        headers = new String[]{getString(R.string.my_schedule_type_all), getString(R.string.live_latest), getString(R.string.live_filter)};
        // A tapped position here is the tagLiveParty value sent to the server.
        liveBroadcastTypes = new String[]{getString(R.string.my_schedule_type_all), getString(R.string.live_organizer), getString(R.string.live_exhibitor)};
        liveStreamSortings = new String[]{getString(R.string.live_latest), getString(R.string.live_popularity)};
        //活动筛选顶部栏
        liveConditionScreeningstop.add(new LiveActivityTypeResponse("", "", "", getString(R.string.live_selected)));

        //初始化popom
        initPom();

        //调用接口拿归类
        mPresenter.getActivityTypeList(2);

    }

    private void initRecycler() {
        // Vertical list with no reversed layout.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

    }


    /**
     * Left empty because the presenter is created in initView.
     */
    public void setPresenter(Object presenter) {

    }

    @Override
    public void refreshData() {
        // A refresh restarts from page 1 with the current filters.
        this.getListData();

    }


    @Override
    public void onLoadFirstDataEmpty(boolean cache) {
        // An empty first page swaps the list for the no-data or network-error view.
        closeRefreshView();
        showNoDateError();
    }

    @Override
    public void onLoadMoreDataSuccess(int requestId, boolean cache, Collection data) {
        // A later page can arrive after the empty view was shown, so the list is made visible
        // again.
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // An empty page ends load-more without moving pageNum; a full one is appended and advances
        // it, e.g. after page 2 arrives pageNum becomes 3.
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
            pageNum++;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for pageNum with the same filters as the first page, so results stay consistent
        // with the menu.
        mPresenter.getLiveQueryList(pageNum, tagLiveParty, tagSponsorRecommendation,tagOrderDesc, activityType
                ,3);
    }

    @Override
    public void wantLiveSuccess(Boolean bean) {

    }

    @Override
    public void wantLiveError(String msg) {

    }

    @Override
    public void onLoadFirstDataSuccess(boolean cache, boolean hasMore, Collection data) {
        closeRefreshView();
        hiddenEmptyView();
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Replaces the shown items rather than appending, since a first page follows a filter
        // change or refresh.
        mDataSource.clear();
        mDataSource.addAll(data);
        mAdapter.notifyDataSetChanged();
        // hasMore decides whether the adapter keeps offering load-more.
        if (!hasMore) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // A cached first page leaves pageNum alone; a fresh one moves it from 1 to 2 so the next
        // load-more asks for page 2.
        if (!cache) {
            pageNum++;
        }
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int page, boolean isFirstPage, String msg) {
        closeRefreshView();
        // Reload failures only close the refresh view; otherwise a first-page failure shows the
        // error view and a later page marks load-more as failed so it can be retried.
        if (!isReload) {
            if (isFirstPage) {
                showNoDateError();
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getActivityTypeListSuccess(List<LiveActivityTypeResponse> data) {

        // Refilled in place because the bottom adapter was built on this list.
        liveConditionScreeningsbottom.clear();
        liveConditionScreeningsbottom.addAll(data);
        liveConditionScreeningAdapter_bottom.notifyDataChanged();
    }

    @Override
    public void getActivityTypeListError(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be used after this.
        mUnbinder.unbind();//ButterKnife
    }

    @BindView(R.id.iv_live_none_data_logo)
    ImageView IV_live_none_data_logo;

    @BindView(R.id.tv_live_none_data_tips)
    TextView TV_live_none_data_tips;

    @BindView(R.id.ll_live_none_data_root)
    AutoLinearLayout llNoneDataRoot;

    /**
     * 显示网络错误或者无数据提示
     */
    public void showNoDateError() {
        // Without a network it shows the network-error image and text, otherwise the no-results
        // image and text.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            IV_live_none_data_logo.setImageResource(com.lzy.imagepicker.R.drawable.dqwwl_icon);
            TV_live_none_data_tips.setText(com.lzy.imagepicker.R.string.base_toast_network_error);
        } else {
            IV_live_none_data_logo.setImageResource(R.drawable.sswjg_img_collection);
            TV_live_none_data_tips.setText(com.lzy.imagepicker.R.string.base_none_data);
        }
        // The empty view and the list are shown one at a time.
        llNoneDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }
}
