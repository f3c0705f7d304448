/*
 * List view contract bound to VipPackagePresenter, adding nothing to BaseListView.
 */
package com.brivomex.imaster.exhibit.member.packages;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface VipPackageView extends BaseListView<VipPackagePresenter> {
}
