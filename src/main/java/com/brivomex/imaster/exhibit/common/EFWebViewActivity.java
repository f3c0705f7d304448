/*
 * Shows the URL from the url extra in a WebView built in code, with the title extra on the
 * toolbar. onCreate reads the extras, installs the view, lets the base class configure it through
 * initWebView, then loads the page; getPageUrl reports the same url back to the base class. The
 * back key walks the page history first and closes the screen only when there is nothing to go
 * back to. The toolbar arrow closes the screen at once.
 */
package com.brivomex.imaster.exhibit.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.brivomex.imaster.exhibit.base.EFBaseWebViewActivity;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;

/**
 * 通用网页页面：标题栏显示传入的标题，返回键先在网页内后退
 */
public class EFWebViewActivity extends EFBaseWebViewActivity {

    private WebView mWebView;
    private String url;

    public static void startWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, EFWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        mWebView = new WebView(this);
        setContentView(mWebView);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getIntent().getStringExtra("title"), true)
                .setNavigationOnClickListener(v -> finish());
        initWebView(mWebView);
        // A missing url leaves a blank page instead of loading null.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public String getPageUrl() {
        return url;
    }

    @Override
    public UrlOverrideListener createInterceptor() {
        return null;
    }
}
