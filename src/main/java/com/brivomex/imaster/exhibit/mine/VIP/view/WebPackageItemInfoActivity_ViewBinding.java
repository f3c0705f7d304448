/*
 * Binds and clears the single WebView field of WebPackageItemInfoActivity. The constructor finds
 * web_view in the source view and stores it on the target. unbind nulls that field and forgets the
 * target, so a second call throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class WebPackageItemInfoActivity_ViewBinding implements Unbinder {
	private WebPackageItemInfoActivity target;

	@UiThread
	public WebPackageItemInfoActivity_ViewBinding( WebPackageItemInfoActivity target, View source ) {
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WebPackageItemInfoActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target here is what makes a repeated unbind reach the exception above.
		this.target = null;

		target.mWebView = null;
	}
}
