/*
 * Loads a terms, privacy, VIP agreement or VIP payment page in a WebView, choosing the URL and
 * toolbar from the pageId and other extras of the launching intent. onCreate reads the extras,
 * then initData picks webUrl, then initView loads it, so these steps must run in that order. For
 * the VIP order payment case the page reports its outcome two ways: through intercepted URLs
 * containing "paymentSuccess" and through the JavaScript bridge. When the page closes, the
 * activity returns a "payment_status" result to its caller.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseWebViewActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.WebSendBean;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe: 设置->条款协议
 */
public class TermsWebViewActivity extends EFBaseWebViewActivity {

    private String loginPageUrlType;
    private String pageId;//跳转来源页面的pageId
    /**
     * Used directly as webUrl when pageId is "VipOrderDetailsActivity".
     */
    private String buyVipOrderPayUrl;
    private String webUrl;
    @BindView(R.id.wv_terms)
    WebView mWebView;
    //订单状态
    private Boolean paymentSuccess = false;
    private Unbinder unbinder;

    /**
     * pageId must be non-null, since a switch on a null String throws NullPointerException, and
     * the three login and setting sources also need loginPageUrlType. Any other pageId leaves
     * webUrl null.
     */
    private void initData() {
        hiddenToolBar();
        switch (pageId) {
            case "SettingActivity":
            case "LoginEnFragment":
            case "LoginCnFragment":
                // "Privacy_Policy" picks the VIP privacy page, and any other type picks the user
                // privacy page. Each comes in a Chinese or English variant, chosen by
                // LanguageUtils.isChinese.
                webUrl = loginPageUrlType.equals("Privacy_Policy") ? (LanguageUtils.isChinese(this) ? API.PAGE_VIP_PRIVACY : API.PAGE_VIP_PRIVACY_EN) : (LanguageUtils.isChinese(this) ? API.PAGE_LOGIN_USER_PRIVACY : API.PAGE_LOGIN_USER_PRIVACY_EN);
                initToolbar(com.hyphenate.easeui.R.drawable.back, getString(loginPageUrlType.equals("Privacy_Policy") ? R.string.setting_label_policy : R.string.setting_label_user_policy), true)
                        .setNavigationOnClickListener(v -> finish());
                break;
            case "FillOrderVipActivity":
                Map<String, String> hashMap = new HashMap<>();
                // Language code 1 is sent as "cn" and every other value as "en"; the query also
                // fixes the theme and passes the current background colour.
                hashMap.put("languageType", LanguageUtils.getLanguage(App.getInstance()) == 1 ? "cn" : "en");
                hashMap.put("theme", "jingdong");
                hashMap.put("bgcolor", ThemeUtils.getBackgroundColor());
                webUrl = UrlUtils.buildUrl(API.PAGE_VIP_BUY_AGREEMENT, hashMap);
                break;
            case "VipOrderDetailsActivity":
                webUrl = buyVipOrderPayUrl;
                break;

        }
        Log.d("ceshi", "initData: "+webUrl);
        ActivityStackUtils.register(this);
    }

    private void initView() {
        // Only the VIP purchase agreement gets a toolbar here; initData has already hidden the
        // toolbar, then reinstated it for the login and setting sources.
        if (TextUtils.equals(pageId, "FillOrderVipActivity")) {
            initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.buy_vip_online_service), true).setNavigationOnClickListener(v -> finish());
        }
        initWebView(mWebView);
        mWebView.loadUrl(webUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            //对url进行拦截，返回 true 的话，代表这个 url 事件我已经消费掉了，webview 就不加载了
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL keeps the WebView on the page loaded by loadUrl.
                // Link navigation only serves to detect "paymentSuccess" on the VIP order page,
                // and the flag is never reset to false.
                if (TextUtils.equals(pageId, "VipOrderDetailsActivity")&&url.indexOf("paymentSuccess") != -1 ) {
                    paymentSuccess = true;
                }
                Log.i("TermsWebViewActivity", "isVipOrderPayStatusPaymentSuccess -=-==-=   " + paymentSuccess);
                return true;
            }
        });
        // 添加js与本地的交互接口
        mWebView.addJavascriptInterface(new Object() {
            // Exposed to page scripts as messageHandlers.hrefApp. The WebView calls it off the UI
            // thread, so the work is posted with runOnUiThread before it touches the activity.
            @JavascriptInterface
            public void hrefApp(final String string) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log("addJavascriptInterface " + string);
                        // The argument is JSON for WebSendBean. Only path "payment_status" from
                        // the VIP order page acts, returning its routerId as the payment status;
                        // every other path is ignored.
                        WebSendBean sendBean = JsonUtils.fromJson(string, WebSendBean.class);
                        String path = sendBean.getPath();
                        switch (path) {
                            case "payment_status":
                                if (TextUtils.equals(pageId, "VipOrderDetailsActivity")) {
                                    openInBrowser(sendBean.getRouterId());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }, "messageHandlers");
    }

    private void obtainIntentData() {
        pageId = getIntent().getStringExtra("pageId");
        loginPageUrlType = getIntent().getStringExtra("loginPageUrlType");
        buyVipOrderPayUrl = getIntent().getStringExtra("buyVipOrderPayUrl");
    }

    /**
     * 返回支付状态并关闭页面
     *
     * @param status
     */
    private void openInBrowser(String status) {
        // Reuses the launching intent as the result data and sets result code -1,
        // Activity.RESULT_OK, so the caller reads the status from the "payment_status" extra
        // whatever its value.
        Intent intent = getIntent();
        intent.putExtra("payment_status", status);
        setResult(-1, intent);
        finish();
    }

    @Override
    public UrlOverrideListener createInterceptor() {
        return null;
    }


    @Override
    public String getPageUrl() {
        return null;
    }

    /**
     * Stops the progress dialog once loading reaches 100.
     */
    @Override
    public void onProgress(int newProgress) {
        if (newProgress >= 100) {
            stopProgressDialog();
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_web_view);
        unbinder = ButterKnife.bind(this);
        obtainIntentData();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound WebView field after the base teardown.
        unbinder.unbind();
        ActivityStackUtils.unregister(this);
    }

    /**
     * On the VIP order page any key, not only back, is consumed. It ends the page with "success"
     * if a paymentSuccess URL was seen and "fail" otherwise. Other sources keep the default key
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (TextUtils.equals(pageId, "VipOrderDetailsActivity")) {
            openInBrowser(paymentSuccess?"success":"fail");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
