/*
 * Runs the email-and-password login screen and hands the outcome to a presenter and to the host
 * activity. onCreateView inflates and binds the layout, then initTermsText themes the views, hides
 * the password and prefills the saved email. onActivityCreated creates the presenter that btn_next
 * later calls. A btn_next tap validates the input in a fixed order, hashes the password, opens a
 * progress dialog and calls loginWithEmail. The presenter answers through loginSuccess,
 * loginFailed or loginTimeOut. On success the saved email and password are stored, then either an
 * email code is sent and verification opened, or the response is passed to a LoginResponseListener
 * host.
 */
package com.brivomex.imaster.exhibit.account.view.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.EditTextWatcher;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.PasswordHashUtils;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.baselib.utils.RegexValidator;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.account.view.activity.RetrievePasswordActivity;
import com.brivomex.imaster.exhibit.account.view.activity.TermsWebViewActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VerifyCodeActivity;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.login.EmailLoginPresenter;
import com.brivomex.imaster.exhibit.login.EmailLoginView;
import com.brivomex.imaster.exhibit.callback.ErrorListener;
import com.brivomex.imaster.exhibit.callback.LoginResponseListener;
import com.brivomex.imaster.exhibit.account.EmailLoginPresenterImpl;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.ErrorHintView;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.exhibit.utils.DensityUtils;

import java.security.NoSuchAlgorithmException;

/**
 * Serves as the presenter's view, and as an input-check listener whose onTextEmptyChange recolors
 * the next button.
 */
public class LoginEnFragment extends EFBaseFragment implements EmailLoginView, EditTextWatcher.InputCheckListener {

    @BindView(R.id.error_hint)
    ErrorHintView mErrorHint;
    @BindView(R.id.edit_phonenum)
    EFPublicEditText mEmail;
    @BindView(R.id.edit_password)
    EFPublicEditText mInputPassword;
    @BindView(R.id.cb_terms)
    IconFontTextView cbTerms;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.iv_look_password)
    IconFontTextView ivLookPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_login_en_service_phone)
    IconFontTextView mTextServicePhone;
    /**
     * True while the password shows as plain text; it starts false to match the
     * PasswordTransformationMethod set in initTermsText.
     */
    private boolean passwordIsLook = false;
    /**
     * Terms acceptance flag, flipped by the cbTerms icon; btn_next refuses to log in while it is
     * false.
     */
    private boolean isChecked;
    private EmailLoginPresenter mPresenter;
    Unbinder unbinder;
    /**
     * Overwritten with the trimmed password on every onViewClicked call, replaced by its hash just
     * before login, and saved as is by loginSuccess.
     */
    private String inputPassword;


    /**
     * These string fields are filled by the binding when onCreateView binds the view, so they are
     * empty until then.
     */
    @BindString(R.string.login_email_format_error)
    String mTipEmailFormatError;
    @BindString(R.string.hint_input_email)
    String mTipEmailEmpty;
    @BindString(R.string.login_tip_password_len_incorrect)
    String mTipPasswordIncorrect;
    @BindString(R.string.hint_input_password)
    String mTipPasswordEmpty;
    @BindString(R.string.toast_login_login_failed)
    String mLoginFailed;
    @BindString(R.string.dialog_login)
    String mDialogLogin;


    @Override
    public void initData() {
    }


    public void setPresenter(EmailLoginPresenter presenter) {

    }

    /**
     * Runs from onActivityCreated, so mPresenter is set only after the view is created and bound.
     */
    private void initPresenter() {
        mPresenter = new EmailLoginPresenterImpl(this);
    }

    /**
     * Besides the agreement text, this themes the service link, next button and eye icon, masks
     * the password and prefills the last saved login email.
     */
    private void initTermsText() {
        mTextServicePhone.setTextColor(ThemeUtils.getThemeColor());
        btnNext.setBackground(ThemeUtils.getThemeRoundDrawable(App.getInstance(), DensityUtils.dp2px(App.getInstance(), 5.0F)));
        ivLookPassword.setTextColor(ThemeUtils.getThemeColor());
        mInputPassword.getContentEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEmail.getContentEditText().setText(SharePreferHelper.getUserLoginEmail());
        String str1 = getString(R.string.text_agreement_front);
        String str2 = getString(R.string.text_agreement_back);
        String str3 = getString(R.string.text_agreement_user);
        // The three strings are joined and the spans are placed by length: if str1 has 10 chars,
        // str2 8 and str3 6, the privacy span covers 10 to 18, the agreement span 18 to 24, and
        // str1 stays plain.
        SpannableString spanText = new SpannableString(str1 + str2 + str3);
        //隐私
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), TermsWebViewActivity.class);
                intent.putExtra("pageId", "LoginEnFragment");
                intent.putExtra("loginPageUrlType", "Privacy_Policy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws link text in the theme color without the default underline.
                ds.setColor(ThemeUtils.getThemeColor());
                ds.setUnderlineText(false);
            }
        };
        //条款
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), TermsWebViewActivity.class);
                intent.putExtra("pageId", "LoginEnFragment");
                intent.putExtra("loginPageUrlType", "User_Agreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ThemeUtils.getThemeColor());
                ds.setUnderlineText(false);
            }
        };
        spanText.setSpan(clickableSpan, str1.length(), (str1 + str2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(clickableSpan2, (str1 + str2).length(), (str1 + str2 + str3).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the spans would not reach their onClick handlers.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(new SpannedString(spanText));

        //初始化条款按钮的图标
        cbTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isChecked and swaps the icon-font glyph: theme-colored check when
                // accepted, gray empty box when not.
                isChecked = !isChecked;
                if (isChecked) {
                    cbTerms.setTextColor(ThemeUtils.getThemeColor());
                    cbTerms.setText(getString(R.string.icon_button_correct_number));
                } else {
                    cbTerms.setTextColor(ContextCompat.getColor(getContext(), R.color.color9BA2AC));
                    cbTerms.setText(getString(R.string.icon_check_box_normal));
                }
            }
        });
    }

    /**
     * Closes the progress dialog and replaces the callback's ERROR_MESSAGE sentinel with the
     * localized generic failure text; any other message is shown unchanged. The email-code error
     * path reuses this.
     */
    @Override
    public void loginFailed(String message) {
        stopProgressDialog();
        if (!TextUtils.equals(EFCallback.ERROR_MESSAGE, message)) {
            showToast(message);
        } else {
            showToast(mLoginFailed);
        }
    }

    @Override
    public void loginSuccess(BaseResponse<LoginResponse> response) {
        // Success needs a non-null response whose isSuccess is true; otherwise the server message
        // is shown, or the generic failure text if the response is null.
        if (response != null && response.isSuccess()) {
            LoginResponse loginResponse = response.getData();
            ExhibitUserInfoUtils.applyLoginResponse(loginResponse);
            LogUtils.log("UserInfop--" + loginResponse);
            // Stores the trimmed email for the next prefill and the password value prepared by the
            // btn_next handler.
            SharePreferHelper.saveUserLoginEmail(mEmail.getContentEditText().getText().toString().trim());
            SharePreferHelper.putUserPassword(inputPassword);

            // The email-verification requirement is read from the temporary user info held by
            // UserTemHelper, not from loginResponse itself.
            boolean requiredValidateEmail = UserTemHelper.getInstance().getTemUserInfo().getRequiredValidateEmail();
            if (requiredValidateEmail) {
                // The progress dialog stays open while the code is sent; onError closes it through
                // loginFailed, and onRetry closes it and opens VerifyCodeActivity with pageId
                // loginIdle.
                AppConfigManager.sendEmailCode(mContext, SharePreferHelper.getUserLoginEmail(), new ErrorListener() {
                    @Override
                    public void onError(String error) {
                        loginFailed(error);
                    }

                    @Override
                    public void onRetry() {
                        stopProgressDialog();
                        Intent intent = new Intent(mContext, VerifyCodeActivity.class);
                        intent.putExtra("pageId", "loginIdle");
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // The host activity gets the LoginResponse only when mContext implements
                // LoginResponseListener.
                if ((mContext != null) && (mContext instanceof LoginResponseListener)) {
                    stopProgressDialog();
                    ((LoginResponseListener) mContext).onLoginResponse(loginResponse);
                }
            }

        } else {
            stopProgressDialog();
            String error = response != null ? response.getMessage() : mLoginFailed;
            showToast(error);
        }
    }

    /**
     * A timeout closes the dialog and shows the generic login failure text.
     */
    @Override
    public void loginTimeOut() {
        stopProgressDialog();
        showToast(mLoginFailed);
    }

    /**
     * Ignores data and shows a fixed toast.
     */
    public void netError(String data) {
        Toast.makeText(getActivity(), R.string.toast_nouse, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View viewRoot = inflater.inflate(R.layout.fragment_login_en_layout, container, false);
        // Binding must come before initTermsText, which reads the bound views and strings.
        unbinder = ButterKnife.bind(this, viewRoot);
        initTermsText();
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields; calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.iv_look_password, R.id.tv_forgot_password, R.id.btn_next, R.id.tv_login_to_phone})
    public void onViewClicked(View view) {
        // Both fields are read on every click, including the eye toggle, so inputPassword is
        // refreshed even when no login follows.
        String email = mEmail.getContentEditText().getText().toString().trim();
        inputPassword = mInputPassword.getContentEditText().getText().toString().trim();
        switch (view.getId()) {
            // HideReturnsTransformationMethod shows the typed characters;
            // PasswordTransformationMethod masks them again, with the eye glyph switched to match.
            case R.id.iv_look_password:
                if (!passwordIsLook) {
                    ivLookPassword.setText(R.string.icon_login_en_open_eye);
                    passwordIsLook = true;
                    mInputPassword.getContentEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivLookPassword.setText(R.string.icon_login_en_close_eye);
                    passwordIsLook = false;
                    mInputPassword.getContentEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_next:
                // Checks run in order and stop at the first failure with a toast. A malformed
                // email such as "abc" clears the email field, and a 5-character password such as
                // "12345" is under 6 and clears the password field.
                if (TextUtils.isEmpty(email)) {
                    showToast(mTipEmailEmpty);
                    return;
                }
                if (!RegexValidator.getInstance().isEmail(email)) {
                    showToast(mTipEmailFormatError);
                    mEmail.getContentEditText().setText("");
                    return;
                }
                if (TextUtils.isEmpty(inputPassword)) {
                    showToast(mTipPasswordEmpty);
                    return;
                }
                if (inputPassword.length() < 6) {
                    showToast(mTipPasswordIncorrect);
                    mInputPassword.getContentEditText().setText("");
                    return;
                }
                if (!isChecked) {
                    showToast(getString(R.string.hint_read_privacy_agreement));
                    return;
                }
                // Replaces the typed password with its hash before it reaches the presenter.
                try {
                    inputPassword = PasswordHashUtils.hash(inputPassword);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                // Opened here and closed by loginFailed, loginTimeOut or the loginSuccess paths.
                startProgressDialog(mDialogLogin);
                mPresenter.loginWithEmail(email, inputPassword);
                break;
            case R.id.tv_forgot_password:
                // Passes the current email text, possibly empty, to the password-recovery screen.
                Intent intent = new Intent(getActivity(), RetrievePasswordActivity.class);
                intent.putExtra("email", email);
                startActivity(intent);
                break;
            case R.id.tv_login_to_phone:
                // Records page 1 as the selected page, then sends the broadcast action
                // com.app.language.change.
                SharePreferHelper.setSelectPage(1);
                BroadcastHelper.getInstance().sendBroadcast(mContext, "com.app.language.change");
                break;
        }
    }

    /**
     * The saved service contact chooses the channel: an empty value or one without '@', such as
     * "4001234567", goes to the dial path behind the CALL_PHONE request (code 100). A value such
     * as "help@host" opens a mail composer instead.
     */
    @OnClick(R.id.tv_login_en_service_phone)
    public void onServicePhone(View view) {
        // Kept in a final one-element array so the permission callback can read it.
        final String[] contacts = {SharePreferHelper.getServiceMobile()};
        if (TextUtils.isEmpty(contacts[0]) || !contacts[0].contains("@")) {
            PermissionUtils.requestPermissions((Activity) mContext, 100, new String[]{android.Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    // An empty contact reaches this path too, so after permission is granted
                    // nothing is dialed.
                    if (TextUtils.isEmpty(contacts[0])) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + contacts[0]);
                    intent.setData(data);
                    // ACTION_DIAL throws ActivityNotFoundException when no app handles it; the
                    // trace is printed and the tap does nothing.
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionDenied() {

                }
            });
        } else {
            // Any failure to start the mail composer, including no matching app, is caught and
            // only printed.
            try {
                Uri uri = Uri.parse("mailto: " + contacts[0]);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A filled state gives the button a solid theme color with white text; an empty state restores
     * the gray rounded drawable and the title color.
     */
    @Override
    public void onTextEmptyChange(boolean isFill) {
        if (isFill) {
            btnNext.setBackgroundColor(ThemeUtils.getThemeColor());
            btnNext.setTextColor(getResources().getColor(com.lzy.imagepicker.R.color.white));
        } else {
            btnNext.setBackground(getResources().getDrawable(R.drawable.shape_rect_gray_bg));
            btnNext.setTextColor(getResources().getColor(R.color.title_color));
        }
    }

}
