/*
 * Lets an email account set a new password, then resumes the login flow. submit requires at least
 * six characters after trimming and requires both fields to match. It then hashes the password
 * with PasswordHashUtils and asks the presenter to change it for the email saved in
 * SharePreferHelper. On success, the same hashed value is stored as the saved password, the
 * required-set-password flag is cleared, and LoginNavigator continues with the pageId from the
 * starting intent.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.brivomex.imaster.baselib.utils.PasswordHashUtils;
import com.brivomex.imaster.exhibit.account.ModifyPasswordPresenterImpl;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.login.ModifyPasswordView;
import com.brivomex.imaster.exhibit.model.response.ModifyPwdResponse;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.jingdong.R;

import java.security.NoSuchAlgorithmException;

/**
 * 设置/修改登录密码（邮箱账号），完成后继续登录流程
 */
public class ModifyPwdActivity extends EFBaseActivity implements ModifyPasswordView {

    private static final int MIN_PASSWORD_LENGTH = 6;

    private EditText mNewPwdView;
    private EditText mConfirmPwdView;
    private ModifyPasswordPresenterImpl presenter;
    private String pageId;
    /**
     * Kept in a field between submit and onModifySuccess so the value saved locally is exactly the
     * one that was sent.
     */
    private String hashedPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.modify_pwd_title), true)
                .setNavigationOnClickListener(view -> finish());
        pageId = getIntent().getStringExtra("pageId");
        mNewPwdView = findViewById(R.id.et_new_password);
        mConfirmPwdView = findViewById(R.id.et_confirm_password);
        Button submit = findViewById(R.id.btn_modify_submit);
        presenter = new ModifyPasswordPresenterImpl(this);
        submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String newPwd = mNewPwdView.getText().toString().trim();
        String confirmPwd = mConfirmPwdView.getText().toString().trim();
        // Both inputs are trimmed first, so leading and trailing spaces do not count. For example,
        // " abc12 " is 5 characters and is rejected.
        if (newPwd.length() < MIN_PASSWORD_LENGTH) {
            showToast(getString(R.string.login_tip_password_len_incorrect));
            return;
        }
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            showToast(getString(R.string.modify_pwd_not_same));
            return;
        }
        try {
            hashedPassword = PasswordHashUtils.hash(newPwd);
        } catch (NoSuchAlgorithmException e) {
            hashedPassword = newPwd;
        }
        startProgressDialog(getString(R.string.dialog_loding));
        presenter.changePassword(SharePreferHelper.getUserLoginEmail(), hashedPassword);
    }

    @Override
    public void onModifySuccess(ModifyPwdResponse response) {
        stopProgressDialog();
        SharePreferHelper.putUserPassword(hashedPassword);
        ExhibitUserInfoUtils.setRequiredSetPassword(false);
        // null is passed because this screen has no login response to hand on.
        LoginNavigator.routeAfterLogin(null, this, pageId);
        finish();
    }

    @Override
    public void onModifyFailed(String errorMsg) {
        stopProgressDialog();
        showToast(errorMsg);
    }
}
