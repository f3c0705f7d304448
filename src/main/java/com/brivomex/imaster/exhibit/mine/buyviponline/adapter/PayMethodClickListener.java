/*
 * Opens the FilterWidget pay method picker for the order details card. The picker lists the
 * adapter's payMethodNames, gets the currently shown method text, and sends the choice to a
 * PayMethodSelectCallback that keeps a reference back to this listener.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.brivomex.imaster.exhibit.kotlin.widget.picker.FilterWidget;

class PayMethodClickListener implements View.OnClickListener {
  final OrderDetailsAdapter adapter;
  final RecyclerView.ViewHolder holder;

  PayMethodClickListener(OrderDetailsAdapter adapter, RecyclerView.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    FilterWidget.Companion.show(adapter.context,
            adapter.payMethodNames, ((OrderDetailsAdapter.OrderDetailsViewHolder) holder).paymentTypeText.getText().toString(),
            new PayMethodSelectCallback(this));

  }
}
