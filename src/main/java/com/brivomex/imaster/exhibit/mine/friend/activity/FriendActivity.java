/*
 * Shows the signed-in user's friends as a paged RecyclerView. An audience user gets exhibitor rows
 * loaded through loadActorList, and anyone else gets audience rows through loadAudienceList.
 * onCreate picks the adapter and the presenter's view type once from isAudience, then load(1)
 * fetches the first page. The presenter answers through the list-view callbacks: a first page
 * replaces the data, a later page appends to it, and each success sets the adapter's load-more
 * state. The page field is the only paging state, shared by load, the load-more listener and the
 * failure callback.
 */
package com.brivomex.imaster.exhibit.mine.friend.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.friend.FriendActorListView;
import com.brivomex.imaster.exhibit.friend.FriendAudienceListView;
import com.brivomex.imaster.exhibit.friend.FriendListPresenter;
import com.brivomex.imaster.exhibit.friend.impl.FriendListPresenterImpl;
import com.brivomex.imaster.exhibit.kotlin.adapter.AudienceMineAdapter;
import com.brivomex.imaster.exhibit.kotlin.adapter.ExhibitorMineAdapter;
import com.brivomex.imaster.jingdong.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 我的好友：观众看到交换过名片的展商，展商看到观众
 */
public class FriendActivity extends EFBaseActivity implements FriendAudienceListView, FriendActorListView {

    private FriendListPresenter presenter;
    private BaseQuickAdapter adapter;
    private boolean isAudience;
    /**
     * Last page requested. load sets it, and a failed later page steps it back, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_friend);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.mine_item_friend), true)
                .setNavigationOnClickListener(v -> finish());
        isAudience = UserHelper.getInstance().isAudience();
        RecyclerView recyclerView = findViewById(R.id.rv_friend_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isAudience) {
            adapter = new ExhibitorMineAdapter(new ArrayList<>());
            // The cast decides which view interface the presenter reports to, and it has to match
            // the list method that load calls for the same isAudience value.
            presenter = new FriendListPresenterImpl((FriendActorListView) this);
        } else {
            adapter = new AudienceMineAdapter(new ArrayList<>());
            presenter = new FriendListPresenterImpl((FriendAudienceListView) this);
        }
        recyclerView.setAdapter(adapter);
        // page is read when the list reaches its end, so once page 2 has been requested the next
        // call is load(3).
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        showLoadingView();
        load(1);
    }

    private void load(int page) {
        this.page = page;
        if (isAudience) {
            presenter.loadActorList(page, BaseListPresenter.SINGLE_PAGE_ACOUNT);
        } else {
            presenter.loadAudienceList(page, BaseListPresenter.SINGLE_PAGE_ACOUNT);
        }
    }

    @Override
    public void onLoadDataFailed(boolean isReload, int currentIndex, boolean isFirstPage, String msg) {
        // A failure on page 1 or below replaces the list with a retry view that restarts from page
        // 1. For example, a failed page 3 sets page back to 2, so the next scroll to the end asks
        // for page 3 again.
        if (currentIndex <= 1) {
            showNetErrorView(v -> load(1));
        } else {
            page = currentIndex - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadFirstDataEmpty(boolean isReload) {
        adapter.setNewData(new ArrayList<>());
        showNoneDataView();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFirstDataSuccess(boolean isReload, boolean hasMore, Collection dataList) {
        hiddenEmptyView();
        // The adapter gets a new ArrayList copy of the first page, which replaces whatever rows it
        // held before.
        adapter.setNewData(new ArrayList<>(dataList));
        finishLoadMore(hasMore);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadMoreDataSuccess(int currentIndex, boolean hasMore, Collection dataList) {
        // A null later page adds no rows but still updates the load-more state below.
        if (dataList != null) {
            adapter.addData(dataList);
        }
        finishLoadMore(hasMore);
    }

    /**
     * With hasMore true the adapter can fire load-more again; with false the list is marked as
     * ended and no further page is requested.
     */
    private void finishLoadMore(boolean hasMore) {
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
