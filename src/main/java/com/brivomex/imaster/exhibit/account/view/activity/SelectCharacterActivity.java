/*
 * Lets the user pick the visitor or exhibitor role and logs in as that role. The presenter is
 * seeded with the current user's exhibition id and account id when those are present. A tap on
 * either role view sends "VISITOR" or "ACTOR" to subjectLogin. A successful LoginResponse is
 * applied to the stored user info and routed on with the pageId from the starting intent, while
 * timeouts and failures only close the progress dialog and show a message.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivomex.imaster.exhibit.account.SubjectLoginPresenterImpl;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.login.LoginCallback;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.jingdong.R;

/**
 * 选择身份：观众（VISITOR）或展商（ACTOR），以该身份登录后继续登录流程
 */
public class SelectCharacterActivity extends EFBaseActivity implements LoginCallback {

    private SubjectLoginPresenterImpl presenter;
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_character);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.select_character_title), true)
                .setNavigationOnClickListener(view -> finish());
        pageId = getIntent().getStringExtra("pageId");
        presenter = new SubjectLoginPresenterImpl(this);
        UserInfoNew userInfo = ExhibitUserInfoUtils.getCurrentUserInfo();
        if (userInfo != null) {
            // Empty ids are not passed on, leaving whatever the presenter holds by default.
            if (!TextUtils.isEmpty(userInfo.getExhibitionId())) presenter.setExhibitionId(userInfo.getExhibitionId());
            if (!TextUtils.isEmpty(userInfo.getUserAccountId())) presenter.setPersonJoinId(userInfo.getUserAccountId());
        }
        findViewById(R.id.ll_character_visitor).setOnClickListener(this::onCharacterClicked);
        findViewById(R.id.ll_character_exhibitor).setOnClickListener(this::onCharacterClicked);
    }

    private void onCharacterClicked(View view) {
        startProgressDialog(getString(R.string.dialog_loding));
        // Both role views share this handler, and any view other than the visitor one maps to
        // ACTOR.
        presenter.subjectLogin(view.getId() == R.id.ll_character_visitor ? "VISITOR" : "ACTOR");
    }

    @Override
    public void loginSuccess(BaseResponse<LoginResponse> response) {
        stopProgressDialog();
        LoginResponse loginResponse = response.getData();
        // A success without data closes the dialog but keeps the screen open and shows no message.
        if (loginResponse == null) return;
        ExhibitUserInfoUtils.applyLoginResponse(loginResponse);
        LoginNavigator.routeAfterLogin(loginResponse, this, pageId);
        finish();
    }

    @Override
    public void loginTimeOut() {
        stopProgressDialog();
        showToast(getString(R.string.toast_login_login_failed));
    }

    @Override
    public void loginFailed(String errorMsg) {
        stopProgressDialog();
        showToast(TextUtils.isEmpty(errorMsg) ? getString(R.string.toast_login_login_failed) : errorMsg);
    }
}
