/*
 * Binds ExhibitRecommendWebFragment's required WebView and EFEmptyView from source and copies one
 * string resource into the fragment. A missing or mistyped view throws at construction. unbind
 * nulls both view fields but leaves the string set, and it may run only once.
 */
package com.brivomex.imaster.exhibit.exhibit.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;

public class ExhibitRecommendWebFragment_ViewBinding implements Unbinder {
  private ExhibitRecommendWebFragment target;

  @UiThread
  public ExhibitRecommendWebFragment_ViewBinding(ExhibitRecommendWebFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'mWebView'", WebView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_main_web_view_state, "field 'mEmptyView'", EFEmptyView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitRecommendWebFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mEmptyView = null;
  }
}
