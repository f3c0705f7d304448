/*
 * Binds VerifyCodeActivity's four views and three strings, and sends clicks on the resend text to
 * its no-argument onViewClicked(). Only the resend view is kept, because it alone gets a listener
 * that unbind() must remove. unbind() then clears the four view fields and throws if it is called
 * a second time.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.widget.verifycodeview.VerifyCodeView;
import com.brivomex.imaster.jingdong.R;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
    private VerifyCodeActivity target;

    private View resendView;

    @UiThread
    public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mSendEmailView = Utils.findRequiredViewAsType(source, R.id.send_email, "field 'mSendEmailView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mResendButton' and method 'onViewClicked'");
        target.mResendButton = Utils.castView(view, R.id.tv_resend, "field 'mResendButton'", TextView.class);
        resendView = view;
        // This debouncing listener drops a repeat click that arrives before the earlier one was
        // handled, in addition to the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
        target.mTipsView = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsView'", TextView.class);

        // mTitle is set here, which is why the activity calls initToolbar only after binding.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mResendContent = res.getString(R.string.text_resend);
        target.mLoading = res.getString(R.string.dialog_loding);
        target.mTitle = res.getString(R.string.verify_email_code_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSendEmailView = null;
        target.mResendButton = null;
        target.mVerifyCodeView = null;
        target.mTipsView = null;

        resendView.setOnClickListener(null);
        resendView = null;
    }
}
