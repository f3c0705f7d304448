/*
 * Fills FootPrintActivity's tab view from source and its three strings from the resources of
 * source's context. unbind clears only the tab view and drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.brivomex.imaster.exhibit.mine.footprint.activity;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.jingdong.R;

public class FootPrintActivity_ViewBinding implements Unbinder {

  private FootPrintActivity target;

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not an EFTab.
    target.mTab = Utils
        .findRequiredViewAsType(source, R.id.tab_collection, "field 'mTab'", EFTab.class);

    Resources res = source.getContext().getResources();
    target.mStrExhibitor = res.getString(R.string.search_type_exhibitors);
    target.mStrExhibit = res.getString(R.string.search_type_exhibits);
    target.mTitle = res.getString(R.string.mint_item_foot);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the field, so the null check above catches a repeated call.
    this.target = null;

    target.mTab = null;
  }
}
