/*
 * Base for presenters that fetch one page of a plan's exhibitors. Each subclass chooses its
 * request and reports through the inherited list callbacks.
 */
package com.brivomex.imaster.exhibit.module.exhibitor;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class ExhibitorPagePresenter extends BaseListPresenter{

    public ExhibitorPagePresenter(BaseListView mView) {
        super(mView);
    }

    public abstract void loadExhibitors(String navigatePlanId,int pageNum,int pageRows);
}
