/*
 * Shows a paged list of live streams under a three-tab drop-down filter, covering broadcaster
 * type, sort order and a custom screen of tag choices, and updates the list from presenter
 * callbacks. initView binds views, registers on EventBus and creates the presenter. initNewLogic
 * needs both the presenter and the views, so it must run afterwards. It builds the adapter,
 * attaches it to the RecyclerView, sets up the filter menu and asks for the first page. The filter
 * fields tagLiveParty, tagSponsorRecommendation, tagOrderDesc and activityType are written by the
 * filter handlers and read by every list request. pageNum holds the next page to fetch. Row taps
 * go through TCLiveListFragment$6, which sets selectPosition for the booking callbacks.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.jpush.JPushHelper;
import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;
import com.brivomex.imaster.exhibit.model.response.RecordsBean;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCVideoListContract;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.TCVideoAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter.TCVideolistPresenter;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TCLiveListFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, TCVideoListContract.CollectionTCVideoListView {

    private static final String TAG = TCLiveListFragment.class.getSimpleName();//获取TAG

    public Context mContext;
    @BindView(R.id.rv_live_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.iv_live_none_data_logo)
    ImageView IV_live_none_data_logo;
    @BindView(R.id.tv_live_none_data_tips)
    TextView TV_live_none_data_tips;
    @BindView(R.id.ll_live_none_data_root)
    AutoLinearLayout llNoneDataRoot;
    @BindView(R.id.rl_live_video_layout)
    AutoRelativeLayout rl_live_video_layout;

    private TCVideoAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private String headers[];
    private String liveBroadcastTypes[];
    private String liveStreamSortings[];
    private Unbinder mUnbinder;
    /**
     * Reset to 1 by getListData and increased after each page that loads, so onLoadMoreRequested
     * asks for the following page.
     */
    private int pageNum = 1;
    private GirdDropDownAdapter liveStreamSortingAdapter;//排序适配器
    private GirdDropDownAdapter liveBroadcastTypeAdapter;//类型适配器
    /**
     * Order must match headers: type list, sort list, custom screening layout, one popup per tab.
     */
    private List<View> popupViews = new ArrayList<>();
    private ConstellationAdapter liveConditionScreeningAdapter_top;//赛事推荐
    private ConstellationAdapter liveConditionScreeningAdapter_bottom;//会展类型
    TCVideoListContract.Presenter mPresenter;
    /**
     * The same list instance is given to TCVideoAdapter; it is cleared and refilled in place,
     * never reassigned, so the adapter and the click listener keep seeing current rows.
     */
    List<RecordsBean> mDataSource = new ArrayList<>();

    /**
     * Rebuilt from the checked activity-type tags when the custom screen is confirmed, and sent
     * with every list request.
     */
    private Set<Integer> activityType = new HashSet<>();//类型Id——全部时为空
    /**
     * Both sets stay null until the custom screen is confirmed once; after that they restore the
     * checked tags when the screen reopens.
     */
    private Set<Integer> selected_con_top;//赛事推荐选中位置
    private Set<Integer> selected_con_bottom;//会展类型选中位置
    private List<LiveActivityTypeResponse> liveConditionScreeningstop = new ArrayList<>();//赛事推荐
    private List<LiveActivityTypeResponse> liveConditionScreeningsbottom = new ArrayList<>();//会展类型列表

    private int tagLiveParty = 0;//直播类型      0不限，1组织者，2参展商
    private int tagSponsorRecommendation = 0;//赛事推荐  0不限，1推荐
    private int tagOrderDesc = 1;//排序方式  1最新，2人气


    /**
     * Index of the row last tapped to book, set by the row click listener.
     */
    int selectPosition;


    @Override
    public int layoutResId() {
        return R.layout.fragment_videolist;
    }

    @Override
    public void initView(View view) {
        // Kept so onDestroyView can release the bindings.
        mUnbinder = ButterKnife.bind(this, view);
        setTopSpaceVisible(View.GONE);
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice without unregistering in between.
        initRegisterBus();
        // Must exist before initNewLogic, which sends both requests through it.
        mPresenter= new TCVideolistPresenter(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initNewLogic() {
        // The adapter must exist before initRecycler attaches it, and the menu adapters before the
        // activity-type results arrive.
        initAdapter();
        initRecycler();
        getTopTagDate();
        getListData();
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fragment依附时保存Context
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for adapters, popups, push tags and network checks.
        mContext = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding clears the view fields, and a second unbind throws IllegalStateException.
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    private void getListData() {
        showRefreshView();
        // Any new filter or refresh starts again from page 1 with the current filter fields.
        pageNum=1;
        mPresenter.getLiveQueryList(pageNum,tagLiveParty, tagSponsorRecommendation, tagOrderDesc,activityType,1);
    }

    @Override
    public void onLoadFirstDataSuccess(boolean isRefresh, boolean hasMore, Collection collection) {
        closeRefreshView();
        hiddenEmptyView();
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Replaces, rather than appends to, the rows in the shared list.
        mDataSource.clear();
        mDataSource.addAll(collection);
        mAdapter.notifyDataSetChanged();
        // loadMoreEnd stops further load-more calls; loadMoreComplete allows the next one.
        if (!hasMore) { mAdapter.loadMoreEnd(); }else {  mAdapter.loadMoreComplete(); }
        // Example: after getListData sets pageNum to 1, a first page with isRefresh false moves it
        // to 2, so the next load-more asks for page 2.
        if (!isRefresh) { pageNum++;  }
    }

    @Override
    public void onLoadMoreDataSuccess(int total, boolean hasMore, Collection collection) {
        llNoneDataRoot.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // An empty page ends paging without moving pageNum; a non-empty one appends rows and
        // advances to the next page.
        if (CollectionUtils.isEmpty(collection)) {
            mAdapter.loadMoreEnd();
        } else { mAdapter.addData(collection); mAdapter.loadMoreComplete(); pageNum++; }
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int errorCode, boolean isFirstPage, String message) {
        closeRefreshView();
        // With isReload true only the refresh indicator closes. Otherwise a first-page failure
        // shows the no-data view, and a later-page failure marks load-more as failed.
        if (!isReload) {  if (isFirstPage) { showNoDateError(); } else { mAdapter.loadMoreFail();  } }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isFirstPage) {
        closeRefreshView();
        showNoDateError();
    }

    @Override
    public void refreshData() {
        getListData();
    }


    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mAdapter = new TCVideoAdapter(mDataSource, mContext);
        mAdapter.setHasStableIds(true);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new TCLiveListFragment$6(this));
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current pageNum and filters, so a filter change made through getListData also
        // applies to later pages.
        mPresenter.getLiveQueryList(pageNum,tagLiveParty, tagSponsorRecommendation, tagOrderDesc,activityType,1);
    }

    @Override
    public void wantLiveSuccess(Boolean liveAppointment) {
        // Only a true result acts: it adds push tags for the live id and the activity id of the
        // row at selectPosition, then redraws that row.
        if (liveAppointment) {
            JPushHelper.addTag(mContext, "live" + mDataSource.get(selectPosition).getId());
            JPushHelper.addTag(mContext, "" + mDataSource.get(selectPosition).getActivityId());
            mAdapter.notifyItemChanged(selectPosition);
        }
    }

    @Override
    public void wantLiveError(String msg) {
        JPushHelper.deleteTag(mContext,"live" + mDataSource.get(selectPosition).getId());
        JPushHelper.addTag(mContext, "" + mDataSource.get(selectPosition).getActivityId());
    }

    @Override
    public void getActivityTypeListSuccess(List<LiveActivityTypeResponse> roadResponses) {
        // Refilled in place because the bottom ConstellationAdapter was built over this same list,
        // so notifyDataChanged shows the new types.
        liveConditionScreeningsbottom.clear();
        liveConditionScreeningsbottom.addAll(roadResponses);
        liveConditionScreeningAdapter_bottom.notifyDataChanged();
    }

    @Override
    public void getActivityTypeListError(String msg) {
       //网络请求有问题，无数据 顶部额前面筛选数据应该就是空的

    }


    /**
     * Shows the no-network icon and text when offline, or the empty-result ones otherwise, then
     * swaps the list for the no-data view.
     */
    public void showNoDateError() {
        //当前没有网络
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            IV_live_none_data_logo.setImageResource(com.lzy.imagepicker.R.drawable.dqwwl_icon);
            TV_live_none_data_tips.setText(com.lzy.imagepicker.R.string.base_toast_network_error);
        } else {
            IV_live_none_data_logo.setImageResource(R.drawable.sswjg_img_collection);
            TV_live_none_data_tips.setText(com.lzy.imagepicker.R.string.base_none_data);
        }
        llNoneDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 初始化赛事会展类型data
     */
    private void getTopTagDate() {
        // headers index 0 and 1 are the initial tab texts for type and sort, and the third names
        // the custom screen; popupViews follows the same order.
        headers = new String[]{getString(R.string.my_schedule_type_all), getString(R.string.live_latest), getString(R.string.live_filter)};
        liveBroadcastTypes = new String[]{getString(R.string.my_schedule_type_all), getString(R.string.live_organizer), getString(R.string.live_exhibitor)};
        liveStreamSortings = new String[]{getString(R.string.live_latest), getString(R.string.live_popularity)};
        // A single top tag, so the count of checked top tags is 0 or 1.
        liveConditionScreeningstop.add(new LiveActivityTypeResponse("", "", "", getString(R.string.live_selected)));
        initPom();
        // The result fills the bottom tag list through getActivityTypeListSuccess.
        mPresenter.getActivityTypeList(2);
    }


    /**
     * 初始化筛选
     */
    private void initPom() {
        //设置选中色
        mDropDownMenu.setSelectedColor(ThemeUtils.getThemeColor());

        // Its rows follow liveBroadcastTypes, so a row index is also the tagLiveParty value.
        final ListView broadcastTypeList = new ListView(mContext);
        liveBroadcastTypeAdapter = new GirdDropDownAdapter(mContext, Arrays.asList(liveBroadcastTypes));
        broadcastTypeList.setDividerHeight(0);
        broadcastTypeList.setAdapter(liveBroadcastTypeAdapter);

        final ListView sortList = new ListView(mContext);
        sortList.setDividerHeight(0);
        liveStreamSortingAdapter = new GirdDropDownAdapter(mContext, Arrays.asList(liveStreamSortings));
        sortList.setAdapter(liveStreamSortingAdapter);


        //自定布局
        final View screeningLayout = getLayoutInflater().inflate(R.layout.custom_layout, null);

        //赛事推荐列表
        final TagFlowLayout liveConditionScreening_top = screeningLayout.findViewById(R.id.liveConditionScreening_top);
        liveConditionScreeningAdapter_top = new ConstellationAdapter(mContext, liveConditionScreeningstop);

        liveConditionScreening_top.setAdapter(liveConditionScreeningAdapter_top);


        final AutoLinearLayout ll_liveConditionScreening_bottom = screeningLayout.findViewById(R.id.ll_liveConditionScreening_bottom);
        final TagFlowLayout liveConditionScreening_bottom = screeningLayout.findViewById(R.id.liveConditionScreening_bottom);
        liveConditionScreeningAdapter_bottom = new ConstellationAdapter(mContext, liveConditionScreeningsbottom);

        liveConditionScreening_bottom.setAdapter(liveConditionScreeningAdapter_bottom);
        liveConditionScreening_bottom.setMaxSelectCount(liveConditionScreeningsbottom.size());


        TextView tv_custom_cancel = screeningLayout.findViewById(R.id.tv_custom_cancel);
        tv_custom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDropDownMenu.closeMenu();
            }
        });
        TextView tv_custom_sure = screeningLayout.findViewById(R.id.tv_custom_sure);
        tv_custom_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies are taken so later taps in the open screen do not change what was
                // confirmed.
                selected_con_top = new HashSet<Integer>(liveConditionScreening_top.getSelectedList());
                selected_con_bottom = new HashSet<Integer>(liveConditionScreening_bottom.getSelectedList());
                // With the single top tag this gives 0 when unchecked and 1 when checked, matching
                // the values listed for tagSponsorRecommendation.
                tagSponsorRecommendation = selected_con_top.size();
                // A fresh set drops ids from the last confirm. Checked indexes map to item ids, so
                // indexes {0, 2} become the ids of items 0 and 2.
                activityType = new HashSet<>();
                for (int n : selected_con_bottom) {
                    activityType.add(Integer.valueOf(liveConditionScreeningsbottom.get(n).getId()));
                }
                mDropDownMenu.closeMenu();
                // Reloads from page 1 with the new filters.
                getListData();
            }
        });


        popupViews.add(broadcastTypeList);
        popupViews.add(sortList);
        popupViews.add(screeningLayout);


        broadcastTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                liveBroadcastTypeAdapter.setCheckItem(position);
                // Index 0, 1 and 2 map straight to the 0, 1 and 2 values listed for tagLiveParty.
                tagLiveParty = position;
                mDropDownMenu.setTabText(liveBroadcastTypes[position]);
                mDropDownMenu.closeMenu();
                getListData();
            }
        });
        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                liveStreamSortingAdapter.setCheckItem(position);
                // Example: index 0 gives 1 and index 1 gives 2, matching the two sort values.
                tagOrderDesc = position + 1;
                mDropDownMenu.setTabText(position == tagOrderDesc ? headers[1] : liveStreamSortings[position]);
                mDropDownMenu.closeMenu();
                getListData();
            }
        });



        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
        mDropDownMenu.setOnDropListener(new DropListener() {
            @Override
            public void onSelectDropChange(int pos, boolean isSelect) {
                if (pos == 4 && isSelect) { //自定义
                    // When the menu reports this tab opening, hides the activity-type section if
                    // none has loaded, then refreshes both tag layouts.
                    ll_liveConditionScreening_bottom.setVisibility(liveConditionScreeningsbottom.size() == 0 ? View.GONE : View.VISIBLE);
                    liveConditionScreening_bottom.onChanged();
                    liveConditionScreening_top.onChanged();
                    // Restores the last confirmed checks only after the first confirm has set both
                    // sets.
                    if (selected_con_top != null && selected_con_bottom != null) {
                        liveConditionScreeningAdapter_bottom.setSelectedList(selected_con_bottom);
                        liveConditionScreeningAdapter_top.setSelectedList(selected_con_top);
                    }
                }
            }
        });
    }


    private void initRegisterBus() {
        //注册EventBus
        EventBus.getDefault().register(this);

    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Lets RecyclerView skip relayout of itself when only its items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 接收消息 指定线程在主线程中执行
     *
     * @param messageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtils.log("messageEvent : " + messageEvent);
        // Removed at once so the sticky event is handled once and is not delivered again at the
        // next register.
        EventBus.getDefault().removeStickyEvent(messageEvent);
        // For this event source, marks as wanted every row whose id equals the extra and redraws
        // it. Both sides compare as strings, so extra 42 matches id 42.
        if (messageEvent.getmFrom() == 14) {
            for (int i=0;i<mDataSource.size();i++){
                if (TextUtils.equals(messageEvent.getmExtra()+"",mDataSource.get(i).getId()+"")){
                    mDataSource.get(i).setWantLive(1);
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

}
