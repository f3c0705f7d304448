/*
 * View callbacks for the notice list; success delivers a list of NoticeListData, and both
 * callbacks pass whether the result answers a refresh.
 */
package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;

import java.util.List;

public interface NoticeListView extends BaseView<NoticeListPresenter> {
    void onLoadListDataFailed(boolean refresh, String error);

    void onLoadListDataSuccess(boolean refresh, List<NoticeListData> response);
}
