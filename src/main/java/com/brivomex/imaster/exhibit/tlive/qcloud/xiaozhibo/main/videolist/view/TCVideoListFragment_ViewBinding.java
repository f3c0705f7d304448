/*
 * Looks up the fragment's recycler view and drop-down menu by id in a root view and stores them in
 * its fields. unbind later nulls those fields, and each instance may be unbound only once.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.widget.drop.DropDownMenu;
import com.brivomex.imaster.jingdong.R;

public class TCVideoListFragment_ViewBinding implements Unbinder {
  private TCVideoListFragment target;

  @UiThread
  public TCVideoListFragment_ViewBinding(TCVideoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCVideoListFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a repeat call is caught at the check
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.mDropDownMenu = null;
  }
}
