/*
 * Assigns the fragment's required recycler view, found in source by id. unbind clears that field
 * and the target, and a repeated unbind throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.mine.footprint.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class FootPrintExhibitFragment_ViewBinding implements Unbinder {

  private FootPrintExhibitFragment target;

  @UiThread
  public FootPrintExhibitFragment_ViewBinding(FootPrintExhibitFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_mine_collection_exhibit, "field 'mRecyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintExhibitFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the null check catches any later call.
    this.target = null;

    target.mRecyclerView = null;
  }
}
