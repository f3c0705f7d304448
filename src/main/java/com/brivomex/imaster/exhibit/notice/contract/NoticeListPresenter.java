/*
 * Presenter contract for loading notice list data with a refresh flag, and for cancelling the
 * request.
 */
package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface NoticeListPresenter extends Presenter {
    void loadListData(int pageNo, boolean refresh);
    void cancelRequest();
}
