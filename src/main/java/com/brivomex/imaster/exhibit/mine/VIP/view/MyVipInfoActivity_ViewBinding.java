/*
 * Fills MyVipInfoActivity's annotated fields. The constructor looks up the empty-state view and
 * the recycler view by id inside the source view, fails if either is missing or of another type,
 * and reads the title string from resources. unbind clears the two view fields and can run only
 * once.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;

public class MyVipInfoActivity_ViewBinding implements Unbinder {
  private MyVipInfoActivity target;

  @UiThread
  public MyVipInfoActivity_ViewBinding(MyVipInfoActivity target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_vip_main_state_view, "field 'mEmptyView'", EFEmptyView.class);
    target.rv_vip_list = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'rv_vip_list'", ParentRecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mVipTitle = res.getString(R.string.mine_vip_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call throw IllegalStateException at the check
    // above.
    this.target = null;

    target.mEmptyView = null;
    target.rv_vip_list = null;
  }
}
