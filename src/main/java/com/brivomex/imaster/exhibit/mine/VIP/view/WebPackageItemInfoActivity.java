/*
 * Shows the VIP privileges page in a WebView. onCreate binds the WebView and sets up the toolbar
 * and status bar. It then builds the page URL from API.PAGE_VIP_PRIVILEGE plus language, theme and
 * background-colour parameters, initialises the WebView and loads that URL. The activity registers
 * itself with ActivityStackUtils while open and removes itself in onDestroy. Progress reported
 * through onProgress closes the progress dialog once loading reaches 100.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseWebViewActivity;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.StatusBarUtils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

public class WebPackageItemInfoActivity extends EFBaseWebViewActivity {
	@BindView(R.id.web_view)
	WebView mWebView;
	private Unbinder unbinder;
	private String url;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_tag);
		unbinder = ButterKnife.bind(this);
		initView();
		initData();
		loadWebView();
	}

	private void initData() {
		Map<String, String> map = new HashMap<>();
		// languageType is "cn" only when LanguageUtils reports type 1; any other value gives "en".
		map.put("languageType", LanguageUtils.getLanguageType(App.getInstance()) == 1 ? "cn" : "en");
		map.put("theme", "jingdong");
		map.put("bgcolor", ThemeUtils.getBgColor());
		// url must be built here before loadWebView reads it, which the call order in onCreate
		// ensures.
		url = UrlUtils.appendParams(API.PAGE_VIP_PRIVILEGE, map);
		ActivityStackUtils.addActivity(this);
	}

	private void loadWebView() {
		// The WebView is configured by the base class before loadUrl, so the page loads with those
		// settings.
		initWebView(mWebView);
		mWebView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
		// Pairs with the addActivity call in initData.
		ActivityStackUtils.removeActivity(this);
	}

	private void initView() {
		initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.mine_vip_privileges_detail), true)
				.setNavigationOnClickListener(( v ) -> finish());
		initThemeColor(Color.parseColor("#000000"), 0);
		StatusBarUtils.setStatusBar(this);
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		return super.onKeyDown(keyCode, event);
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
	public void onProgress( int newProgress ) {
		boolean close = false;
		// Any progress of 100 or more, such as 100, closes the progress dialog; a value like 99
		// leaves it open.
		if (newProgress >= 100) {
			close = true;
		}
		if (close) {
			stopProgressDialog();
		}

	}

	@Override
	public UrlOverrideListener createInterceptor() {
		return null;
	}

}
