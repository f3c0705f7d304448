/*
 * Binds each invitation entry to a row showing the invitation text and the receptionist, styled by
 * whether the invitation is already done. Every bind reads the stored user from the greenDAO
 * session to choose between two tip formats. Taps on the completion button go to the item-child
 * click listener that the owning screen registers.
 */
package com.brivomex.imaster.exhibit.mine.schedule.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.response.ScheduleListSubData;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleListSubData, BaseViewHolder> {

    /**
     * Format strings loaded once in the constructor; each is filled with the actor and the
     * getBthCode value.
     */
    private String tipOne;
    private String tipTwo;


    public ScheduleAdapter(Context context, @Nullable List<ScheduleListSubData> data) {
        super(R.layout.item_invite_schedule_sub, data);
        tipOne = context.getResources().getString(R.string.schedule_invitation_tip_one);
        tipTwo = context.getResources().getString(R.string.schedule_invitation_tip_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleListSubData item) {
        // unique() yields the single stored user row, which is dereferenced directly, so a user
        // must be stored before the list binds.
        UserInfoNew unique = (UserInfoNew) GreenDaoManager.getInstance().getSession().getUserInfoNewDao()
                .queryBuilder().build().unique();
        String userid = unique.getUserAccountId();
        String subjectId = item.getInviteSubjectId();

        // Both branches set colour and visibility because rows are recycled: done entries get grey
        // text and the check icon, open ones get dark text and the completion button.
        if (item.getInviteState()) {
            helper.setTextColor(R.id.tv_schedule_company, Color.parseColor("#969696"))
                    .setTextColor(R.id.tv_invite_receiver, Color.parseColor("#969696"));
            helper.setVisible(R.id.tv_complete, false);
            helper.setVisible(R.id.iv_complete, true);
        }else {
            helper.setTextColor(R.id.tv_schedule_company, Color.parseColor("#424242"))
                    .setTextColor(R.id.tv_invite_receiver, Color.parseColor("#424242"));
            helper.setVisible(R.id.tv_complete, true);
            helper.setVisible(R.id.iv_complete, false);
        }

        // tipTwo is used when the signed-in account is the invitation's subject and tipOne
        // otherwise; TextUtils.equals also counts two nulls as equal.
        if (TextUtils.equals(userid, subjectId)) {
            helper.setText(R.id.tv_schedule_company, String.format(tipTwo, item.getActor(), item.getBthCode()));
        } else {
            helper.setText(R.id.tv_schedule_company, String.format(tipOne, item.getActor(), item.getBthCode()));
        }

        helper.setText(R.id.tv_invite_receiver, item.getReceptionist());
        // Registers the button so its taps reach the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_complete);

    }
}
