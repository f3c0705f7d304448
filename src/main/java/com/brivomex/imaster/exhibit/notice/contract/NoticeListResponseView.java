/*
 * View callbacks for a notice list load; both carry the refresh flag, one with the error text, one
 * with the response.
 */
package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.NoticeListResponse;

public interface NoticeListResponseView extends BaseView<NoticeListResponsePresenter> {
    void onLoadListDataFailed(boolean refresh, String error);

    void onLoadListDataSuccess(boolean refresh, NoticeListResponse response);
}
