/*
 * A base presenter that turns one loaded page of a paged list into a call on the BaseListView: an
 * empty first page, a successful first or later page, or a failure. The two success overloads
 * differ only in how they decide whether more pages follow: one works it out from the total page
 * count and the page size, the other takes the caller's flag. Every method does nothing when the
 * view is null.
 */
package com.brivomex.imaster.baselib.base;

import com.brivomex.imaster.baselib.utils.CollectionUtils;

import java.util.Collection;

/**
 * 加载列表分页的Presenter基类
 */
public abstract class BaseListPresenter implements Presenter{

    /**
     * Expected page size; a non-empty page with fewer items than this is treated as the last one.
     */
    public static final int SINGLE_PAGE_ACOUNT = 20;

    private BaseListView mBaseListView;

    public BaseListPresenter(BaseListView baseListView) {
        mBaseListView = baseListView;
    }

    protected void onLoadDataFailed(boolean isReload, int currentReqPageNum, int reqPageNum, String msg) {
        if (mBaseListView != null) {
            // The view's isFirstPage flag is true only when currentReqPageNum equals reqPageNum.
            mBaseListView.onLoadDataFailed(isReload, currentReqPageNum, currentReqPageNum == reqPageNum, msg);
        }
    }

    protected void onLoadDataSuccess(boolean isReload, int currentReqPageNum, int startPageNum, int totalPageNum, Collection collection) {
        if (mBaseListView == null) {
            return;
        }
        // 列表加载数据结果
        if (CollectionUtils.isEmpty(collection)) {   // 服务器返回的列表空
            // An empty page at or before the start page means the list has no data. An empty later
            // page is reported as a load-more with hasMore false, which ends paging.
            if (currentReqPageNum <= startPageNum) {
                mBaseListView.onLoadFirstDataEmpty(isReload);
            } else {
                mBaseListView.onLoadMoreDataSuccess(currentReqPageNum, false, collection);
            }
        } else {
            // 判断是否有更多数据更新
            boolean hasMoreData = currentReqPageNum < totalPageNum
                    && collection.size() >= SINGLE_PAGE_ACOUNT;
            // Uses equality, unlike the <= in the empty case, so a non-empty page numbered below
            // the start page is reported as a load-more.
            if (currentReqPageNum == startPageNum) {
                mBaseListView.onLoadFirstDataSuccess(isReload, hasMoreData, collection);
            } else {
                mBaseListView.onLoadMoreDataSuccess(currentReqPageNum, hasMoreData, collection);
            }
        }
    }

    protected void onLoadDataSuccess(boolean isReload, int currentReqPageNum, int startPageNum, boolean hasMoreData, Collection collection) {
        if (mBaseListView == null) {
            return;
        }
        // 列表加载数据结果
        if (CollectionUtils.isEmpty(collection)) {   // 服务器返回的列表空
            if (currentReqPageNum <= startPageNum) {
                mBaseListView.onLoadFirstDataEmpty(isReload);
            } else {
                mBaseListView.onLoadMoreDataSuccess(currentReqPageNum, false, collection);
            }
        } else {
            if (currentReqPageNum == startPageNum) {
                mBaseListView.onLoadFirstDataSuccess(isReload, hasMoreData, collection);
            } else {
                mBaseListView.onLoadMoreDataSuccess(currentReqPageNum, hasMoreData, collection);
            }
        }
    }
}
