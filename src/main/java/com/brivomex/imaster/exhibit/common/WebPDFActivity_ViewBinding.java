/*
 * Binds a WebPDFActivity to its layout. The constructor looks up the required PDF WebView and
 * fills the two string fields from resources. unbind clears the view reference and may run only
 * once.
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

public class WebPDFActivity_ViewBinding implements Unbinder {
  private WebPDFActivity target;

  @UiThread
  public WebPDFActivity_ViewBinding(WebPDFActivity target, View source) {
    this.target = target;

    target.webPdf = Utils.findRequiredViewAsType(source, R.id.web_pdf, "field 'webPdf'", WebView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.Loading = res.getString(R.string.dialog_loding);
    target.Preview = res.getString(R.string.preview);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPDFActivity target = this.target;
    // A second unbind call fails here because the first one nulled target. Only the WebView field
    // is cleared; the strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPdf = null;
  }
}
