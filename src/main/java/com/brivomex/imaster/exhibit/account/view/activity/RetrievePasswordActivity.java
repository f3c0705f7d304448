/*
 * Sends a password reset email. The field can be pre-filled from the "email" extra of the starting
 * intent. Tapping send trims the input and checks it with Android's Patterns.EMAIL_ADDRESS; if it
 * matches, a progress dialog is shown and the presenter is called, which answers through
 * onResetSuccess or onResetFailed.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

import com.brivomex.imaster.exhibit.account.RetrievePasswordPresenterImpl;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.login.RetrievePasswordPresenter;
import com.brivomex.imaster.exhibit.login.RetrievePasswordView;
import com.brivomex.imaster.jingdong.R;

/**
 * 找回密码：向邮箱发送重置邮件
 */
public class RetrievePasswordActivity extends EFBaseActivity implements RetrievePasswordView {

    private EditText mEmailView;
    private RetrievePasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.retrieve_password_title), true)
                .setNavigationOnClickListener(view -> finish());
        mEmailView = findViewById(R.id.et_retrieve_email);
        Button sendButton = findViewById(R.id.btn_retrieve_send);
        String email = getIntent().getStringExtra("email");
        if (!TextUtils.isEmpty(email)) {
            mEmailView.setText(email);
        }
        presenter = new RetrievePasswordPresenterImpl(this);
        sendButton.setOnClickListener(v -> {
            String input = mEmailView.getText().toString().trim();
            // An empty input also fails the pattern, so no request is sent without an address.
            if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                showToast(getString(R.string.login_email_format_error));
                return;
            }
            startProgressDialog(getString(R.string.dialog_loding));
            presenter.sendResetEmail(input);
        });
    }

    @Override
    public void onResetSuccess() {
        stopProgressDialog();
        // The toast is shown before finish, and the screen closes only on success.
        showToast(getString(R.string.retrieve_password_email_sent));
        finish();
    }

    @Override
    public void onResetFailed(String errorMsg) {
        stopProgressDialog();
        // An empty server message falls back to a generic send-failure text, so the toast is never
        // blank.
        showToast(TextUtils.isEmpty(errorMsg) ? getString(R.string.send_email_code_error) : errorMsg);
    }
}
