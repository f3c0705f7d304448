/*
 * Connects ConfirmedReceiveFragment to its layout: the constructor looks up the view with id
 * rv_confirmed and stores it as the fragment's RecyclerView, and unbind clears that field and the
 * target.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class ConfirmedReceiveFragment_ViewBinding implements Unbinder {
  private ConfirmedReceiveFragment target;

  @UiThread
  public ConfirmedReceiveFragment_ViewBinding(ConfirmedReceiveFragment target, View source) {
    this.target = target;

    // The field-name string is used in the error raised when the view is missing or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_confirmed, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmedReceiveFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
