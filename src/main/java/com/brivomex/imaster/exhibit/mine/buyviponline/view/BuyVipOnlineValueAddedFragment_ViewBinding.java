/*
 * Binds the value-added page's list, price text and buy button from its root view, and routes buy
 * clicks through a debouncing listener to onViewClicked. unbind undoes all of it.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class BuyVipOnlineValueAddedFragment_ViewBinding implements Unbinder {
  private BuyVipOnlineValueAddedFragment target;

  private View goBuyVipNowView;

  @UiThread
  public BuyVipOnlineValueAddedFragment_ViewBinding(final BuyVipOnlineValueAddedFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prv_buy_vip_online, "field 'mRecyclerView'", RecyclerView.class);
    target.tvBuyVipTotalAmount = Utils.findRequiredViewAsType(source, R.id.buy_vip_total_amount, "field 'tvBuyVipTotalAmount'", TextView.class);
    // The buy button is kept in a field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_buy_vip_now, "method 'onViewClicked'");
    goBuyVipNowView = view;
    // ButterKnife's debouncing listener drops clicks that come too close together before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipOnlineValueAddedFragment target = this.target;
    // A second unbind throws. It clears both view fields, removes the click listener and drops the
    // button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvBuyVipTotalAmount = null;

    goBuyVipNowView.setOnClickListener(null);
    goBuyVipNowView = null;
  }
}
