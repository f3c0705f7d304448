/*
 * View contract that binds an exhibitor list screen to ExhibitorPagePresenter.
 */
package com.brivomex.imaster.exhibit.module.exhibitor;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface ExhibitorListView extends BaseListView<ExhibitorPagePresenter> {
}
