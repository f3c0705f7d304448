/*
 * Binds the three view fields of PicScanActivity to views looked up by id in the given source
 * view. The binding fails at once if any view is missing, and unbind() nulls the fields again.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.HackyViewPager;
import com.brivomex.imaster.jingdong.R;
import com.lzy.widget.tab.CircleIndicator;

public class PicScanActivity_ViewBinding implements Unbinder {
  private PicScanActivity target;

  @UiThread
  public PicScanActivity_ViewBinding(PicScanActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type; the quoted field name goes into
    // the error message.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_image_scan, "field 'mViewpager'", HackyViewPager.class);
    target.mRootView = Utils.findRequiredView(source, R.id.linear_bg, "field 'mRootView'");
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ci_viewpager_indicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicScanActivity target = this.target;
    // unbind works only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mRootView = null;
    target.mIndicator = null;
  }
}
