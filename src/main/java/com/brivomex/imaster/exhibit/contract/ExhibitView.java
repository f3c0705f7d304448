/*
 * View contract for the exhibit screen, bound to ExhibitPresenter; adds no methods.
 */
package com.brivomex.imaster.exhibit.contract;

import com.brivomex.imaster.baselib.base.BaseView;

public interface ExhibitView extends BaseView<ExhibitPresenter> {
}
