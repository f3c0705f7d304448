/*
 * Butter Knife binding for InvitationEditActivity. The constructor looks up each required view by
 * id, stores it in the activity's fields and attaches debounced click handlers that forward to the
 * activity's methods. It also loads several resource strings into fields. The constructor needs
 * the layout already inflated, because each required lookup throws if its view is missing. unbind
 * reverses all of this and may run only once per binding.
 */
package com.brivomex.imaster.exhibit.invite.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class InvitationEditActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and also serves as the guard against unbinding twice.
     */
    private InvitationEditActivity target;

    /**
     * Views that get listeners are kept so that unbind can remove those listeners.
     */
    private View viewArllInviteEditPeple;
    private View viewTvInvitationEditTime;
    private View viewLlInvitationSendMessage;
    private View viewLlInvitationCallPhone;

    @UiThread
    public InvitationEditActivity_ViewBinding(final InvitationEditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names its field in the message, so a missing id reports which binding
        // failed.
        target.mTextCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_invitation_edit_company_name, "field 'mTextCompanyName'", TextView.class);
        target.mTextRecptionistName = Utils.findRequiredViewAsType(source, R.id.tv_invitation_edit_people, "field 'mTextRecptionistName'", TextView.class);
        target.mTextInviteTime = Utils.findRequiredViewAsType(source, R.id.tv_invitation_edit_time, "field 'mTextInviteTime'", TextView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_invitation_edit_name, "field 'mTextName'", TextView.class);
        // This id is bound both as a field here and as a click target below.
        target.arll_invite_edit_peple = Utils.findRequiredViewAsType(source, R.id.arll_invite_edit_peple, "field 'arll_invite_edit_peple'", AutoRelativeLayout.class);
        target.ll_invitation_call_phone = Utils.findRequiredViewAsType(source, R.id.ll_invitation_call_phone, "field 'll_invitation_call_phone'", AutoLinearLayout.class);
        target.mItvMsg = Utils.findRequiredViewAsType(source, R.id.itv_msg, "field 'mItvMsg'", TextView.class);
        target.mItvPhone = Utils.findRequiredViewAsType(source, R.id.itv_phone, "field 'mItvPhone'", TextView.class);
        target.sp_invite_edit_peple_line = Utils.findRequiredViewAsType(source, R.id.sp_invite_edit_peple_line, "field 'sp_invite_edit_peple_line'", View.class);
        // A separate required lookup is done for the click binding even though the field already
        // holds this view.
        view = Utils.findRequiredView(source, R.id.arll_invite_edit_peple, "method 'onReceptionistSelect'");
        viewArllInviteEditPeple = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReceptionistSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invitation_edit_time, "method 'onTimeSelect'");
        viewTvInvitationEditTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeSelect(p0);
            }
        });
        // Send-message and call-phone both go to onViewClicked, which receives the clicked view to
        // tell them apart.
        view = Utils.findRequiredView(source, R.id.ll_invitation_send_message, "method 'onViewClicked'");
        viewLlInvitationSendMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_invitation_call_phone is likewise both a field and a click target.
        view = Utils.findRequiredView(source, R.id.ll_invitation_call_phone, "method 'onViewClicked'");
        viewLlInvitationCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Resource strings are read once, at bind time, from the source view's context.
        target.mTipSelectTime = res.getString(R.string.reception_edit_select_people);
        target.mLabelSelectTime = res.getString(R.string.invite_edit_time);
        target.mTextInviteContent = res.getString(R.string.text_invitation_edit_content);
        target.mHandleSuccess = res.getString(R.string.toast_invitation_send_success);
        target.mLoading = res.getString(R.string.dialog_loding);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationEditActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.mTextCompanyName = null;
        target.mTextRecptionistName = null;
        target.mTextInviteTime = null;
        target.mTextName = null;
        target.arll_invite_edit_peple = null;
        target.ll_invitation_call_phone = null;
        target.mItvMsg = null;
        target.mItvPhone = null;
        target.sp_invite_edit_peple_line = null;
        // Removing the listeners drops the anonymous handlers' references to the activity.
        viewArllInviteEditPeple.setOnClickListener(null);
        viewArllInviteEditPeple = null;
        viewTvInvitationEditTime.setOnClickListener(null);
        viewTvInvitationEditTime = null;
        viewLlInvitationSendMessage.setOnClickListener(null);
        viewLlInvitationSendMessage = null;
        viewLlInvitationCallPhone.setOnClickListener(null);
        viewLlInvitationCallPhone = null;
    }
}
