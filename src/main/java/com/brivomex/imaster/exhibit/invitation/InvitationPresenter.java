package com.brivomex.imaster.exhibit.invitation;

import com.brivomex.imaster.baselib.base.Presenter;

public interface InvitationPresenter extends Presenter {

    /**
     * 发送邀约
     *
     * @param invitedId 被邀约人id (观众邀约时为接待人员id)
     * @param inviteTime 邀约日期 yyyy-MM-dd (未选时为空)
     */
    void sendInvitation(String invitedId, String inviteTime);

    void destroy();
}
