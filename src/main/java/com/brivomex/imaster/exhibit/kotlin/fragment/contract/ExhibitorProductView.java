/*
 * View contract for the exhibitor product list; the presenter reports collect and uncollect
 * results through two separate callbacks.
 */
package com.brivomex.imaster.exhibit.kotlin.fragment.contract;

import com.brivomex.imaster.baselib.base.BaseListView;

/**
 * 展商详情-展品列表页
 */
public interface ExhibitorProductView extends BaseListView<ExhibitorProductPresenter> {

    void onCallbackAddCollection(boolean success, String id, String msg);

    void onCallbackCancelCollection(boolean success, String id, String msg);
}
