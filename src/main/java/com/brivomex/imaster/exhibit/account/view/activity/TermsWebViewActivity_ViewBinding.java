/*
 * Binds TermsWebViewActivity's WebView field by id on construction and clears it on unbind; the
 * activity keeps the returned Unbinder and calls unbind in onDestroy.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class TermsWebViewActivity_ViewBinding implements Unbinder {
    private TermsWebViewActivity target;

    @UiThread
    public TermsWebViewActivity_ViewBinding(TermsWebViewActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_terms, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TermsWebViewActivity target = this.target;
        // Calling unbind twice throws, since the target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
