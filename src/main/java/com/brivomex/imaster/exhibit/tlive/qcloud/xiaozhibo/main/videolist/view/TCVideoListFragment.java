/*
 * Binds a recycler view and a drop-down menu from the fragment_videolist layout, then sets up the
 * list in initNewLogic. It fills a string list with "0" through "9", runs adapter setup, and gives
 * the recycler a vertical linear layout manager and mAdapter. The bindings are made in initView
 * and cleared in onDestroyView, so the bound views are valid only between those two calls.
 * initRecycler uses mRecyclerView directly, so it relies on initView having bound it first, or
 * setLayoutManager throws on a null field.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.exhibit.base.EFBaseDataFragment;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.TCVideoAdapter;
import com.brivomex.imaster.exhibit.ui.collection.CollectionExhibitView;
import com.brivomex.imaster.exhibit.widget.drop.ConstellationAdapter;
import com.brivomex.imaster.exhibit.widget.drop.DropDownMenu;
import com.brivomex.imaster.exhibit.widget.drop.GirdDropDownAdapter;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TCVideoListFragment extends EFBaseDataFragment implements BaseQuickAdapter.RequestLoadMoreListener, CollectionExhibitView, FilterActionListener {
    private static final String TAG = "TCVideoListFragment";

    /**
     * Values for mDataType; the fragment starts in the LIST_TYPE_LIVE (0) mode, and LIST_TYPE_VOD
     * is 1.
     */
    public    static final int LIST_TYPE_LIVE = 0;


    public    static final int START_LIVE_PLAY         = 100;
    public    static final int LIST_TYPE_VOD           = 1;

    public Context mContext;
    @BindView(R.id.rv_live_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private LinearLayoutManager layoutManager;

    private long mLastClickTime = 0;
    /**
     * Holds either LIST_TYPE_LIVE or LIST_TYPE_VOD.
     */
    private int  mDataType      = LIST_TYPE_LIVE;

    private boolean mLiveListFetched = false;
    private boolean mUGCListFetched  = false;

    private View        mEmptyView;
    private GridView    mVideoListView;
    private TCVideoAdapter mAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Unbinder mUnbinder;

    private ConstellationAdapter top, bottom;

    private GirdDropDownAdapter cityadapter, ageadapter;

    private   String[] headers  = {"全部", "最新开播", "更多筛选"};

    private List<View> popupViews = new ArrayList<>();

    private List<String> mDataSource = new ArrayList<>();

    private String[]     citys           = {"全部", "主办直播", "展商直播"};
    private String[]     ages            = {"最新开播", "人气值从高到低"};
    private String[]     constellationstop    = {"主办推荐"};
    private String[]     constellationsbottom = {"主办推荐", "直播分类", "直播分类", "直播分类", "直播分类", "直播分类"};

    private List<ListTabItem> mListTabs;

    /**
     * Appends ten strings, "0" to "9", without clearing first, so a second call grows the list
     * from 10 to 20 entries.
     */
    private void getData(){
        for (int i = 0;i < 10; i++){
            mDataSource.add(""+i);
        }
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Pairs a tab type with its text and image views. The constructor registers the listener on
     * the text view only, so the text view must be non-null.
     */
    private static class ListTabItem {

        public int       type;
        public TextView  textView;
        public ImageView imageView;
        public ListTabItem(int type, TextView textView, ImageView imageview, View.OnClickListener listener) {
            this.type = type;
            this.textView = textView;
            this.imageView = imageview;
            this.textView.setOnClickListener(listener);
        }
    }

    /**
     * Builds a vertical, non-reversed layout manager and attaches it before the adapter.
     * setHasFixedSize tells RecyclerView that adapter changes never resize the view, so it can
     * skip a full relayout.
     */
    private void initRecycler(){
        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initNewLogic() {
        // Order matters: the data is prepared first, then the adapter, and only then is the
        // recycler set up, because initRecycler attaches whatever mAdapter holds at that moment.
        getData();
        initAdapter();
        initRecycler();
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
        // Keeps the Unbinder so onDestroyView can release the views bound here.
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Holds the host context given in onAttach.
        mContext = context;
    }

    private void initAdapter() {
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isRefresh) {

    }

    @Override
    public void onLoadFirstDataSuccess(boolean isRefresh, boolean hasMore, Collection data) {

    }

    @Override
    public void onLoadMoreDataSuccess(int page, boolean hasMore, Collection data) {

    }

    @Override
    public void onLoadDataFailed(boolean isReload, int page, boolean isFirstPage, String message) {

    }

    private void refreshListView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound fields. mUnbinder is set only in initView, so this call requires
        // initView to have run, and a second unbind throws IllegalStateException.
        mUnbinder.unbind();
    }

	@Override
    public void onAction(String action, int position, String category) {

    }

    @Override
    public void onAction(String action, int position, List<FilterExhibitorData> categories) {

    }
}
