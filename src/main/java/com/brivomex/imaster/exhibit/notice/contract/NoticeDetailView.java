/*
 * View callbacks for the notice detail screen: load failure, the loaded detail, and the success or
 * error outcome of handling an invite.
 */
package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;

public interface NoticeDetailView extends BaseView<NoticeDetailPresenter> {
    void onLoadNoticeFailed(String error);

    void showNoticeDetail(NoticeDetailResponse response);

    void showHandleSuccess();
    void showHandleError(String error);
}
