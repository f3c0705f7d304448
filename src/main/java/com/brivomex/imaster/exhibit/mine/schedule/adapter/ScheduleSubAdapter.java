/*
 * Binds an invitation entry to one text line whose format depends on whether the stored user is
 * the invitation's subject, and passes completion-button taps to the item-child click listener.
 */
package com.brivomex.imaster.exhibit.mine.schedule.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.response.ScheduleListSubData;
import com.brivomex.imaster.jingdong.R;

public class ScheduleSubAdapter extends BaseQuickAdapter<ScheduleListSubData, BaseViewHolder> {

    private String tipOne;
    private String tipTwo;


    @Override
    protected void convert(BaseViewHolder helper, ScheduleListSubData item) {
        UserInfoNew unique = (UserInfoNew) GreenDaoManager.getInstance().getSession().getUserInfoNewDao()
                .queryBuilder().build().unique();
        String userid = unique.getUserAccountId();
        String subjectId = item.getInviteSubjectId();
        // The choice runs opposite to ScheduleAdapter's: tipOne when the user is the subject and
        // tipTwo otherwise, each formatted with the actor only.
        if (TextUtils.equals(userid, subjectId)) {
            helper.setText(R.id.tv_schedule_company, String.format(tipOne, item.getActor()));
        } else {
            helper.setText(R.id.tv_schedule_company, String.format(tipTwo, item.getActor()));
        }
        helper.addOnClickListener(R.id.tv_complete);

    }

    /**
     * Passes layout resource id 0 to the base adapter.
     */
    protected ScheduleSubAdapter() {
        super(0);
    }
}
