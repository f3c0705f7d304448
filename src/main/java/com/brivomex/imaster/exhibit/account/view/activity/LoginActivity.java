/*
 * Hosts the login screen and shows either the phone-code fragment or the email fragment, according
 * to the page choice stored in SharePreferHelper. A receiver registered for the
 * com.app.language.change broadcast sets the app language to match the stored page and recreates
 * the activity: English for the email page, Chinese otherwise. Because onCreate then runs again,
 * the matching fragment is shown. Login results arrive through onLoginResponse and are routed on
 * by LoginNavigator, and new intents are forwarded to the phone fragment when it is attached.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brivomex.imaster.exhibit.account.view.fragment.LoginCnFragment;
import com.brivomex.imaster.exhibit.account.view.fragment.LoginEnFragment;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.callback.LoginResponseListener;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

/**
 * 登录：中文页手机号验证码（LoginCnFragment）/ 英文页邮箱（LoginEnFragment）；
 * 两页互相切换时（广播 com.app.language.change）同时切换 app 语言
 */
public class LoginActivity extends EFBaseActivity implements LoginResponseListener {

    /** SharePreferHelper.getSelectPage()：1 中文（手机号登录），3 英文（邮箱登录） */
    public static final int PAGE_PHONE = 1;
    public static final int PAGE_EMAIL = 3;

    private LoginCnFragment cnFragment;
    private LoginEnFragment enFragment;

    private final BroadcastReceiver pageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switchLanguage();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        hiddenToolBar();
        // Registered here and unregistered in onDestroy, so each recreate pairs one registration
        // with one unregistration.
        BroadcastHelper.getInstance().register(this, pageReceiver, "com.app.language.change");
        showSelectedPage();
    }

    /** 按保存的选择显示手机号或邮箱登录 */
    private void showSelectedPage() {
        Fragment fragment;
        // Any stored value other than PAGE_EMAIL, including PAGE_PHONE or an unset default, shows
        // the phone page.
        if (SharePreferHelper.getSelectPage() == PAGE_EMAIL) {
            if (enFragment == null) enFragment = new LoginEnFragment();
            fragment = enFragment;
        } else {
            if (cnFragment == null) cnFragment = new LoginCnFragment();
            fragment = cnFragment;
        }
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, at the cost of that transaction not being restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_login_container, fragment)
                .commitAllowingStateLoss();
    }

    /** 按选择的登录页切换语言并重建页面 */
    private void switchLanguage() {
        boolean english = SharePreferHelper.getSelectPage() == PAGE_EMAIL;
        LanguageUtils.setLanguageType(this, english ? LanguageUtils.LANGUAGE_ENGLISH : LanguageUtils.LANGUAGE_CHINESE);
        // recreate rebuilds the activity so resources load in the new language, and the new
        // onCreate picks the page again.
        recreate();
    }

    @Override
    public void onLoginResponse(LoginResponse loginResponse) {
        // The fixed "loginIdle" is passed where other screens pass the pageId they received.
        LoginNavigator.routeAfterLogin(loginResponse, this, "loginIdle");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the phone fragment receives new intents; the isAdded check skips it when the email
        // page is showing.
        if (cnFragment != null && cnFragment.isAdded()) {
            cnFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        BroadcastHelper.getInstance().unregister(pageReceiver);
        super.onDestroy();
    }
}
