/*
 * Binds invitation records to item_send_invite_unconfirmed rows with company, booth code, invite
 * time, a Glide logo and two buttons, consult and cancel. The constructor precomputes a half-dp
 * stroke width in pixels and the theme colour, and each bind repaints both buttons' outlines with
 * them. When currentSession, set through setCurrentSession, is true both buttons show and the row
 * is clickable; when false both are hidden and row clicks are off. Both button ids are registered
 * as child click targets.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.model.response.InviteListData;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class UnconfirmedAdapter extends BaseAutoQuickAdapter<InviteListData, BaseViewHolder> {

    private Context context;

    private String positionLabel;

    /**
     * Half a dp converted to pixels for the current screen by ClickUtils.dp2px.
     */
    private int strokeWidth;
    /**
     * Read once at construction, so a later theme change is not picked up by this adapter
     * instance.
     */
    private int strokeColor;

    private boolean currentSession = true;

    public UnconfirmedAdapter(Context context, @Nullable List<InviteListData> data) {
        super(R.layout.item_send_invite_unconfirmed, data);
        this.context = context;
        strokeWidth = ClickUtils.dp2px(this.context, 0.5f);
        strokeColor = ThemeUtils.getThemeColor();
        positionLabel = this.context.getResources().getString(R.string.exhibitor_item_position);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListData item) {
        TextView adviseText = helper.getView(R.id.tv_invite_advisory);
        TextView cancelText = helper.getView(R.id.tv_invite_cancel);

        // The stroke is changed only when the background is a GradientDrawable, as a shape
        // resource inflates to; any other background, or none, is left as is.
        Drawable backgroundDrawable = adviseText.getBackground();
        if (backgroundDrawable != null && backgroundDrawable instanceof GradientDrawable) {
            ((GradientDrawable) backgroundDrawable).setStroke(strokeWidth, strokeColor);
        }

        Drawable backgroundDrawable2 = cancelText.getBackground();
        if (backgroundDrawable2 != null && backgroundDrawable2 instanceof GradientDrawable) {
            ((GradientDrawable) backgroundDrawable2).setStroke(strokeWidth, strokeColor);
        }

        // Both buttons and the row's clickability are set in each branch so a recycled holder
        // never keeps another row's state.
        if (currentSession) {
            adviseText.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.VISIBLE);

            View itemView = helper.itemView;
            if (itemView != null) {
                itemView.setClickable(true);
            }
        } else {
            adviseText.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);

            View itemView = helper.itemView;
            if (itemView != null) {
                itemView.setClickable(false);
            }
        }

        // Both child ids are registered, so one item-child listener receives consult and cancel
        // taps and tells them apart by view id.
        helper.setText(R.id.tv_invite_company, item.getActor())
                .setText(R.id.tv_exh_no, positionLabel + ":" + item.getBthCode())
                .setText(R.id.tv_invite_time, DateUtils.formatInviteDate(item.getInviteTime()))
                .addOnClickListener(R.id.tv_invite_advisory)
                .addOnClickListener(R.id.tv_invite_cancel);

        // The same icon serves as placeholder during the load and as the image if it fails.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(item.getLogo());
        requestBuilder.placeholder(R.drawable.mrtx_icon);
        requestBuilder.error(R.drawable.mrtx_icon);


        ImageView userAvatar = helper.getView(R.id.iv_company_logo);

        requestBuilder.into(userAvatar);


    }

    public void setCurrentSession(boolean currentSession) {
        this.currentSession = currentSession;
    }
}
