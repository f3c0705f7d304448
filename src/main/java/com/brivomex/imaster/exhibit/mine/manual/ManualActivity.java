/*
 * Shows the exhibitor manual in a WebView. On creation it uses manual data cached by LocalHelper
 * when present; otherwise it asks ManualPresenterImpl, which caches the server result and calls
 * showManual. Both paths end in buildAndLoadUrl, which assembles a query URL from user, manual and
 * preference values and only then configures and loads the WebView. The toolbar title follows the
 * loaded page's title, and both the back arrow and the device back key step back through web
 * history before leaving.
 */
package com.brivomex.imaster.exhibit.mine.manual;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseWebViewActivity;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

/**手册
 *
 */

public class ManualActivity extends EFBaseWebViewActivity implements ManualView {

    @BindView(R.id.wv_manual)
    WebView mWebView;

    private Toolbar mToolbar;
    private ManualPresenterImpl mPresenter;
    /**
     * Set by buildAndLoadUrl; it stays null until manual data arrives, so the WebView loads
     * nothing before then.
     */
    private String mUrl;

    /**
     * 加载手册
     */
    private void loadManualFromServer() {
        mPresenter.requestManual();
    }

    /**
     * A non-null stored response skips the network request, so the server is asked only when
     * nothing is stored.
     */
    private void loadManual() {
        SourceObtainManualResponse data = LocalHelper.getManualAppendUrlData();
        if (data != null) {
            buildAndLoadUrl(data);
        } else {
            loadManualFromServer();
        }
    }

    private void setupToolbar() {
        mToolbar = initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.exhibitor_manual_title), true);
        // The back arrow steps one page back in the WebView while history exists and closes the
        // screen otherwise.
        mToolbar.setNavigationOnClickListener(view -> {
            // 返回
            if (mWebView == null) {
                finish();
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });

        // 右上角关闭按钮
        RightIconAction rightIconAction = new RightIconAction();
        rightIconAction.setTitle("关闭");
        // The close action finishes the activity at once, whatever the web history.
        rightIconAction.setOnClickListener(v -> finish());
        addRightIcon(rightIconAction);
    }

    private void initView() {
        initWebView(mWebView);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean isReload) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both onPageFinished and onReceivedTitle set the toolbar title. Empty titles are
                // ignored, so the manual title from setupToolbar stays until the page supplies
                // one.
                String toolBarTitle = view.getTitle();
                if (TextUtils.isEmpty(toolBarTitle)) return;

                if (mToolbar == null) return;
                mToolbar.setTitle(toolBarTitle);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(title)) return;

                if (mToolbar == null) return;
                mToolbar.setTitle(title);
            }
        });

        mWebView.loadUrl(mUrl);

    }

    @Override
    public void onProgress(int progress) {
        // The progress dialog is dismissed only once progress reaches 100.
        if (progress >= 100) {
            stopProgressDialog();
        }
    }

    @Override
    public void showError(String errMsg) {
        showToast(errMsg);
    }

    public void initPresenter() {
        mPresenter = new ManualPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
        ButterKnife.bind(this);

        setupToolbar();
        initPresenter();
        loadManual();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // 返回
            if (mWebView == null) {
                finish();
            }
            // The back key is consumed only when the WebView can go back; otherwise default
            // handling runs.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void buildAndLoadUrl(SourceObtainManualResponse data) {
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();

        Map<String, String> params = new HashMap<>();
        params.put("exhibitionId", userInfo.getExhibitionId());
        params.put("userId", data.getAmbergExhId());
        params.put("sources", data.getDataSouer());
        params.put("actorName", userInfo.getExhibitionName());
        params.put("area", data.getBoothArea());
        params.put("token", SharePreferHelper.getToken());
        // A language value of 1 selects "cn"; any other value selects "en".
        params.put("languageType", LanguageUtils.getLanguage(App.getInstance()) == 1 ? "cn" : "en");
        params.put("theme", "jingdong");
        params.put("bgcolor", ThemeUtils.getThemeColorHex());

        mUrl = UrlUtils.buildUrl(API.EXHIBITIONMANUAL, params);
        // the full url carries the token, so only the base address is logged
        LogUtils.d("手册Url-----" + API.EXHIBITIONMANUAL);

        // initView runs only after mUrl is set, because it ends by loading mUrl. Each call here
        // therefore installs fresh clients and reloads.
        initView();
    }

    @Override
    public void showManual(SourceObtainManualResponse data) {
        // Reached from the presenter after a successful request.
        buildAndLoadUrl(data);
    }

    @Override
    public UrlOverrideListener createInterceptor() {
        return null;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public String getPageUrl() {
        return null;
    }
}
