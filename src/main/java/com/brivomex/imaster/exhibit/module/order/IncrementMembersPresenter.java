/*
 * Base for one presenter shared by the increment list and the members list. Each list is loaded
 * through its own abstract method, and results are reported through the inherited list callbacks.
 */
package com.brivomex.imaster.exhibit.module.order;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class IncrementMembersPresenter extends BaseListPresenter{

    public IncrementMembersPresenter(BaseListView mView) {
        super(mView);
    }

    public abstract  void loadMembers(int pageNum);

    public abstract void loadIncrements(int pageNum);

}
