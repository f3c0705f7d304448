/*
 * Connects LoginEnFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches debouncing click listeners that forward to
 * onViewClicked or onServicePhone. It also loads the fragment's tip and dialog strings from
 * resources. unbind reverses this: it nulls the fragment's view fields, detaches every listener it
 * set and forgets the fragment. It throws if called again.
 */
package com.brivomex.imaster.exhibit.account.view.fragment;

import android.content.Context;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.ErrorHintView;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;

public class LoginEnFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private LoginEnFragment target;

    /**
     * Each clicked view is kept here so unbind can detach its listener. The forgot-password and
     * switch-to-phone views have no field in the fragment at all.
     */
    private View loginToPhoneView;
    private View nextButtonView;
    private View forgotPasswordView;
    private View lookPasswordView;
    private View servicePhoneView;

    @UiThread
    public LoginEnFragment_ViewBinding(final LoginEnFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name is used in that error message.
        target.mErrorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'mErrorHint'", ErrorHintView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.edit_phonenum, "field 'mEmail'", EFPublicEditText.class);
        target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mInputPassword'", EFPublicEditText.class);
        target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", IconFontTextView.class);
        target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
        // This view is both stored in ivLookPassword and given a click listener, so it is looked
        // up once and cast separately.
        view = Utils.findRequiredView(source, R.id.iv_look_password, "field 'ivLookPassword' and method 'onViewClicked'");
        target.ivLookPassword = Utils.castView(view, R.id.iv_look_password, "field 'ivLookPassword'", IconFontTextView.class);
        lookPasswordView = view;
        // The debouncing listener ignores rapid repeat taps, so, for example, a double tap on
        // btn_next does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_en_service_phone, "field 'mTextServicePhone' and method 'onServicePhone'");
        target.mTextServicePhone = Utils.castView(view, R.id.tv_login_en_service_phone, "field 'mTextServicePhone'", IconFontTextView.class);
        servicePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServicePhone(v);
            }
        });
        // Click-only binding: nothing is stored on the fragment, only the local view reference for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onViewClicked'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_to_phone, "method 'onViewClicked'");
        loginToPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The strings come from the layout's context resources, so the fields hold that context's
        // localized text.
        Context context = source.getContext();
        target.mTipEmailFormatError = context.getResources().getString(R.string.login_email_format_error);
        target.mTipEmailEmpty = context.getResources().getString(R.string.hint_input_email);
        target.mLoginFailed = context.getResources().getString(R.string.toast_login_login_failed);
        target.mDialogLogin = context.getResources().getString(R.string.dialog_login);
        target.mTipPasswordIncorrect = context.getResources().getString(R.string.login_tip_password_len_incorrect);
        target.mTipPasswordEmpty = context.getResources().getString(R.string.hint_input_password);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginEnFragment target = this.target;
        // A second unbind fails fast instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the string fields and the fragment's other state keep
        // their values.
        target.mErrorHint = null;
        target.mEmail = null;
        target.mInputPassword = null;
        target.cbTerms = null;
        target.tvTerms = null;
        target.ivLookPassword = null;
        target.btnNext = null;
        target.mTextServicePhone = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer point back to it.
        lookPasswordView.setOnClickListener(null);
        lookPasswordView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        servicePhoneView.setOnClickListener(null);
        servicePhoneView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        loginToPhoneView.setOnClickListener(null);
        loginToPhoneView = null;
    }
}
