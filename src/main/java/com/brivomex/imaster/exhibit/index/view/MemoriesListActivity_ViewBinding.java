/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields by finding their ids in the
 * source view; each lookup is required and typed. unbind nulls both fields and this binding's
 * reference to the activity. A second unbind call therefore finds the reference null and throws
 * IllegalStateException.
 */
package com.brivomex.imaster.exhibit.index.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class MemoriesListActivity_ViewBinding implements Unbinder {
  private MemoriesListActivity activity;

  @UiThread
  public MemoriesListActivity_ViewBinding(MemoriesListActivity activity, View source) {
    this.activity = activity;

    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_memories_content, "field 'mRecyclerView'", RecyclerView.class);
    activity.mRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_memories_recycler_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoriesListActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mRecyclerView = null;
    target.mRefreshView = null;
  }
}
