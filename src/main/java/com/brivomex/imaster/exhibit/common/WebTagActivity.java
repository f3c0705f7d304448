/*
 * Shows an exhibition questionnaire web page and handles its result. onCreate binds views, then
 * reads the Entry and the optional target intent from the extras. It picks the audience or
 * exhibitor page by login state, language and whether a target intent exists, and loads that page
 * in the WebView. A progress dialog shows until the base class reports full progress. The url
 * handler catches the login-timeout page and the skip.html link that carries a card number; the
 * card number is stored on a user record, may lead on to visitor registration, and the activity
 * then closes.
 */
package com.brivomex.imaster.exhibit.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseWebViewActivity;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.exhibit.utils.LogoutExitListener;
import com.brivomex.imaster.exhibit.utils.TimeoutPageChecker;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 说明：标签webview
 */

public class WebTagActivity extends EFBaseWebViewActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindString(R.string.dialog_loding)
    String mLoading;
    @BindString(R.string.web_tag_title_label)
    String mTitleName;

    public String token;
    private String exhibitionId;
    private String url;
    private Unbinder binder;
    private String source;
    /**
     * Set only when start was called with a target intent. Its presence forces the audience page,
     * and on timeout it leads to logout plus LoginActivity instead of onExit.
     */
    private Intent targetIntent;

    /**
     * Read only when logged in, so it stays false for a logged-out user.
     */
    private boolean audience;
    private boolean loggedIn;

    private void obtainIntent() {
        Entry entry = (Entry) getIntent().getSerializableExtra("data");
        if (null != entry) {
            this.exhibitionId = entry.exhibitionId;
            this.token = entry.token;
            this.source = entry.source;
            // An empty title keeps the resource title bound before this runs; any other value,
            // null included, replaces it.
            this.mTitleName = "".equals(entry.title) ? mTitleName : entry.title;
        }
        targetIntent = getIntent().getParcelableExtra("target");
    }

    private void initData() {
        loggedIn = SharePreferHelper.getLoginState();
        if (loggedIn) {
            audience = UserHelper.getInstance().isAudience();
        }

        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleName, true).setNavigationOnClickListener(v -> finish());

        Map<String, String> map = new HashMap<>();
        map.put("exhibitionId", exhibitionId);
        map.put("Token", token);
        // The language code is "cn" only when getLanguageType returns 1; every other value gives
        // "en".
        map.put("languageType", LanguageUtils.getLanguageType(App.getInstance()) == 1 ? "cn" : "en");
        map.put("theme", "jingdong");
        map.put("bgcolor", ThemeUtils.getBgColor());
        String audPageT;
        if (LanguageUtils.isChinese(this)) {
            audPageT = API.PAGE_TAG_AUD_QUESTION;
        } else {
            audPageT = API.PAGE_TAG_AUD_QUESTION_EN;
        }
        String exPageT = audPageT;
        //是参展商，且已登录，就加载参展商的问卷页
        if (loggedIn && !audience) {
            if (LanguageUtils.isChinese(this)) {
                exPageT = API.PAGE_TAG_EX_QUESTION;
            } else {
                exPageT = API.PAGE_TAG_EX_QUESTION_EN;
            }
        }
        // For example, a logged-in exhibitor with no target intent gets the exhibitor page. Any
        // target intent, or a logged-out or audience user, gets the audience page in the current
        // language.
        String targetUrl = audPageT;
        if (null != targetIntent) {
            if (LanguageUtils.isChinese(this)) {
                targetUrl = API.PAGE_TAG_AUD_QUESTION;
            } else {
                targetUrl = API.PAGE_TAG_AUD_QUESTION_EN;
            }
        } else {
            targetUrl = exPageT;
        }
        url = UrlUtils.buildUrl(targetUrl, map);
        LogUtils.log("url: " + url);
        // Registered here and removed again in onDestroy.
        ActivityStackUtils.addActivity(this);
        //显示加载框
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Posted rather than called directly, so the dialog starts after the current
                // main-thread message, that is after onCreate returns.
                startProgressDialog(mLoading);
            }
        });
    }

    private void setupListeners() {
    }

    private void loadWebPage() {
        initWebView(mWebView);
        mWebView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tag);
        // Binding must come before obtainIntent, because binding writes the resource title that
        // obtainIntent may replace with the Entry title.
        binder = ButterKnife.bind(this);
        obtainIntent();
        initData();
        loadWebPage();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binder.unbind();
        ActivityStackUtils.removeActivity(this);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public void onProgress(int progress) {//基类回调加载进度，加载完成后关闭加载框
        if (progress >= 100) {
            stopProgressDialog();
        }
    }

    @Override
    public UrlOverrideListener createInterceptor() {
        return new TagUrlHandler();
    }

    public class TagUrlHandler implements UrlOverrideListener {

        @Override
        public boolean shouldOverrideUrl(WebView wv, String url) {
            //login timeout
            if (TimeoutPageChecker.isTimeoutUrl(url)) {
                // With a target intent, the user is logged out, sent to LoginActivity and this
                // page closes; without one, LogoutExitListener.onExit handles it. Returning true
                // keeps the WebView from loading the timeout page.
                if (null != targetIntent) {
                    new LogoutExitListener().logout(WebTagActivity.this);
                    Intent loginIntent = new Intent(WebTagActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                } else {
                    new LogoutExitListener().onExit(WebTagActivity.this);
                }
                return true;
            }

            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (url.contains("skip.html")) {
                    // A repeat hit that isFastDoubleClick flags is swallowed, so the completion
                    // step runs once.
                    if (ClickUtils.isFastDoubleClick()) return true;
                    //标签完成
                    LogUtils.log("标签完成url: " + url);
                    // openInBrowser treats null, the text "null" and an empty value alike as no
                    // card number.
                    String cardNumber = UrlUtils.getQueryParameter(url, "psjVisitorCard");
                    openInBrowser(cardNumber);
                    return true;
                } else {
                    return false;//true代表拦截链接跳转 -> 要自己处理加载机制
                }
            } else {
                // Non-http schemes are not intercepted either, so the WebView handles them itself.
                return false;
            }
        }
    }

    /**
     * With a usable card number and a SettingActivity source, only the card number on the editable
     * user is updated before closing. Any other source marks the temporary user's questionnaire
     * complete, stores the card and routes to visitor registration. Without a card number it just
     * closes.
     */
    private void openInBrowser(String cardNumber) {
        LogUtils.log("cardNumber: " + cardNumber);

        if (null != cardNumber && !cardNumber.equals("null") && !TextUtils.isEmpty(cardNumber)) {//填完了问卷
            if (TextUtils.equals(source, "SettingActivity")) {//从设置页进入，只更新名牌号
                UserInfoNew editableUser = UserOptHelper.getInstance().getUserInfo();
                editableUser.setCardNumber(cardNumber);
                UserOptHelper.getInstance().updateUserInfo(editableUser);
                finish();
                return;
            }
            UserInfoNew tuser = UserTemHelper.getInstance().getTemUserInfo();
            tuser.setCompleteQuestionnaire(true);
            tuser.setCardNumber(cardNumber);
            UserTemHelper.getInstance().updateTemUserInfo(tuser);
            if (!TextUtils.equals(source, "SettingActivity")) {
                LoginNavigator.routeVisitorRegistration(this, source);
            }
        }
        // Reached on the no-card path and after routing, so every path ends by closing this page.
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Starts without a target intent, so timeout handling uses onExit and the page choice follows
     * login state.
     */
    public static void start(@NonNull Context context, @NonNull Entry entry) {
        start(context, entry, null);
    }

    public static void start(@NonNull Context context, @NonNull Entry entry, Intent targetIntent) {
        Intent intent = new Intent(context, WebTagActivity.class);
        intent.putExtra("data", entry);
        if (null != targetIntent) {
            // Left out when null, so getParcelableExtra in obtainIntent then yields null.
            intent.putExtra("target", targetIntent);
        }
        context.startActivity(intent);
    }


    /**
     * Serializable so it can travel as the "data" extra. The title defaults to empty, so the bound
     * resource title is kept unless the caller sets one.
     */
    public static class Entry implements Serializable {
        public String exhibitionId;
        public String title = "";
        public String token;
        //来自哪里
        public String source;
        public String pageId;
    }

}
