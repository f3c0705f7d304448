/*
 * Abstract list presenter for invites that binds a list view to the base list presenter and
 * declares three operations: loading a page of invites, changing one invite's state and cancelling
 * one invite. The last two take a list position so each result can be tied back to a row.
 */
package com.brivomex.imaster.exhibit.invite;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class InvitePresenter extends BaseListPresenter {
    public InvitePresenter(BaseListView view) {
        super(view);
    }

    public abstract void loadInviteList(int page, int pageSize, String verifyState, String searchKey);

    public abstract void updateInviteState(String state, String id, String name, String inviteContent, int position);

    public abstract void cancelInvite(int position, String id);
}
