/*
 * Contract for sending an invitation by id and releasing the view when done.
 */
package com.brivomex.imaster.exhibit.invitation;

import com.brivomex.imaster.baselib.base.Presenter;

public interface InvitationPresenter extends Presenter {

    /**
     * 发送邀约
     *
     * @param invitedId 被邀约人id (观众邀约时为接待人员id)
     */
    void sendInvitation(String invitedId);

    void destroy();
}
