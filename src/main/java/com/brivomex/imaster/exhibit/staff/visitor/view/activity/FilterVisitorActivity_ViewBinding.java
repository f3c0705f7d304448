/*
 * Fills FilterVisitorActivity's bound fields: the content frame is looked up in the source view,
 * and the four strings are read from its resources. unbind clears only the view field and may run
 * once.
 */
package com.brivomex.imaster.exhibit.staff.visitor.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class FilterVisitorActivity_ViewBinding implements Unbinder {
  private FilterVisitorActivity target;

  @UiThread
  public FilterVisitorActivity_ViewBinding(FilterVisitorActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout.
    target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.fl_visitor_content, "field 'mFramelayout'", FrameLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mExhibitSearchKeyword = res.getString(R.string.exhibit_search_keyword);
    target.mExhibitCountTips = res.getString(R.string.exhibit_search_result_length);
    target.mTitleName = res.getString(R.string.exhibit_title_name);
    target.mDefaultTitle = res.getString(R.string.exhibit_title_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterVisitorActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFramelayout = null;
  }
}
