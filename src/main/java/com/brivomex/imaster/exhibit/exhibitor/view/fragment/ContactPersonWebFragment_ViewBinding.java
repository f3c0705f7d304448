/*
 * Binds ContactPersonWebFragment's WebView and empty-state view by id, failing if either is
 * missing. unbind clears both fields once and throws on a repeat call.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;

public class ContactPersonWebFragment_ViewBinding implements Unbinder {
  private ContactPersonWebFragment target;

  @UiThread
  public ContactPersonWebFragment_ViewBinding(ContactPersonWebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class and throws, naming the field, if it does
    // not match.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'mWebView'", WebView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_main_web_view_state, "field 'mEmptyView'", EFEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPersonWebFragment target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mEmptyView = null;
  }
}
