/*
 * Binds invitation records to item_invite_rejected rows, showing company, booth code with the
 * position label, invite time, a refusal sentence built from a format resource and a Glide-loaded
 * logo. The consult button and row clickability follow currentSession, which the owner sets
 * through setCurrentSession. Consult taps are registered as child clicks for the owner's
 * item-child listener.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.InviteListData;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class RejectedAdapter extends BaseAutoQuickAdapter<InviteListData, BaseViewHolder> {

    private String positionLabel;
    /**
     * Filled with actor, receptionist and verify content, in that order, so the resource's
     * placeholders must take three string arguments in that sequence.
     */
    private String refuseDetailFormat;
    /**
     * Has no initializer, so it starts false: rows hide the consult button and are not clickable
     * until setCurrentSession(true) is called.
     */
    private boolean currentSession;

    public RejectedAdapter(Context context, @Nullable List<InviteListData> data) {
        super(R.layout.item_invite_rejected, data);
        positionLabel = context.getResources().getString(R.string.exhibitor_item_position);
        refuseDetailFormat = context.getResources().getString(R.string.mine_invite_manage_refuse_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListData item) {
        TextView adviseText = helper.getView(R.id.tv_invite_advisory);


        // Each branch resets both visibility and clickability, since a recycled holder keeps
        // whatever the previous row set.
        if (currentSession) {
            adviseText.setVisibility(View.VISIBLE);

            View itemView = helper.itemView;
            if (itemView != null) {
                itemView.setClickable(true);
            }
        } else {

            adviseText.setVisibility(View.GONE);

            View itemView = helper.itemView;
            if (itemView != null) {
                itemView.setClickable(false);
            }
        }



        helper.setText(R.id.tv_invite_company, item.getActor())
                .setText(R.id.tv_exh_no, positionLabel + ":" + item.getBthCode())
                .setText(R.id.tv_invite_time, DateUtils.formatInviteDate(item.getInviteTime()))
                .setText(R.id.tv_invite_reason, String.format(refuseDetailFormat, item.getActor(), item.getReceptionist(), item.getVerifyContent()))
                .addOnClickListener(R.id.tv_invite_advisory);

        // Uses mContext inherited from BaseQuickAdapter, because the constructor's context is not
        // kept in a field here.
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getLogo());
        requestBuilder.placeholder(R.drawable.mrtx_icon);
        requestBuilder.error(R.drawable.mrtx_icon);


        ImageView userAvatar = helper.getView(R.id.iv_company_logo);

        requestBuilder.into(userAvatar);


    }

    public void setCurrentSession(boolean currentSession) {
        this.currentSession = currentSession;
    }
}
