/*
 * Fills ScheduleActivity's annotated fields. The two views are looked up by id in the given root
 * view and binding fails if either is missing or of the wrong type, while the four strings are
 * read from that view's resources. unbind clears only the view fields and may be called just once.
 */
package com.brivomex.imaster.exhibit.mine.schedule.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ScheduleActivity target;
  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_schedule,
        "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_schedule,
        "field 'mRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTypeAll = res.getString(R.string.my_schedule_type_all);
    target.mUpdateError = res.getString(R.string.network_err);

    target.mCurrent = res.getString(R.string.text_current);
    target.mPast = res.getString(R.string.text_past);

  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // The string fields keep their values; only the view references are dropped.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
