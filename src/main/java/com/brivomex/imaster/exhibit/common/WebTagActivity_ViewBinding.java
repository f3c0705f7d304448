/*
 * Binds a WebTagActivity to its layout, setting its WebView and its title and loading strings from
 * resources. unbind drops the view reference and may run only once.
 */
package com.brivomex.imaster.exhibit.common;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class WebTagActivity_ViewBinding implements Unbinder {
  private WebTagActivity target;

  @UiThread
  public WebTagActivity_ViewBinding(WebTagActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // This overwrites any title already in the field, so the activity must read its intent title
    // only after binding.
    target.mTitleName = res.getString(R.string.web_tag_title_label);
    target.mLoading = res.getString(R.string.dialog_loding);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebTagActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws; the string fields are left set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
