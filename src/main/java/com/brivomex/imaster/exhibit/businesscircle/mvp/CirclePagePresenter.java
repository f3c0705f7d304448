/*
 * List view contract whose presenter type is the abstract circle page presenter.
 */
package com.brivomex.imaster.exhibit.businesscircle.mvp;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface CirclePagePresenter extends BaseListView<BaseCirclePagePresenter> {
}
