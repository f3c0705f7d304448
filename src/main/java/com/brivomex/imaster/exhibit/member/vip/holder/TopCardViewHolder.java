/*
 * Fills the membership card from a VipHeadBean: exhibitor name, membership name, expiry date and a
 * logo loaded with Glide. The upgrade button forwards its own label text to the listener as the
 * action.
 */
package com.brivomex.imaster.exhibit.member.vip.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.exhibit.member.vip.listener.VipActionListener;
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipHeadBean;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

/**
 * 会员卡片：展商、会员等级与有效期，升级按钮
 */
public class TopCardViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvName;
    private final TextView tvMembership;
    private final TextView tvDate;
    private final TextView tvUpgrade;
    private final ImageView ivLogo;

    public TopCardViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_vip_exhibitor_name);
        tvMembership = itemView.findViewById(R.id.tv_vip_membership_name);
        tvDate = itemView.findViewById(R.id.tv_vip_date);
        tvUpgrade = itemView.findViewById(R.id.tv_vip_upgrade);
        ivLogo = itemView.findViewById(R.id.iv_vip_logo);
    }

    public void bind(Object item, VipActionListener listener) {
        // Items of another type are ignored and the card keeps its previous contents.
        if (!(item instanceof VipHeadBean)) {
            return;
        }
        VipHeadBean bean = (VipHeadBean) item;
        tvName.setText(bean.getExhibitorName());
        tvMembership.setText(bean.getMembershipName());
        // A null or empty end time leaves the date blank. Otherwise the string must parse as a
        // long, which DateUtils.formatInviteDate formats and which is appended after the expiry
        // label.
        String end = bean.getPackageEndTime();
        tvDate.setText(end == null || end.isEmpty() ? "" : itemView.getContext().getString(R.string.mine_vip_text_date_of_expiry)
                + DateUtils.formatInviteDate(Long.valueOf(end)));
        Glide.with(itemView.getContext()).load(bean.getLogoImage()).into(ivLogo);
        // The action is the button's text read at click time, so the listener receives whatever
        // label is currently shown.
        tvUpgrade.setOnClickListener(v -> listener.onAction(tvUpgrade.getText().toString()));
    }
}
