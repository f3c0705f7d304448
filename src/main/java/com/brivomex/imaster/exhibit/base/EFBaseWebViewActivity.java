/*
 * Sets up a WebView for activities that host web pages. initWebView enables JavaScript and DOM
 * storage and sends every link navigation to the interceptor from createInterceptor. It also logs
 * page starts with getPageUrl, forwards load progress to onProgress and exposes a bridge object
 * named appTab to the page. When the page calls appTab.updateTab(), the call is moved to the UI
 * thread of getHostActivity and passed to the listener set with setTabListener.
 */
package com.brivomex.imaster.exhibit.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;

/**
 * 网页页面的基类：设置 WebView，页面里的链接先交给 {@link #createInterceptor()} 处理，
 * 加载进度回调 {@link #onProgress(int)}，网页通过 js 对象 "appTab" 的 updateTab() 通知页面刷新标签
 */
public abstract class EFBaseWebViewActivity extends EFBaseActivity {

    /**
     * 网页要求刷新标签
     */
    public interface TabUpdateListener {
        void updateTab();
    }

    private TabUpdateListener tabListener;

    public abstract Activity getHostActivity();

    /**
     * 页面来源（用于日志）
     */
    public abstract String getPageUrl();

    public abstract UrlOverrideListener createInterceptor();

    /**
     * 加载进度 0-100
     */
    public void onProgress(int progress) {
    }

    public void setTabListener(TabUpdateListener tabListener) {
        this.tabListener = tabListener;
    }

    protected void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The interceptor is created once per initWebView call. When it is null,
        // shouldOverrideUrlLoading returns false and the WebView loads every link itself.
        final UrlOverrideListener interceptor = createInterceptor();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return interceptor != null && interceptor.shouldOverrideUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.log("web page (" + getPageUrl() + ") start: " + url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                onProgress(newProgress);
            }
        });
        // appTab is the name page scripts use to reach TabBridge; only methods marked
        // @JavascriptInterface are visible to them.
        webView.addJavascriptInterface(new TabBridge(), "appTab");
    }

    private class TabBridge {
        @JavascriptInterface
        public void updateTab() {
            // Bridge methods run on a WebView background thread, so the listener is invoked
            // through runOnUiThread. Because the field is read when the runnable runs, a listener
            // set later still receives the call.
            getHostActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tabListener != null) {
                        tabListener.updateTab();
                    }
                }
            });
        }
    }
}
