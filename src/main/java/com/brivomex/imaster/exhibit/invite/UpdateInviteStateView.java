/*
 * List-view callbacks for an invite state change: success gives the new state and the list
 * position, failure gives the error message.
 */
package com.brivomex.imaster.exhibit.invite;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface UpdateInviteStateView extends BaseListView<InvitePresenter> {

    void updateInviteStateSuccess(String state, int pos);

    void updateInviteStateFailed(String errorMessage);

}
