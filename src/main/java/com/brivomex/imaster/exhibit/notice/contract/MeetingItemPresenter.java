/*
 * Presenter contract for loading one meeting item by id and cancelling that load.
 */
package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface MeetingItemPresenter extends Presenter {
    void loadMeetingItem(String id);
    void cancelRequest();
}
