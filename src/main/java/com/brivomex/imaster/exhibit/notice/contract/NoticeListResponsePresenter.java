/*
 * Presenter contract that loads a notice list for a given type string.
 */
package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface NoticeListResponsePresenter extends Presenter {
    void loadNoticeList(String type);
}
