/*
 * List-view callbacks for cancelling an invite: success reports the list position, failure reports
 * the error message.
 */
package com.brivomex.imaster.exhibit.invite;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface CancelInviteView extends BaseListView<InvitePresenter> {

    void cancelInviteSuccess(int pos);

    void cancelInviteFailed(String errorMessage);
}
