/*
 * Shows a paged, sortable list of exhibitors for one filter code and lets the user open details,
 * invite, message, collect, and view media for each entry. After start-up, ExhibitorListPresenter
 * is created with this activity as its ExhibitorListView, and loadExhibitors asks it for a page.
 * The presenter answers through the onLoad*, onCallback* and onExhibitorCount callbacks, which
 * fill the ExhibitorAdapter. The shared fields dataType, pageNumber, currentSort and
 * filterDataList decide which query each later page request repeats. Sort buttons, the filter page
 * result and the refresh broadcast all reset paging to page 1 before reloading.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.exhibitor.adapter.ExhibitorAdapter;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorListView;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorPresenter;
import com.brivomex.imaster.exhibit.exhibitor.presenter.ExhibitorListPresenter;
import com.brivomex.imaster.exhibit.filter.entity.LabelSelectorNew;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.manager.CollectManager;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.ListUtils;
import com.brivomex.imaster.exhibit.utils.TextLimitUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.EFFooterLayout;
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;
import com.flyco.tablayout.widget.MsgView;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Besides handling its own views, it receives the adapter's load-more requests and the presenter's
 * result callbacks, and registers itself with CollectManager for guide status.
 */
public class FilterExhibitorActivity extends EFBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, ExhibitorListView, CollectManager.GuideStatusListener{

    /**
     * Request code for both launches of FilterV2Activity; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    private static final int FILTER_RESULT_CODE = 17;

    @BindView(R.id.rv_exhibit_content)
    RecyclerView mRecyclerView;

    @BindString(R.string.exhibit_search_keyword)
    String mExhibitSearchKeyword;

    @BindString(R.string.exhibit_search_result_length)
    String mExhibitCountTips;

    @BindString(R.string.work_invite_unable)
    String mTipInvitationUnable;

    @BindString(R.string.load_failed)
    String mTipLoadDataFailed;

    @BindString(R.string.exhibitor_title_name)
    String mDefaultTitle;

    @BindView(R.id.ev_main_exhibitor_state)
    EFEmptyView mEmptyView;

    @BindView(R.id.layout_exhibit)
    ViewGroup mFilterTabLayoutPruduct;

    private ExhibitorAdapter adapter;

    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;

    private LinearLayoutManager layoutManager;
    private ExhibitorPresenter presenter;

    private ImageView showTypeView;

    private TextView exhibitCountView;
    private TextView titleView;

    private Unbinder unbinder;

    /**
     * Chooses the query in loadExhibitors: 10 tags, 11 keyword with sort, 12 filter list, anything
     * else attribute. It starts from the intent extra, becomes 11 after any sort tap and 12 after
     * a filter result.
     */
    private int dataType;

    /**
     * Read from the intent; used both as the title text and as the key passed to every presenter
     * query except the tag search.
     */
    private String filterCode;


    /**
     * Stays null until the filter page returns a result; only the tag (10) and filter (12) queries
     * read it.
     */
    private List<FilterExhibitorData> filterDataList;

    private MsgView filterUsedMsgView;

    /**
     * Position whose collect or uncollect request is still pending, or -1 when none is;
     * toggleCollection sets it and both collection callbacks reset it, so only one request runs at
     * a time.
     */
    private int collectingPosition = -1;

    /**
     * Each sort key flips between ASC and DESC on its own button, and the other two are put back
     * to ASC whenever one button is pressed.
     */
    public String pageViewSort = "EXHIBITOR_PAGE_VIEW_ASC";
    public String videoSort = "EXHIBITOR_ADVERTS_VIDEO_ASC";
    public String initialSort = "EXHIBITOR_INITIAL_ASC";


    @BindView(R.id.tv_main_tool_guanzhudu)
    TextView mTvSortGZD;

    @BindView(R.id.tv_main_tool_az_2)
    TextView mTvSortAz;

    @BindView(R.id.tv_main_tool_video_2)
    TextView mTvSortVieo;

    /**
     * Starting list handed to the adapter; first-page results replace the adapter's data through
     * setNewData.
     */
    private List<ExhibitorListData> exhibitorList=new ArrayList<>();

    /**
     * Set back to 1 by every refresh, sort or filter, and advanced only after a successful page
     * arrives.
     */
    private int pageNumber = 1;//下一次要请求的页码

    /**
     * Empty until a sort button is pressed; keyword-mode (11) load-more requests send it again so
     * later pages keep the chosen order.
     */
    private String currentSort = "";




    /**
     * The steps must run in this order: views must be bound before anything uses them, and
     * obtainIntent must run before initTitleBar because the title reads filterCode. initTitleBar
     * also sets the RecyclerView's layout manager before initAdapter attaches the adapter, and the
     * first request comes last because its callbacks fill that adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_list_filter);
        unbinder = ButterKnife.bind(this);
        CollectManager.getInstance().addGuideStatusListener(this);


        obtainIntent();

        initTitleBar();
        initAdapter();
        initPresenter2();
    }

    /**
     * Required by GuideStatusListener; this screen ignores guide status.
     */
    @Override
    public void showGuideStatus(boolean isShow) {
    }



    /**
     * Cancelling the pending request keeps late presenter callbacks from touching views that
     * unbind has just released. The receiver registered in initTitleBar is also released here.
     */
    @Override
    protected void onDestroy() {
        unbinder.unbind();
        presenter.cancelRequest();
        // Clears the label selection kept under the "SEARCH_EXHIBITOR" key, so the next exhibitor
        // search does not start with it.
        LabelSelectorNew.getInstance().clear("SEARCH_EXHIBITOR");
        BroadcastHelper.getInstance().unregister(refreshReceiver);
        // The guide listener is cleared only when getExhibitorFilter() returns this instance;
        // otherwise the manager's registration is left as it is.
        if (CollectManager.getInstance().getExhibitorFilter() == this) {
            CollectManager.getInstance().addGuideStatusListener(null);
        }

        super.onDestroy();
    }

    /**
     * Sets up the title and sub-title bars. Audience users get neither the filter button nor the
     * badge that shows a filter is in use.
     */
    private void initTitleBar() {
        hiddenToolBar();

        View titleBar = View.inflate(FilterExhibitorActivity.this, R.layout.activity_title_search_result, null);
        TextView mBtnFilter = titleBar.findViewById(R.id.tv_search_result_filter);
        filterUsedMsgView = (MsgView) titleBar.findViewById(R.id.mv_filter_used);
        if (UserHelper.getInstance().isAudience()) {
            mBtnFilter.setVisibility(View.GONE);
            filterUsedMsgView.setVisibility(View.GONE);
        }
        titleBar.findViewById(R.id.itv_exhibit_show_type).setVisibility(View.INVISIBLE);


        View mSubTitleBar = LayoutInflater.from(FilterExhibitorActivity.this).inflate(R.layout.subtitle_bar_exhibit_list_2, null);

        initSubTitleName(mSubTitleBar);
        showTypeView = (ImageView) mSubTitleBar.findViewById(R.id.iv_exhibit_show_type);
        showTypeView.setVisibility(View.GONE);


        exhibitCountView = mSubTitleBar.findViewById(R.id.tv_main_exhibit_count);
        titleView = mSubTitleBar.findViewById(R.id.tv_title_name);
        // The title falls back to mDefaultTitle when filterCode is null or empty; otherwise it
        // shows the filter code, formatted into mExhibitSearchKeyword.
        String tempTitle = filterCode;
        TextLimitUtils.toCharSequence(tempTitle);
        if (TextUtils.isEmpty(tempTitle)) {
            tempTitle = mDefaultTitle;
        } else {
            tempTitle = filterCode;
            TextLimitUtils.toCharSequence(tempTitle);
        }
        titleView.setText(tempTitle);
        StringUtils.setText(titleView, mExhibitSearchKeyword,  tempTitle.toString());


        // The count shows 0 until the presenter reports the real total through onExhibitorCount.
        updateExhibitorCount(0);
        initRecyclerView();

        // Any "com.exhibitors.list.update" broadcast makes refreshReceiver reload from page 1; it
        // is unregistered in onDestroy.
        BroadcastHelper.getInstance().register(FilterExhibitorActivity.this, refreshReceiver, "com.exhibitors.list.update");


        mBtnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // pageId 13 is passed to the filter page; its chosen labels come back in
                // onActivityResult under "dataFilter".
                Intent intent = new Intent(FilterExhibitorActivity.this, FilterV2Activity.class);
                intent.putExtra("pageId",13);
                startActivityForResult(intent,FILTER_RESULT_CODE);
            }
        });



        mFilterTabLayoutPruduct.setVisibility(View.GONE);
    }

    /**
     * The loading state is shown before the first request, and onLoadFirstDataSuccess or
     * onLoadDataFailed later replaces it. That request uses page 1 and whatever dataType the
     * intent supplied.
     */
    private void initPresenter2() {
        mEmptyView.showLoading();

        presenter = new ExhibitorListPresenter(this);
        loadExhibitors(pageNumber);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }



    /**
     * Reloads the first page with the current dataType, filter list and sort. The presenter null
     * check skips broadcasts that arrive before the presenter exists.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals("com.exhibitors.list.update", action)) {

                if (presenter != null) {
                    //列表有更新，从第一页重新加载
                    pageNumber = 1;
               loadExhibitors(pageNumber);

                }

            }
        }
    };

    /**
     * Load-more is tied to mRecyclerView, so scrolling to the end calls onLoadMoreRequested. With
     * end-click enabled, the user can also tap the end view.
     */
    private void initAdapter() {
        adapter = new ExhibitorAdapter(this, exhibitorList);
        adapter.openLoadAnimation();
        adapter.enableLoadMoreEndClick(true);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the exhibitor detail; a null entry is ignored.
                ExhibitorListData data = (ExhibitorListData) FilterExhibitorActivity.this.adapter.getData().get(position);
                if (data == null) {
                    return;
                }

                IntentUtils.intentToExhibitorDetail(FilterExhibitorActivity.this,  data);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_exhibitor_item_invite) {//点击邀请
                    // When the audience registration check handles the tap (returns true), nothing
                    // else happens.
                    if (UserCheckUtils.handleAudienceRegistration(FilterExhibitorActivity.this)) {
                        return;
                    }

                    // The invitation editor opens only for exhibitors not yet invited. Their
                    // numeric id is passed as a string, and the three other invitation fields are
                    // left empty.
                    if(!((ExhibitorListData) FilterExhibitorActivity.this.adapter.getData().get(position)).isInvite()){
                        String company = ((ExhibitorListData) FilterExhibitorActivity.this.adapter.getData().get(position)).getName();
                        String exhibitorsId = String.valueOf(((ExhibitorListData) FilterExhibitorActivity.this.adapter.getData().get(position)).getId());
                        InvitationEditActivity.start(FilterExhibitorActivity.this,
                                new InvitationIntentExtra(exhibitorsId, company, "", "","" ));
                    }
                } else if (view.getId() == R.id.rl_collection) {
                    toggleCollection(position);
                } else if (view.getId() == R.id.tv_exhibitor_item_message) {
                    ExhibitorListData itemData = (ExhibitorListData) FilterExhibitorActivity.this.adapter.getData().get(position);
                    EmployeeListActivity.Companion.start(App.getInstance(),itemData.getId(),itemData.getAtrLogo(),"");
                } else if (view.getId() == R.id.tv_item_tag_switch) {
                    FilterExhibitorActivity.this.adapter.toggleTagOpen(position);
                }else if(view.getId()==R.id.iv_item_image_second||view.getId()==R.id.iv_item_image_third){

                    ExhibitorListData info = (ExhibitorListData) adapter.getData().get(position);
                    List<String> items = info.getImageUrls();


                    int index = 0;
                    if(info.isVideoExist()){
                        index = view.getId()==R.id.iv_item_image_second?0:1;
                    }else{
                        index = view.getId()==R.id.iv_item_image_second?1:2;
                    }


                    if(items!=null&&items.size()>index){
                        String url = items.get(index);
                        List<String> mBigPics = new ArrayList<>();
                        mBigPics.add(url);
                        // Only the single tapped image is shown in the full-screen viewer,
                        // starting at index 0.
                        PicScanActivity.start(FilterExhibitorActivity.this, PhotoInfo.create(mBigPics, null, 0));
                    }


                }else if(view.getId()==R.id.fl_item_video_root){
                    ExhibitorListData data= (ExhibitorListData) adapter.getData().get(position);
                    if(data.isVideoExist()){
                        String videoUrl = data.getAdvertsVideo();
                        VideoPlayerActivity.start(FilterExhibitorActivity.this, videoUrl);
                    }else{
                        List<String> failUrlList = data.getImageUrls();
                        if(!ListUtils.isEmpty(failUrlList)){
                            String url = failUrlList.get(0);
                            List<String> mBigPics = new ArrayList<>();
                            mBigPics.add(url);
                            PicScanActivity.start(FilterExhibitorActivity.this, PhotoInfo.create(mBigPics, null, 0));
                        }

                    }

                }
            }
        });

    }

    @OnClick(R.id.tv_main_tool_guanzhudu)
    public void onSortGuanZhuDu(View v) {

        // The network check comes first, so an offline tap changes neither the sort key nor the
        // icon.
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance())) {
            showToast(getString(R.string.toast_nouse));
            return;
        }

        // Flips the direction: from the initial ASC, the first tap sets DESC with a down arrow,
        // and the second sets ASC with an up arrow. The other two keys are then put back to ASC,
        // so only this button keeps a direction.
        if (pageViewSort.equals("EXHIBITOR_PAGE_VIEW_DESC")) {
            pageViewSort = "EXHIBITOR_PAGE_VIEW_ASC";
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            pageViewSort = "EXHIBITOR_PAGE_VIEW_DESC";
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);

        }
        resetVideoSortIcon();
        resetInitialSortIcon();

        refreshWithSort(pageViewSort);
    }

    @OnClick(R.id.tv_main_tool_az_2)
    public void onSortAz(View v) {

        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance())) {
            showToast(getString(R.string.toast_nouse));
            return;
        }

        // Same flip as the page-view sort: ASC becomes DESC with a down arrow, and DESC goes back
        // to ASC with an up arrow.
        if (initialSort.equals("EXHIBITOR_INITIAL_DESC")) {
            initialSort = "EXHIBITOR_INITIAL_ASC";
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);

        } else {
            initialSort = "EXHIBITOR_INITIAL_DESC";

            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);

        }

        resetPageViewSortIcon();
        resetVideoSortIcon();

        refreshWithSort(initialSort);
    }

    @OnClick(R.id.tv_main_tool_video_2)
    public void onSortVideo(View v) {
        if (!com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance())) {
            showToast(getString(R.string.toast_nouse));
            return;
        }

        // Same flip for the video sort, after which the page-view and initial sorts are put back
        // to ASC.
        if (videoSort.equals("EXHIBITOR_ADVERTS_VIDEO_DESC")) {
            videoSort = "EXHIBITOR_ADVERTS_VIDEO_ASC";
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
        } else {
            videoSort = "EXHIBITOR_ADVERTS_VIDEO_DESC";

            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_down, 0);
        }

        resetPageViewSortIcon();
        resetInitialSortIcon();
        refreshWithSort(videoSort);
    }

    /**
     * Puts the key and icon back to ASC only when the view is bound; the same holds for the two
     * reset methods below.
     */
    private void resetVideoSortIcon() {
        if (mTvSortVieo != null) {
            mTvSortVieo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            videoSort = "EXHIBITOR_ADVERTS_VIDEO_ASC";
        }
    }

    private void resetPageViewSortIcon() {
        if (mTvSortGZD != null) {
            mTvSortGZD.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            pageViewSort = "EXHIBITOR_PAGE_VIEW_ASC";
        }
    }

    private void resetInitialSortIcon() {
        if (mTvSortAz != null) {
            mTvSortAz.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_up, 0);
            initialSort = "EXHIBITOR_INITIAL_ASC";
        }
    }

    /**
     * Switches to keyword mode (11) and stores the sort, so load-more requests send the same sort
     * through loadExhibitors. The first page is requested directly, and pageNumber becomes 2 once
     * it succeeds. Later pages in this mode do not use filterDataList.
     */
    public void refreshWithSort(String sort) {
        mEmptyView.showLoading();
        pageNumber= 1;
        currentSort = sort;
        dataType = 11;
        presenter.searchByKeyword(1,sort,filterCode);
    }

    private void obtainIntent()
    {
        // A missing extra gives 0, which loadExhibitors treats as the attribute query.
        dataType = getIntent().getIntExtra("dataType",0);

        LogUtils.log("lyl mCurType:: "+dataType);
        filterCode = getIntent().getStringExtra("filterCode");

    }

    /**
     * 更新参展商的数量
     */
    private void updateExhibitorCount(int count) {
        // The count goes to StringUtils.setNum as an int for the Chinese locale and as a String
        // for every other locale.
        if (LanguageUtils.isChinese(App.getInstance())) {
            StringUtils.setNum(exhibitCountView, mExhibitCountTips, count);
        } else {
            StringUtils.setNum(exhibitCountView, mExhibitCountTips, String.valueOf(count));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned filter switches to filter mode (12) and reloads from page 1 with the chosen
        // labels. An OK result with no data only hides the filter-used badge.
        if (resultCode == RESULT_OK && requestCode ==FILTER_RESULT_CODE) {
            if (data != null) {
                filterDataList = data.getParcelableArrayListExtra("dataFilter");
                pageNumber = 1;
                dataType = 12;
                loadExhibitors(pageNumber);
            }else{

                filterUsedMsgView.setVisibility(View.GONE);
            }
        }

    }



    @Override
    public void onLoadFirstDataEmpty(boolean isEmpty) {
        if(!isEmpty) {
            mEmptyView.showNoData();
        }
    }

    /**
     * Existing footers are removed first, so the end footer is never added twice. When isEmpty is
     * true, the adapter data and pageNumber stay as they were.
     */
    @Override
    public void onLoadFirstDataSuccess(boolean isEmpty, boolean hasMore, Collection list) {
        LogUtils.log("aaaaaaaaaaaaaaa onLoadFirstDataSuccess");
        mEmptyView.hideAll();
        adapter.removeAllFooterView();

        if(!isEmpty)
        {
            CollectionUtils.isEmpty(list);
            adapter.setNewData((List) list);

            // When there is nothing more to load, the adapter's own end view is hidden
            // (loadMoreEnd(true)) and EFFooterLayout is shown instead. The page counter moves on
            // either way, so after page 1 the next request is page 2.
            if (!hasMore) {
                adapter.loadMoreEnd(true);
                adapter.addFooterView(new EFFooterLayout(App.getInstance()));
            } else {
                adapter.loadMoreComplete();
            }
            pageNumber ++ ;
        }

    }

    /**
     *
     * @param hasMore 是否更多
     * @param list 新增的数据
     */
    @Override
    public void onLoadMoreDataSuccess(int page, boolean hasMore,  Collection list) {
        LogUtils.log("aaaaaaaaaaaaaaa onLoadMoreDataSuccess");
        mEmptyView.hideAll();
        CollectionUtils.isEmpty(list);

        adapter.removeAllFooterView();

        adapter.addData(list);
        // pageNumber only advances when more pages exist. For example, loading page 2 with hasMore
        // true sets it to 3, while an empty remainder ends load-more and leaves it unchanged.
        if (!hasMore) {
            adapter.loadMoreEnd(true);
            adapter.addFooterView(new EFFooterLayout(App.getInstance()));
        } else {
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
            pageNumber ++;
        }
    }

    /**
     * Failures flagged isReload are ignored. A first-page failure shows the error view when the
     * list is empty, or a toast when rows are already shown. A failed later page hands its retry
     * to the adapter through loadMoreFail.
     */
    @Override
    public void onLoadDataFailed(boolean isReload, int page, boolean isFirstPage, String errorMessage) {
        LogUtils.log("aaaaaaaaaaaaaaa onLoadDataFailed");
        if(!isReload) {
            LogUtils.log("aaaaaaaaaaaaaaa1111111 onLoadDataFailed");
            if (isFirstPage) {
                LogUtils.log("aaaaaaaaaaaaaaa 2222222222 onLoadDataFailed");
                if (ListUtils.isEmpty(adapter.getData())) {
                    LogUtils.log("aaaaaaaaaaaaaaa 3333333 onLoadDataFailed");
                    mEmptyView.showDefaultError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry reloads the same page that failed, and only when the network
                            // is connected. Offline, it toasts the server's error message if there
                            // is one, or else the generic no-network text.
                            if (NetworkUtils.isNetworkConnected(FilterExhibitorActivity.this)) {
                                mEmptyView.showLoading();
                                loadExhibitors(page);
                            } else {
                                showToast(TextUtils.isEmpty(errorMessage) ?
                                        getResources().getString(R.string.toast_nouse) : errorMessage);
                            }
                        }
                    });
                } else {
                    LogUtils.log("aaaaaaaaaaaaaaa 444444444 onLoadDataFailed");
                    showToast(mTipLoadDataFailed);
                }
            } else {
                adapter.loadMoreFail();
            }
        }
    }





    /**
     * Called by the adapter at the end of the list; it repeats the current query for the next
     * page.
     */
    @Override
    public void onLoadMoreRequested() {
        loadExhibitors(pageNumber);
    }

    /**
     * The parameter hides the pageNumber field. Each mode passes its own arguments: tags take the
     * filter list, filter mode takes the list plus filterCode, keyword mode takes the stored sort
     * plus filterCode, and the attribute query takes filterCode alone.
     */
    private void loadExhibitors(int pageNumber) {
        if(dataType==10) {
            presenter.filterByTags(pageNumber,filterDataList,"");//标签搜索  搜索结果
        }else if(dataType==12){
            presenter.filterExhibitors(pageNumber,filterDataList,filterCode);//筛选
        }else if(dataType==11){
            presenter.searchByKeyword(pageNumber,currentSort,filterCode);
        }else{
            presenter.filterByAttribute(pageNumber,filterCode,"");
        }
    }

    /**
     * On success, the row at collectingPosition is marked collected and stores the returned
     * collectionId, which toggleCollection later needs to cancel it. An exception from the lookup,
     * such as an IndexOutOfBoundsException after the list was reloaded and shrank, is printed and
     * dropped.
     */
    @Override
    public void onCallbackAddCollection(boolean success, String collectionId, String message) {
        if (success) {
            try {
                ((ExhibitorListData) adapter.getData().get(collectingPosition)).setCollected(true);
                ((ExhibitorListData) adapter.getData().get(collectingPosition)).setCollectionId(collectionId);
                adapter.notifyItemChanged(collectingPosition);
                showToast(mCollectionSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        // Reset even after a failure, so the user can toggle collection again.
        collectingPosition = -1;
    }

    /**
     * Mirrors the add callback but only clears the collected flag. The collectionId stays on the
     * row and is ignored while the row is not collected.
     */
    @Override
    public void onCallbackCancleCollection(boolean success, String collectionId, String message) {
        if (success) {
            try {
                ((ExhibitorListData) adapter.getData().get(collectingPosition)).setCollected(false);
                adapter.notifyItemChanged(collectingPosition);
                showToast(mRemoveSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.toast_collection_failed));
        }
        collectingPosition = -1;
    }



    private void toggleCollection(int position) {
        // The statistic is recorded before the network check, so offline taps are counted too.
        StatisticsHelper.statisticsCollect(((ExhibitorListData) adapter.getData().get(position)).getId());//统计
        if (com.shuyu.gsyvideoplayer.utils.NetworkUtils.isAvailable(App.getInstance().getApplicationContext())) {
            // Only one collection request may run at a time. A tap while another is pending just
            // logs the wait message, and the position is stored so the callback knows which row to
            // update.
            if (collectingPosition == -1) {
                ExhibitorListData exhibitor = (ExhibitorListData) adapter.getData().get(position);
                // Sends the opposite of the current state, with the row's collectionId and id and
                // the "ACTOR" type.
                presenter.changeCollectionState(!exhibitor.getCollected(), exhibitor.getCollectionId(), "ACTOR", exhibitor.getId());

                collectingPosition = position;
            } else {
                LogUtils.log(getString(R.string.toast_collect_wait));
            }
        } else {
            showToast(getString(R.string.toast_nouse));
        }
    }


    /**
     * Opens the same filter page, with the same request code, as the title bar's filter button.
     */
    @Override
    public void openFilterPage() {
        Intent intent = new Intent(FilterExhibitorActivity.this, FilterV2Activity.class);
        intent.putExtra("pageId",13);
        startActivityForResult(intent,FILTER_RESULT_CODE);

    }

    /**
     * The presenter reports the total number of matches here, separately from the page data.
     */
    @Override
    public void onExhibitorCount(int count) {
        updateExhibitorCount(count);

    }
}
