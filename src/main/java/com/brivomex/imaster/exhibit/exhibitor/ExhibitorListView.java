/*
 * Callbacks the exhibitor list screen receives besides page data: the total count, guide
 * visibility and follow or unfollow results.
 */
package com.brivomex.imaster.exhibit.exhibitor;

import com.brivomex.imaster.baselib.base.BaseListView;

/**
 * 展商列表页：分页加载、总数、关注/取消关注结果、引导状态
 */
public interface ExhibitorListView extends BaseListView<ExhibitorPresenter> {

    void showGuideStatus(boolean isShow);

    /**
     * ExhibitorListPresenterImpl sends this only after loading page 1, with 0 for a null response.
     */
    void onExhibitorCount(int count);

    void onCallbackAddCollection(boolean success, String collectionId, String message);

    void onCallbackCancleCollection(boolean success, String collectionId, String message);
}
