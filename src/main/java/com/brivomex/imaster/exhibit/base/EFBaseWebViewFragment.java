/*
 * Base for fragments that show a web page. initWebViewSetting applies WebView settings, routes
 * link navigation to the interceptor, drives an optional EFEmptyView through loading, done and
 * network-error states, and forwards progress to onProgress. Visibility changes from hide/show
 * transactions and from the user-visible hint both become onMyShow and onMyHide calls. A
 * JavaScript bridge named appTab lets the page trigger updateTab on every registered WebCallback,
 * on the main thread.
 */
package com.brivomex.imaster.exhibit.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页 Fragment 的基类：设置 WebView 与加载状态视图；页面显示/隐藏时回调 {@link #onMyShow()} / {@link #onMyHide()}；
 * 网页通过 js 对象 "appTab" 的 updateTab() 通知 {@link WebCallback}
 */
public abstract class EFBaseWebViewFragment extends EFBaseFragment {

    /**
     * 网页要求刷新标签
     */
    public interface WebCallback {
        void updateTab();
    }

    /**
     * Callbacks are kept in registration order; addWebCallback skips null and any callback already
     * present.
     */
    private final List<WebCallback> webCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EFEmptyView stateView;
    /**
     * Set when the main frame fails, so that onPageFinished, which still fires after an error,
     * does not hide the error view. It is reset at each page start.
     */
    private boolean loadFailed;

    public abstract UrlOverrideListener createInterceptor();

    /**
     * 加载进度 0-100
     */
    public abstract void onProgress(int progress);

    /**
     * 页面变为可见
     */
    protected void onMyShow() {
    }

    /**
     * 页面被隐藏
     */
    public void onMyHide() {
    }

    public void addWebCallback(WebCallback callback) {
        if (callback != null && !webCallbacks.contains(callback)) {
            webCallbacks.add(callback);
        }
    }

    /**
     * 加载中/加载失败 的状态视图
     */
    protected void initEFEmptyView(EFEmptyView emptyView) {
        // The load callbacks read this field when they fire, so it can be set before or after
        // initWebViewSetting. While it is null, state updates are skipped.
        stateView = emptyView;
    }

    protected void initWebViewSetting(final WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        final UrlOverrideListener interceptor = createInterceptor();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return interceptor != null && interceptor.shouldOverrideUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
                if (stateView != null) {
                    stateView.showLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (stateView != null && !loadFailed) {
                    stateView.hideAll();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images are ignored. Only a failed main page
                // switches to the error view, whose retry reloads the WebView.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    if (stateView != null) {
                        stateView.showNetworkErrorWithListener(v -> webView.reload());
                    }
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                onProgress(newProgress);
            }
        });
        webView.addJavascriptInterface(new TabBridge(), "appTab");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // This covers fragments switched with FragmentTransaction hide and show, which do not
            // change the user-visible hint.
            onMyHide();
        } else {
            onMyShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The previous hint is read before super so that a repeated value does not fire show or
        // hide again. Calls made while the fragment is not resumed only record the hint.
        boolean wasVisible = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && wasVisible != isVisibleToUser) {
            if (isVisibleToUser) {
                onMyShow();
            } else {
                onMyHide();
            }
        }
    }

    private class TabBridge {
        @JavascriptInterface
        public void updateTab() {
            // Bridge calls arrive on a WebView background thread; posting to the main looper runs
            // the callbacks on the UI thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Iterating a copy lets a callback register another one during updateTab
                    // without disturbing the loop.
                    for (WebCallback callback : new ArrayList<>(webCallbacks)) {
                        callback.updateTab();
                    }
                }
            });
        }
    }
}
