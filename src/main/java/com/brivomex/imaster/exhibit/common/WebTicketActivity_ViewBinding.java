/*
 * Binds a WebTicketActivity to its layout. The constructor finds the required ticket WebView and
 * sets the title string, and unbind nulls the view.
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

public class WebTicketActivity_ViewBinding implements Unbinder {
  private WebTicketActivity target;

  @UiThread
  public WebTicketActivity_ViewBinding(WebTicketActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_ticket_view, "field 'mWebView'", WebView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTitleName = res.getString(R.string.title_buy_ticket_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebTicketActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target; the title string is left
    // in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
