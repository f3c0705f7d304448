/*
 * Fills NotifyInviteDetailActivity's annotated view and string fields and clears the view fields
 * on unbind. The constructor fails through findRequiredViewAsType if a required view is absent
 * from the layout. Strings are read from the source view's context resources. Only the view fields
 * are cleared; the strings keep their values.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;

public class NotifyInviteDetailActivity_ViewBinding implements Unbinder {
    private NotifyInviteDetailActivity target;

    @UiThread
    public NotifyInviteDetailActivity_ViewBinding(NotifyInviteDetailActivity target, View source) {
        this.target = target;

        target.mTextContent = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_content, "field 'mTextContent'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_time, "field 'mTextTime'", TextView.class);
        target.mFrameStatus = Utils.findRequiredViewAsType(source, R.id.fl_notice_invite_status, "field 'mFrameStatus'", AutoFrameLayout.class);
        // Strings are resolved once at bind time from the layout's context.
        Resources res = source.getContext().getResources();
        target.mStrConfirmed = res.getString(R.string.notify_todo_detail_had_confirmed);
        target.mStrDeclined = res.getString(R.string.notify_todo_detail_had_declined);
        target.mStrLoading = res.getString(R.string.dialog_loding);
        target.mTitleName = res.getString(R.string.notify_detail_title);
        target.mTipHandleSuccess = res.getString(com.lzy.imagepicker.R.string.base_handle_success);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyInviteDetailActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextContent = null;
        target.mTextTime = null;
        target.mFrameStatus = null;
    }
}
