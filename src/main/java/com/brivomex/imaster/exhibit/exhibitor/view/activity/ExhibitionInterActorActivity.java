/*
 * Hosts a web page for the exhibition's interaction feature. onCreate builds a URL from
 * API.EXHIBITION_INTER_ACTOR plus the saved token, language, theme name, exhibition id and theme
 * color, loads it into the bound WebView, and adds a close action to the toolbar. Each page title
 * received rebuilds the toolbar, whose back arrow steps back in the WebView or finishes. Each
 * finished page URL is appended to pageHistory, which the hardware back key uses to reload the
 * previous page. getPageUrl and createInterceptor return null.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseWebViewActivity;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.mvp.interactor.InterActorPresenter;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitionInterActorActivity
        extends EFBaseWebViewActivity
{
    private Unbinder                unbinder;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Tag for the log call in buildUrl.
     */
    String logTag = "ExhibitionInterActorActivity";

    private String url;

    @BindString(R.string.close)
    String Close;

    /**
     * Gets one entry per onPageFinished call, so a reloaded URL is appended again.
     */
    private List<String> pageHistory = new ArrayList<>();

    @Override
    public String getPageUrl() {
        return null;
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
    public void onProgress(final int progress) {
        // Lower progress values are ignored; the dialog closes once loading reports 100.
        if (progress >= 100) {
            stopProgressDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tag);
        unbinder=ButterKnife.bind(this);
        // The presenter singleton is initialised before the URL is built and the page loads.
        InterActorPresenter.getInstance(this).init();
        buildUrl();
        setupWebView();
        RightIconAction rightIconAction = new RightIconAction();
        rightIconAction.setText(Close);
        rightIconAction.setClickListener(v -> {
           finish();
        });
        addRightIcon(rightIconAction);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Also removes this activity from the list kept by ActivityStackUtils.
        ActivityStackUtils.removeActivity(this);
    }

    private void buildUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", SharePreferHelper.getToken());
        // A language type of 1 maps to "cn", and any other value maps to "en".
        map.put("languageType", LanguageUtils.getLanguageType(App.getInstance()) == 1 ? "cn" : "en");
        map.put("theme", "jingdong");
        map.put("exhibitionId", UserOptHelper.getInstance().getUserInfo().getExhibitionId());
        map.put("bgcolor", ThemeUtils.getThemeColorHex());
        url = UrlUtils.buildUrl(API.EXHIBITION_INTER_ACTOR, map);
        // Only the base endpoint is logged, not the full URL with the token.
        Log.i(logTag, "" + API.EXHIBITION_INTER_ACTOR);
    }

    private void setupWebView() {
        // initWebView runs before loadUrl, and the Chrome and view clients are set right after it.
        initWebView(mWebView);
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView,
                                        String s) {
                super.onReceivedTitle(webView, s);
                // Every title change rebuilds the toolbar with the new title and a fresh back
                // listener.
                openInBrowser(s);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view,
                                       String url) {
                pageHistory.add(url);
            }
        });

    }

    private void openInBrowser(String titile) {
        initToolbar(com.hyphenate.easeui.R.drawable.back, titile, true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBackOrFinish();
                    }
                });

    }

    private void goBackOrFinish() {
        // Steps back through the WebView's own history while it has any, and closes the screen
        // otherwise.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Example with pageHistory [A, B, C] and back possible: lastPageUrl is B, C and then B are
        // removed leaving [A], B is loaded, and onPageFinished appends B again to give [A, B].
        // With one entry or fewer the key goes to super. When the WebView cannot go back the
        // screen finishes, and super still receives the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                if (pageHistory.size() > 1) {
                    String lastPageUrl = pageHistory.get(pageHistory.size() - 2);
                    pageHistory.remove(pageHistory.size() - 1);
                    if (pageHistory.size() > 0) {
                        pageHistory.remove(pageHistory.size() - 1);
                    }
                    mWebView.loadUrl(lastPageUrl);
                    return true;
                }
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode,event);
    }
}
