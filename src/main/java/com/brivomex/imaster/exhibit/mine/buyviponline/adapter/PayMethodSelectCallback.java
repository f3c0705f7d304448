/*
 * Applies a chosen pay method to the order details card. It shows the chosen name, reports the
 * name's index in the adapter's payMethodNames to the item listener, and switches between showing
 * the offline transfer details and showing the action button. It reaches the adapter and the
 * holder through the PayMethodClickListener it was created with.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.adapter;

import android.app.Dialog;
import android.view.View;

import com.brivomex.imaster.baselib.listener.OnPaymentMethodSelectedListener;
import com.brivomex.imaster.jingdong.R;

class PayMethodSelectCallback implements OnPaymentMethodSelectedListener {
  final PayMethodClickListener clickListener;

  PayMethodSelectCallback(PayMethodClickListener clickListener) {
    this.clickListener = clickListener;
  }


  @Override
  public void onSelected(Dialog dialog, String result) {
    OrderDetailsAdapter.OrderDetailsViewHolder viewHolder = (OrderDetailsAdapter.OrderDetailsViewHolder) clickListener.holder;
    viewHolder.paymentTypeText.setText(result);
    if (clickListener.adapter.itemClickListener != null) {
      // The reported value is an index into payMethodNames, or -1 when the name is not found
      // there, not a row position.
      clickListener.adapter.itemClickListener.onItemClick(clickListener.adapter.indexOfPayMethod(result));
    }
    //若为线下转账，则弹出底部提示信息，否则一直隐藏着
    viewHolder.bottomLayout.setVisibility(result.equals(clickListener.adapter.context.getString(R.string.buy_vip_online_pay_type_offline_transfer)) ? View.VISIBLE : View.GONE);
    //若为线下转账，则隐藏按钮
    viewHolder.actionButton.setVisibility(result.equals(clickListener.adapter.context.getString(R.string.buy_vip_online_pay_type_offline_transfer)) ? View.GONE : View.VISIBLE);
  }
}
