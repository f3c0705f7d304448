/*
 * Drives a phone-number login screen. The user types a mobile number, a picture code and an SMS
 * code and ticks the terms box. The fragment passes these to a LoginPresenter, which reports back
 * through the LoginView callbacks implemented here. onCreateView binds the views with ButterKnife,
 * restores the saved mobile and starts SMS auto-fill; onActivityCreated then sets the presenter
 * and the input watcher. A successful SMS request starts a 60-second countdown that locks the code
 * button and the phone field, and login results show a toast, reset the picture code, or store
 * user data and notify mContext.
 */
package com.brivomex.imaster.exhibit.account.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.EditTextWatcher;
import com.brivomex.imaster.baselib.utils.FragmentUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.account.view.activity.AreaCodeActivity;
import com.brivomex.imaster.exhibit.account.view.activity.TermsWebViewActivity;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.login.LoginPresenter;
import com.brivomex.imaster.exhibit.login.LoginView;
import com.brivomex.imaster.exhibit.callback.LoginResponseListener;
import com.brivomex.imaster.exhibit.account.LoginPresenterImpl;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.sms.AutoVerifyCodeConfig;
import com.brivomex.imaster.exhibit.sms.SmsAutoVerifier;
import com.brivomex.imaster.exhibit.sms.listener.SmsResultListener;
import com.brivomex.imaster.exhibit.sms.listener.SmsVerifyListener;
import com.brivomex.imaster.exhibit.utils.BitmapUtils;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastUtils;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.ErrorHintView;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.exhibit.widget.edit.EditPatternPhone;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.exhibit.utils.DensityUtils;

/**
 * Description : 登录 - 国内（手机号验证码）
 */
public class LoginCnFragment extends EFBaseFragment implements LoginView, EditTextWatcher.InputCheckListener {

    @BindView(R.id.error_hint)
    ErrorHintView error_hint;
    @BindView(R.id.edit_phonenum)
    EFPublicEditText editPhonenum;
    @BindView(R.id.et_graphics_verify)
    EFPublicEditText etGraphicsVerify;
    @BindView(R.id.iv_graphics_verify)
    ImageView ivGraphicsVerify;
    @BindView(R.id.edit_code)
    EFPublicEditText editCode;
    @BindView(R.id.cb_terms)
    IconFontTextView cbTerms;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.iv_reset)
    IconFontTextView mTextVerifyImgRefresh;
    @BindView(R.id.tv_selected_area)
    TextView mSelectedArea;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_login_cn_service_phone)
    TextView mTextServicePhone;
    /**
     * Terms-box state, false on creation and flipped only by the cbTerms click listener; btn_next
     * refuses to log in while it is false.
     */
    boolean isChecked;

    /**
     * Used when starting AreaCodeActivity; onActivityResult reads the returned extras only when
     * this code and RESULT_OK both match.
     */
    public static final int AREA_REQUEST_CODE = 100;
    Unbinder unbinder;
    private LoginPresenter mPresenter;
    /**
     * Created in initView with 60 s total and 1 s ticks, started by getSmsCodeSuccess, and
     * cancelled and nulled in onDestroyView.
     */
    private SmsCountdownTimer mTime;//短信验证码重发计时器
    /**
     * Dialling code sent with both the SMS request and the login request; it starts as "86" and
     * changes only through a valid AreaCodeActivity result.
     */
    private String areaCode = "86";
    private int mPhoneContentTextSize;
    private int mPhoneEmptyTextSize;
    private TextWatcher mEditPattern;
    /**
     * Lets onNewIntent call the presenter's release only on its first call, since nothing sets it
     * back to false.
     */
    private boolean mFirstLoad = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_cn_layout, container, false);
        // Binding must come before initView and initTermsText because both use the bound views;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initTermsText();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView already created a presenter during onCreateView; this assigns a new instance to
        // mPresenter.
        initPresenter();
        // Registers this fragment as the InputCheckListener for the phone, picture-code and
        // SMS-code fields.
        EditTextWatcher editTextWatcher = new EditTextWatcher();
        editTextWatcher.setListener(this);
        editTextWatcher.watch(editPhonenum.getContentEditText(),
                etGraphicsVerify.getContentEditText(), editCode.getContentEditText());
    }

    private void initPresenter() {
        mPresenter = new LoginPresenterImpl(this);
    }


    /**
     * Builds the terms line as front + back + user text, with a privacy-policy link over the back
     * part and a user-agreement link over the user part, both opening TermsWebViewActivity with a
     * different loginPageUrlType.
     */
    private void initTermsText() {
        String textFront = getString(R.string.text_agreement_front);
        String textBack = getString(R.string.text_agreement_back);
        String textUser = getString(R.string.text_agreement_user);
        String textFB = textFront + textBack;
        String textAll = textFB + textUser;

        SpannableString ss = new SpannableString(textAll);
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), TermsWebViewActivity.class);
                intent.putExtra("pageId", "LoginCnFragment");
                intent.putExtra("loginPageUrlType", "Privacy_Policy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the theme colour without an underline instead of the default
                // link style.
                ds.setColor(ThemeUtils.getThemeColor());
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), TermsWebViewActivity.class);
                intent.putExtra("pageId", "LoginCnFragment");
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
        // Offsets come from the string lengths: with a 5-char front, 4-char back and 6-char user
        // text, privacy covers [5, 9) and agreement covers [9, 15).
        ss.setSpan(privacy, textFront.length(), textFB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(agreement, textFB.length(), textAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the spans are
        // drawn but never clicked.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        tvTerms.setText(new SpannedString(ss));

        // The box is an icon-font glyph, so checking swaps both the glyph string and its colour
        // rather than using a checked state.
        cbTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    @Override
    public void initData() {

    }

    private void initView() {
        // The 5 dp value is converted to pixels for the current screen before the themed round
        // background is built.
        btnNext.setBackground(ThemeUtils.getRoundBackground(App.getInstance(), DensityUtils.dpToPx(App.getInstance(), 5.0F)));
        mTextServicePhone.setTextColor(ThemeUtils.getThemeColor());
        mPhoneContentTextSize = ClickUtils.spToPx(getActivity(), 15F);
        mPhoneEmptyTextSize = ClickUtils.spToPx(getActivity(), 14.4F);

        // A presenter is needed this early because getSavedMobile is read just below, before
        // onActivityCreated runs.
        mPresenter = new LoginPresenterImpl(this);
        // The phone watcher is attached before setText, so the restored number also passes through
        // it.
        mEditPattern = new EditPatternPhone(editPhonenum.getContentEditText());
        editPhonenum.getContentEditText().addTextChangedListener(mEditPattern);
        editPhonenum.getContentEditText().setText(mPresenter.getSavedMobile(getActivity()));
        // The field check runs only when a mobile was saved, so an empty field is not checked on
        // open.
        if (!TextUtils.isEmpty(mPresenter.getSavedMobile(getActivity()))) {
            editPhonenum.EditTextCheck();
        }
        // 60 000 ms in 1 000 ms steps; onTick divides the remaining time by 1000, so the button
        // shows about 60, then 59 and so on down.
        mTime = new SmsCountdownTimer(60 * 1000, 1000);
        initSms();
    }

    /**
     * 初始化短信验证码获取
     */
    public void initSms() {
        //配置自动获取验证码参数
        AutoVerifyCodeConfig.Builder builder = new AutoVerifyCodeConfig.Builder();
        builder.setSmsCodeType(273);
        builder.setSmsSignature("\u3010\u793a\u4f8b\u5c55\u4f1a\u3011");

        builder.setSmsBodyContains("\u767b\u8bb0\u9a8c\u8bc1\u7801");
        AutoVerifyCodeConfig config = builder.build();

        // The verifier comes from getInstance and is given this fragment's activity, config and
        // SMS-code field on each initSms call before start.
        SmsAutoVerifier verifier = SmsAutoVerifier.getInstance();
        verifier.setActivity(getActivity());
        verifier.setConfig(config);
        verifier.setCodeEditText(editCode.getContentEditText());
        verifier.setOnInputCompleteListener(new SmsResultListener() {
            @Override
            public void onResult(String result) {
                LogUtils.print("PermissionCallBack onInputComplete " + result);
            }
        });
        // isReady only logs and returns false; onSuccess only logs.
        verifier.setPermissionCallback(new SmsVerifyListener() {
            @Override
            public boolean isReady() {
                LogUtils.print("PermissionCallBack onFail");
                return false;
            }

            @Override
            public void onSuccess() {
                LogUtils.print("PermissionCallBack onSuccess");
            }
        });
        verifier.start();
    }

    /**
     * Only calls the presenter's release; the iv_reset click and the picture-code error paths in
     * the SMS and login callbacks all go through here.
     */
    private void initGraphicCode() {
        mPresenter.release();
    }

    @OnClick({R.id.tv_login_to_email, R.id.area_select_item, R.id.btn_code, R.id.btn_next, R.id.iv_reset})
    public void onViewClicked(View view) {
        // All three inputs are read on every click, even for branches that ignore them; the phone
        // number comes back from getPhoneNum without spaces.
        final String imgCode = etGraphicsVerify.getContent().trim();
        final String phoneNum = getPhoneNum();
        final String smsCode = editCode.getContent().trim();
        switch (view.getId()) {
            case R.id.tv_login_to_email:
                //设置当前页面选择到邮箱地址登录
                SharePreferHelper.setSelectPage(3);
                // The page choice is stored before the broadcast is sent, so it is already 3 when
                // the broadcast goes out.
                BroadcastUtils.getInstance().sendBroadcast(mContext, "com.app.language.change");
                break;
            case R.id.area_select_item:
                // The chosen area comes back in onActivityResult under AREA_REQUEST_CODE.
                startActivityForResult(new Intent(getActivity(), AreaCodeActivity.class), AREA_REQUEST_CODE);
                break;
            case R.id.iv_reset:
                //刷新验证码
              initGraphicCode();
                break;
            case R.id.btn_code:
                //获取验证码
                boolean editPhonenumCheck = editPhonenum.requiredCheck();
                if (!editPhonenumCheck) {
                    return;
                }
                mPresenter.sendSmsCode(phoneNum,imgCode,areaCode);
                break;
            case R.id.btn_next:
                //下一步
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast(getString(R.string.login_cn_phone_number));
                    return;
                }
                boolean editPhonenumCheck2 = editPhonenum.requiredCheck();
                if (!editPhonenumCheck2) {
                    showToast(getString(R.string.login_cn_phone_number));
                    return;
                }
                boolean editCodeCheck = editCode.requiredCheck();
                if (!editCodeCheck) {
                    showToast(getString(R.string.userSMSCode));
                    return;
                }
                if (!isChecked) {
                    showToast(getString(R.string.hint_read_privacy_agreement));
                    return;
                }
                // The dialog is closed again by loginSuccess, loginFailed or loginTimeOut.
                startProgressDialog(getString(R.string.login_cn_loding));
                mPresenter.login(phoneNum, smsCode, areaCode);
                break;
        }
    }

    @OnClick(R.id.tv_login_cn_service_phone)
    public void onServicePhone(View view) {
        // The stored contact is treated as an email address when it contains '@'; otherwise it is
        // used as a phone number for the dialler.
        final String[] contact = {SharePreferHelper.getServiceMobile()};
        if (!TextUtils.isEmpty(contact[0]) && contact[0].contains("@")) {
            // 联系方式为邮箱
            try {
                Uri uri = Uri.parse("mailto: " + contact[0]);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // mContext is cast to Activity here, so it must be one; the dial screen opens only in
        // onPermissionGranted, which returns on an empty contact and catches a missing dialler
        // app.
        PermissionUtils.requestPermission((Activity) mContext, 100, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (TextUtils.isEmpty(contact[0])) return; // 联系方式为空
                // 启动拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + contact[0]);
                intent.setData(data);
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
    }

    @Override
    public void onTextEmptyChange(boolean empty) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Locks the code button and the phone field while counting and restores them at the end; both
     * callbacks null-check the views because unbind clears them.
     */
    class SmsCountdownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SmsCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (btnCode != null) {
                btnCode.setText(getString(R.string.btn_code_text));
                btnCode.setClickable(true);
            }
            if (editPhonenum != null) {
                editPhonenum.setEnabled(true);
                editPhonenum.getContentEditText().setTextColor(getResources().getColor(R.color.title_color));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnCode != null) {
                btnCode.setClickable(false);
                // With 42 300 ms left, integer division gives 42 for the format string.
                btnCode.setText(String.format(getString(R.string.smssendtime), millisUntilFinished / 1000));
            }
            if (editPhonenum != null) {
                editPhonenum.setEnabled(false);
                editPhonenum.getContentEditText().setTextColor(getResources().getColor(R.color.color969696));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == AREA_REQUEST_CODE) {
            // Both extras must be non-empty; the label is the area name, then the code in
            // full-width brackets with a plus sign, then two spaces, so code 852 ends in "（+852）
            // ".
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("selectAreaName")) && !TextUtils.isEmpty(data.getStringExtra("selectAreaCode"))) {
                areaCode = data.getStringExtra("selectAreaCode");
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(data.getStringExtra("selectAreaName"))
                        .append("（+")
                        .append(data.getStringExtra("selectAreaCode"))
                        .append("）  ");
                mSelectedArea.setText(stringBuffer.toString());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are unbound, and cancelling the timer
        // stops further onTick and onFinish calls.
        mPresenter.cancelRequests();
        unbinder.unbind();
        super.onDestroyView();
        if (mTime != null) {
            mTime.cancel();
            mTime = null;
        }
    }

    public void onNewIntent(Intent intent) {
        // Release runs only on the first call for this fragment instance; the SMS-code and
        // picture-code fields are cleared on every call when still bound.
        if (mPresenter != null && !mFirstLoad) {
            mFirstLoad = true;
            mPresenter.release();
        }
        if (editCode != null) {
            editCode.getContentEditText().setText("");
        }
        if (etGraphicsVerify != null) {
            etGraphicsVerify.getContentEditText().setText("");
        }
    }

    private String getPhoneNum() {
        // Trims the phone text and removes every space, so "123 4567 8901" becomes "12345678901".
        StringBuilder stringBuilder = new StringBuilder(editPhonenum.getContent().trim());
        stringBuilder = stringBuilder.replace(0, stringBuilder.length(), stringBuilder.toString().replace(" ", "")); //去掉号码中的空格
        return stringBuilder.toString();
    }

    public void getGraphicCodeSuccess(BaseResponse<String> baseResponse) {
        // Returns early when FragmentUtils reports the fragment invalid; the Base64 data is shown
        // only if it decodes to a bitmap and the image view is still bound, and empty data leaves
        // the old image.
        if (FragmentUtils.isInvalid(this)) return;
        String msg = baseResponse.getMessage();
        String baseString = baseResponse.getData();
        if (!TextUtils.isEmpty(baseString)) {
            Bitmap bitmap = BitmapUtils.decodeBase64(baseString);
            if (bitmap != null && ivGraphicsVerify != null) {
                ivGraphicsVerify.setImageBitmap(bitmap);
            }
        }

    }

    public void getGraphicCodeFailed() {
        if (FragmentUtils.isInvalid(this)) return;
        // Loads the error drawable through Glide into the picture-code view and shows a failure
        // toast.
        Glide.with(getContext()).load(Integer.valueOf(R.drawable.graphics_verify_error)).into(ivGraphicsVerify);
        String msg = App.getInstance().getString(R.string.toast_login_graphic_code_failed);
        showToast(msg);
    }

    /**
     * 获取手机验证码失败
     *
     * @param baseResponse 服务器返回结果，可为空
     */
    @Override
    public void getSmsCodeFailed(BaseResponse baseResponse) {
        // Fallback text used when the response is null or has no message.
        String msg = getString(R.string.login_failed_msm);
        if (baseResponse == null) {
            showToast(msg);
            return;
        }

        String errCode = baseResponse.getCode();
        if (TextUtils.isEmpty(errCode)) {
            msg = !TextUtils.isEmpty(baseResponse.getMessage()) ? baseResponse.getMessage() : msg;
            showToast(msg);
            return;
        }
        // Codes 1003, 2001 and 1006 also clear the picture-code field and run initGraphicCode;
        // every other path only shows the toast.
        if (TextUtils.equals(errCode, "1003") ||
                TextUtils.equals(errCode, "2001") ||
                TextUtils.equals(errCode, "1006")) {
            msg = !TextUtils.isEmpty(baseResponse.getMessage()) ? baseResponse.getMessage() : msg;
            showToast(msg); //清空并刷新图形验证码
            String imgCode = etGraphicsVerify.getContent().trim();
            String phoneNum = getPhoneNum();
            etGraphicsVerify.getContentEditText().setText("");
            initGraphicCode();
        } else {
            msg = !TextUtils.isEmpty(baseResponse.getMessage()) ? baseResponse.getMessage() : msg;
            showToast(msg);
        }

    }

    @Override
    public void getSmsCodeSuccess() {
        // mTime is non-null while the view exists, since only onDestroyView nulls it.
        mTime.start();
    }

    @Override
    public void loginSuccess(BaseResponse<LoginResponse> baseResponse) {
        stopProgressDialog();
        // A null or unsuccessful response shows a message, and code 1003 also clears the
        // picture-code field and runs initGraphicCode; only a successful response applies user
        // info, saves the space-free number and notifies mContext when it is a
        // LoginResponseListener.
        if (baseResponse == null || !baseResponse.isSuccess()) {
            String msg;
            if (baseResponse != null) {
                msg = baseResponse.getMessage();
                String errCode = baseResponse.getCode();
                if (TextUtils.equals(errCode, "1003")) {
                    showToast(msg);
                    final String imgCode = etGraphicsVerify.getContent().trim();
                    String phoneNum = getPhoneNum();
                    etGraphicsVerify.getContentEditText().setText("");
                    initGraphicCode();
                    return;
                }
            } else {
                msg = getString(R.string.toast_login_login_failed);
            }
            showToast(msg);
            return;
        }
        LoginResponse loginResponse = baseResponse.getData();
        ExhibitUserInfoUtils.applyLoginResponse(loginResponse);
        mPresenter.saveMobile(getActivity(), getPhoneNum());
        if (mContext != null && mContext instanceof LoginResponseListener) {
            ((LoginResponseListener) mContext).onLoginResponse(loginResponse);
        }
        //登录成功后取消定时器
        if (mTime != null) {
            // onFinish is called directly to restore the code button and phone field at once;
            // cancel then stops the remaining ticks.
            mTime.onFinish();
            mTime.cancel();
        }
    }

    @Override
    public void loginFailed(String msg) {
        stopProgressDialog();
        // EFCallback.ERROR_MESSAGE is replaced by the localized login-failure text, and any other
        // message is shown as given.
        if (!TextUtils.equals(EFCallback.ERROR_MESSAGE, msg)) {
            showToast(msg);
        } else {
            msg = getString(R.string.toast_login_login_failed);
            showToast(msg);
        }
    }

    @Override
    public void loginTimeOut() {
        stopProgressDialog();
        String msg = getString(R.string.toast_login_login_failed);
        showToast(msg);
        // After a timeout the presenter's release runs, once the dialog is closed and the failure
        // toast is shown.
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    public void netError(String msg) {
        // Ignores msg and always shows the same fixed toast.
        Toast.makeText(getActivity(), R.string.toast_nouse, Toast.LENGTH_SHORT).show();
    }

    public void setPresenter(LoginPresenter presenter) {
    }

}
