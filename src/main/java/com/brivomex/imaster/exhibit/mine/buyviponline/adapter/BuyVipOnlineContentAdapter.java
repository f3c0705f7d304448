/*
 * Renders the lines of one membership package. Each line shows a name and a per-cycle limit, for
 * example a limit of 5 followed by "/" and DateUtils' unit name, and a tap on any line is reported
 * as a click.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersContentBean;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.module.order.listener.ItemClickListener;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class BuyVipOnlineContentAdapter extends BaseQuickAdapter<IncrementOrMembersContentBean, BaseViewHolder> {

  private ItemClickListener itemClickListener;

  public BuyVipOnlineContentAdapter(@Nullable List<IncrementOrMembersContentBean> data) {
    super(R.layout.item_buy_vip_online_content, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, IncrementOrMembersContentBean bean) {

    helper.setText(R.id.item_tv_buy_vip_online_content_title, bean.getName())
        .setText(R.id.item_tv_buy_vip_online_content_num, new StringBuffer()
            .append(bean.getCycleLimit()).append("/")
            .append(DateUtils.getUnitName(bean.getCycleUnit())));

    // A click listener is set on each bind, so it always uses whatever itemClickListener holds at
    // click time.
    helper.getView(R.id.arl_item_buy_vip_content).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        if (itemClickListener != null) {
          // Always passes 0 rather than the tapped line's position; the callers shown ignore this
          // value and use their own row. Nothing happens when no listener is set.
          itemClickListener.onItemClick(0);
        }
      }
    });
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }
}
