/*
 * Binds the activity's tab bar and container views and its three string resources from the given
 * root view, and drops the view references on unbind.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;

public class BuyVipOnlineActivity_ViewBinding implements Unbinder {
  private BuyVipOnlineActivity target;

  @UiThread
  public BuyVipOnlineActivity_ViewBinding(BuyVipOnlineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type, so
    // the layout must contain both ids.
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_buy_vip_online_change, "field 'flChange'", AutoFrameLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_buy_vip_online, "field 'mTab'", EFTab.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read from the resources of the root view's context when the binding is made.
    target.mStrPackage = res.getString(R.string.buy_vip_online_package);
    target.mStrValueAdded = res.getString(R.string.buy_vip_online_value_added);
    target.mTitle = res.getString(R.string.buy_vip_online_packagelist_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipOnlineActivity target = this.target;
    // A second unbind throws. Only the two views are cleared; the strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChange = null;
    target.mTab = null;
  }
}
