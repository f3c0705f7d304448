/*
 * Shows the verification code screen for the email address saved at login, submits the code once
 * the input view reports completion, and lets the user ask for a new code, with a countdown before
 * the button can be used again. The presenter is given this activity as its LoginResultCallback,
 * so results come back through onLoginResult or onLoginError, and both dismiss the progress dialog
 * opened on submit. A successful result applies the login response, clears the email-validation
 * requirement, routes onward with the page id taken from the launching intent, and closes the
 * screen.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.login.LoginResultCallback;
import com.brivomex.imaster.exhibit.login.PairCallback;
import com.brivomex.imaster.exhibit.callback.ErrorListener;
import com.brivomex.imaster.exhibit.account.VerifyCodePresenterImpl;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.exhibit.widget.verifycodeview.VerifyCodeView;
import com.brivomex.imaster.jingdong.R;

public class VerifyCodeActivity extends EFBaseActivity implements LoginResultCallback {

    @BindView(R.id.send_email)
    TextView mSendEmailView;
    /**
     * 重新接收按钮
     */
    @BindView(R.id.tv_resend)
    TextView mResendButton;

    @BindView(R.id.verify_code_view)
    VerifyCodeView mVerifyCodeView;

    @BindView(R.id.tv_tips)
    TextView mTipsView;

    private PairCallback presenter;

    private String email;
    private String pageId = "";
    /**
     * 默认10秒倒数计时
     */
    private final int INVALIDATE_TIME = 10000;
    /**
     * 计时器
     */
    private ResendCountDownTimer resendTimer;

    /**
     * 重新接收 按钮文本
     */
    @BindString(R.string.text_resend)
    String mResendContent;

    /**
     * 加载中
     */
    @BindString(R.string.dialog_loding)
    String mLoading;

    @BindString(R.string.verify_email_code_title)
    String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        // Binding must come before initToolbar, which reads mTitle filled in here, and
        // loadUserEmail must come before initVerifyCodeView, which displays email and later passes
        // it to the presenter.
        ButterKnife.bind(this);

        initToolbar();

        obtainIntentData();

        initPresenter();

        loadUserEmail();

        initVerifyCodeView();

        initResendTimer();
    }

    /**
     * 初始化计时器
     */
    private void initResendTimer() {
        // The timer ticks every 1000 ms across INVALIDATE_TIME, and it only runs once a resend
        // request succeeds.
        resendTimer = new ResendCountDownTimer(INVALIDATE_TIME, 1000);
    }

    /**
     * 加载邮箱地址
     */
    private void loadUserEmail() {
        email = SharePreferHelper.getUserLoginEmail();

    }

    private void initVerifyCodeView() {
        mSendEmailView.setText(email);
        mVerifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The code is read from the view when input completes, and the dialog stays up
                // until the presenter answers through onLoginResult or onLoginError.
                String code = mVerifyCodeView.getEditContent();
                startProgressDialog(mLoading);
                presenter.onPair(code, email);
            }

            @Override
            public void invalidContent() {
                // Invalid content is only logged; nothing is submitted and no message is shown.
                Log.e("TAG", "清空-----------");
            }
        });
    }

    private void initPresenter() {
        presenter = new VerifyCodePresenterImpl(this);
    }

    private void initToolbar() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitle, true)
                .setNavigationOnClickListener(view -> finish());
    }

    /**
     * 获取参数
     */
    private void obtainIntentData() {
        // getStringExtra returns null when the extra is absent, so pageId can end up null here
        // rather than keeping its empty default.
        pageId = getIntent().getStringExtra("pageId");
    }

    @Override
    public void onLoginError(String message) {
        stopProgressDialog();
        showToast(message);
    }

    @OnClick(R.id.tv_resend)
    public void onViewClicked() {
        // Rapid repeat taps return before any dialog is shown or request is sent.
        if (ClickUtils.isFastClick()) {
            return;
        }

        startProgressDialog(mLoading);

        AppConfigManager.sendEmailCode(this, email, new ErrorListener() {

            @Override
            public void onRetry() {
                // Only this callback starts the countdown, and the countdown keeps the button
                // unclickable until onFinish.
                stopProgressDialog();
                // 开始重新接收倒计时
                resendTimer.start();
            }

            @Override
            public void onError(String msg) {
                stopProgressDialog();
                showToast(msg);
            }

        });
    }

    @Override
    public void onLoginResult(LoginResponse response) {
        stopProgressDialog();
        ExhibitUserInfoUtils.applyLoginResponse(response);
        ExhibitUserInfoUtils.setRequiredValidateEmail(false);
        LoginNavigator.routeAfterLogin(null, this, pageId);
        this.finish();
    }

    class ResendCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check skips the update once mResendButton has been cleared by unbind().
            if (null != mResendButton) {
                mResendButton.setClickable(true);
                mResendButton.setText(mResendContent);
            }

        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millis) {
            if (null != mResendButton) {
                mResendButton.setClickable(false);
                // Integer division floors the time left, so for example 9500 ms shows 9s and 1999
                // ms shows 1s.
                mResendButton.setText(String.format("%ds", millis / 1000));
            }

        }
    }
}
