/*
 * Callbacks from the exhibit list presenter: the results of adding or cancelling a collection with
 * the affected id and message, the exhibit count, and the guide state.
 */
package com.brivomex.imaster.exhibit.presenter;

import com.brivomex.imaster.baselib.base.BaseListView;

/**
 * 展品列表 view
 */
public interface ExhibitListView extends BaseListView<ExhibitPresenter> {

    void onCallbackAddCollection(boolean success, String collectId, String msg);

    void onCallbackCancleCollection(boolean success, String deleteCollectId, String msg);

    void onExhibitCount(int exhibitCount);

    void showGuideStatus(boolean hasShow);
}
