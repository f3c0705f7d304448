/*
 * View callbacks a meeting-item presenter drives: one shows the loaded item, the other shows an
 * error message string.
 */
package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;

public interface MeetingItemView extends BaseView<MeetingItemPresenter> {
    void showMeetingItem(MeetingResponse.DataListBean.ListDayBean.ListBean itemBean);

    void showMeetingError(String s);
}
