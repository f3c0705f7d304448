/*
 * Binds and unbinds the RecyclerView of a BusinessHallMoreActivity. The constructor finds the view
 * by id inside the given source view and stores it in the activity's field, and unbind clears that
 * field again.
 */
package com.brivomex.imaster.exhibit.mine.businesshall.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class BusinessHallMoreActivity_ViewBinding implements Unbinder {
  private BusinessHallMoreActivity target;

  @UiThread
  public BusinessHallMoreActivity_ViewBinding(BusinessHallMoreActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vr_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessHallMoreActivity target = this.target;
    // A second unbind call throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
