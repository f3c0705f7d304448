/*
 * Connects an UnconfirmedFragment to its inflated layout. The constructor looks up the required
 * list view by id and fills the loading text from the view's resources. unbind later drops the
 * reference to the fragment and clears its list view.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.fragment;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class UnconfirmedFragment_ViewBinding implements Unbinder {
  private UnconfirmedFragment target;

  @UiThread
  public UnconfirmedFragment_ViewBinding(UnconfirmedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_unconfirmed, "field 'mRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources resources = context.getResources();
    target.mTipLoading = resources.getString(R.string.dialog_loding);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnconfirmedFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
