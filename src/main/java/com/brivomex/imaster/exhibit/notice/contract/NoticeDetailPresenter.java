/*
 * Presenter contract for loading a notice's detail and for accepting or refusing an invite.
 */
package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface NoticeDetailPresenter extends Presenter {
    void loadNoticeDetail(String id);
    void handleInvite(String id, boolean agree);
}
