/*
 * Connects BusinessCircleActivity's annotated fields to its layout. The constructor looks up the
 * list and refresh views by id, cast to their types, and loads the three title strings from
 * resources. unbind clears the target and both view fields; the strings stay set.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.view;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class BusinessCircleActivity_ViewBinding implements Unbinder {
  private BusinessCircleActivity target;

  @UiThread
  public BusinessCircleActivity_ViewBinding(BusinessCircleActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_business_circle, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_business_circle, "field 'mRefreshLayout'", SwipeRefreshLayout.class);

    Resources resources = source.getContext().getResources();
    target.mTitleNameByOther = resources.getString(R.string.message_title_movement);
    target.mTitleNameSelf = resources.getString(R.string.mine_movement_management_title);
    target.mTitleNamePublish = resources.getString(R.string.mine_movement_management_publish);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
