/*
 * View side of the invite count flow, which receives the loaded count response, a failure message,
 * or a state code string passed on by the request callback.
 */
package com.brivomex.imaster.exhibit.invite;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.InviteCountResponse;

public interface InviteCountView extends BaseView<InviteCountPresenter> {

    void showInviteCount(InviteCountResponse inviteCountResponse);

    void showInviteCountFailed(String errorMessage);

    void showStateError(String code);

}
