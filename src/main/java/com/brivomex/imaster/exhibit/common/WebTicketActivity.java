/*
 * Shows a ticket-buying web page built from the exhibition and visitor ids passed in an Entry
 * extra. onCreate binds views, registers the activity as its own tab listener and copies the Entry
 * fields, then builds the page url and loads it in the bound WebView. That order matters: the url
 * needs the ids, and loading needs the bound view. Its url handler lets the WebView load every
 * link itself.
 */
package com.brivomex.imaster.exhibit.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.base.EFBaseWebViewActivity;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.TimeoutPageChecker;
import com.brivomex.imaster.jingdong.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 购票webview
 */

public class WebTicketActivity extends EFBaseWebViewActivity implements EFBaseWebViewActivity.TabUpdateListener {

    @BindView(R.id.web_ticket_view)
    WebView mWebView;
    @BindString(R.string.title_buy_ticket_text)
    String mTitleName;

    private String url;
    private Unbinder binder;
    private String exhibitionId;
    private String source;
    public String visitorId;

    private void initData() {
        //hide toolbar
        hiddenToolBar();
        //login
        SharePreferHelper.getLoginState();
        // With no Entry, exhibitionId and visitorId are still null when they go into this query
        // map.
        Map<String, String> map = new HashMap<>();
        map.put("exhibitionId", exhibitionId);
        map.put("visitorId", visitorId);
        url = UrlUtils.buildUrl(API.PAGE_TAG_BUY_TICKET, map);
        LogUtils.log("url: " + url);
        ActivityStackUtils.addActivity(this);
    }

    private void loadWebPage() {
        initWebView(mWebView);
        mWebView.loadUrl(url);
    }

    private void obtainIntent() {
        Entry entry = (Entry) getIntent().getSerializableExtra("data");
        if (null != entry) {
            this.exhibitionId = entry.exhibitionId;
            String token = entry.token;
            this.source = entry.source;
            // An empty title keeps the resource title already bound; any other value, null
            // included, replaces it.
            this.mTitleName = "".equals(entry.title) ? mTitleName : entry.title;
            String cardNumber = entry.extra;
            this.visitorId = entry.visitorId;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_ticket);
        binder = ButterKnife.bind(this);
        setTabListener(this);
        obtainIntent();
        initData();
        loadWebPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binder.unbind();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Reports the Entry source rather than a url; it is null when no Entry was given.
     */
    @Override
    public String getPageUrl() {
        return source;
    }

    @Override
    public void updateTab() {

    }

    @Override
    public UrlOverrideListener createInterceptor() {
        return new TicketUrlHandler();
    }

    public class TicketUrlHandler implements UrlOverrideListener {

        /**
         * Returning false for every url leaves all navigation to the WebView, timeout pages
         * included.
         */
        @Override
        public boolean shouldOverrideUrl(WebView wv, String url) {
            //login timeout
            TimeoutPageChecker.isTimeoutUrl(url);
            return false;
        }
    }

    /**
     * Serializable so it can ride in the "data" extra. The title defaults to empty, so the
     * resource title is used unless a caller sets one.
     */
    public static class Entry implements Serializable {
        public String exhibitionId;
        public String title = "";
        public String token;
        //来自哪里
        public String source;
        public String extra;
        public String visitorId;
    }

}
