/*
 * View contract for the increment list, driven by IncrementMembersPresenter.
 */
package com.brivomex.imaster.exhibit.module.order;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface IncrementListView extends BaseListView<IncrementMembersPresenter> {
}
