/*
 * List presenter base for the value-added package list; subclasses load a page and report results
 * through BaseListPresenter.
 */
package com.brivomex.imaster.exhibit.member.packages;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class VipPackagePresenter extends BaseListPresenter {

    public VipPackagePresenter(BaseListView view) {
        super(view);
    }

    /** 增值套餐列表 */
    public abstract void loadVipPackages(int page);
}
