/*
 * Opens a PDF address in the WebView bound from the activity_web_pdf layout, under a toolbar
 * titled with the given title or a default preview label. onCreate binds the views and strings,
 * configures the WebView through the base class, enables pinch zoom and shows a loading dialog
 * before loading. onProgress closes that dialog once progress reaches 100. createInterceptor
 * returns a listener that answers false for every URL, and onDestroy releases the view bindings.
 */
package com.brivomex.imaster.exhibit.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.exhibit.base.EFBaseWebViewActivity;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;
import com.brivomex.imaster.jingdong.R;

/**
 * PDF 预览页：在 WebView 中打开给定的 PDF 地址
 */
public class WebPDFActivity extends EFBaseWebViewActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @BindView(R.id.web_pdf)
    WebView webPdf;
    @BindString(R.string.dialog_loding)
    String Loading;
    @BindString(R.string.preview)
    String Preview;

    private Unbinder binder;
    private String url;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebPDFActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // No new-task flag is added here, so context must be an Activity.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pdf);
        binder = ButterKnife.bind(this);
        url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        initToolbar(com.hyphenate.easeui.R.drawable.back, TextUtils.isEmpty(title) ? Preview : title, true)
                .setNavigationOnClickListener(v -> finish());
        initWebView(webPdf);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webPdf.getSettings().setBuiltInZoomControls(true);
        webPdf.getSettings().setDisplayZoomControls(false);
        startProgressDialog(Loading);
        webPdf.loadUrl(url);
    }

    @Override
    public void onProgress(int progress) {
        // Using >= rather than == still closes the dialog if a value above 100 arrives.
        if (progress >= 100) {
            stopProgressDialog();
        }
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
        return (view, target) -> false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // binder stays null if onCreate never reached bind, and the check skips unbinding in that
        // case.
        if (binder != null) {
            binder.unbind();
        }
    }
}
