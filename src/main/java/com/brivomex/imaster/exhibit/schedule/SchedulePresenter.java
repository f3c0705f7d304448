/*
 * Contract for loading a page of schedules by date and receptionist, and for marking an invite.
 */
package com.brivomex.imaster.exhibit.schedule;

import com.brivomex.imaster.baselib.base.Presenter;

public interface SchedulePresenter extends Presenter {
    void loadSchedules(String date, String receptionist, int page, int size);

    void updateInviteState(String scheduleID, int position);
}
