/*
 * Abstract list presenter that declares paged loads for the audience and exhibitor friend lists,
 * passing the view to BaseListPresenter.
 */
package com.brivomex.imaster.exhibit.friend;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class FriendListPresenter extends BaseListPresenter {

    public FriendListPresenter(BaseListView view) {
        super(view);
    }

    /**
     * 加载个人列表
     */
    public abstract void loadAudienceList(int page, int pageSize);

    /**
     * Loads one page of the exhibitor friend list.
     */
    public abstract void loadActorList(int page, int pageSize);
}
