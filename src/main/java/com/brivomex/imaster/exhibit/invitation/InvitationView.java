/*
 * Result callbacks for sending an invitation: a failure with its message, or success.
 */
package com.brivomex.imaster.exhibit.invitation;

import com.brivomex.imaster.baselib.base.BaseView;

public interface InvitationView extends BaseView<InvitationPresenter> {

    void onInviteFailed(String msg);

    void onInviteSuccess();
}
