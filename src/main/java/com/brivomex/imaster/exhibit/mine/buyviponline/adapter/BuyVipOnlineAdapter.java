/*
 * Shows the membership packages a user can buy. Each row has an icon, a package title, a validity
 * line, a price, a nested list of the package's items and a radio button. The radio button, the
 * row container and any nested item all report the row's layout position to one shared
 * ItemClickListener, and the owner moves the check mark by calling selectItem. The checked state
 * is stored on the beans themselves, so convert only mirrors bean.getCheck().
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.utils.CurrencyFormatter;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.module.order.listener.ItemClickListener;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class BuyVipOnlineAdapter extends BaseQuickAdapter<IncrementOrMembersListBean, BaseViewHolder> {

  /**
   * This is the same list instance that goes to the base adapter, so setCheck changes made through
   * it are what convert reads on the next rebind.
   */
  private List<IncrementOrMembersListBean> orders;
  private BuyVipOnlineContentAdapter contentAdapter;
  private ItemClickListener itemClickListener;
  private int checkedPosition = -1;

  private LinearLayoutManager layoutManager;
  private Context context;

  public BuyVipOnlineAdapter(Context context, @Nullable List<IncrementOrMembersListBean> data) {
    super(R.layout.item_buy_vip_online_list, data);
    orders = data;
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, IncrementOrMembersListBean bean) {
    ImageView logoView = helper.getView(R.id.item_iv_buy_vip_online_vip_logo);
    RadioButton check = helper.getView(R.id.item_rb_buy_vip_online_check);

    DrawableRequestBuilder load = Glide.with(context).load(bean.getMembershipIcon());
    load.centerCrop();
    load.into(logoView);

    // The validity line is the effective-period label, the cycle number, a slash and DateUtils'
    // unit name. For example, a cycle number of 12 renders as the label, then "12/", then the unit
    // name.
    helper.setText(R.id.item_tv_buy_vip_online_title, bean.getFunctionPackageName())
        .setText(R.id.item_tv_vip_content_title, new StringBuffer().append(context.getString(R.string.mine_vip_text_effective_period))
            .append(bean.getCycleNumber()).append("/").append(DateUtils.getUnitName(bean.getCycleUnit())))//有效期
        .setText(R.id.item_tv_buy_vip_online_money, CurrencyFormatter.formatCurrency(String.valueOf(bean.getAmountPaid())));



    RecyclerView contentList = helper.getView(R.id.item_rv_vip_content_list);
    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    // A new nested adapter and layout manager are created on every bind, so the fields only refer
    // to the ones made last.
    contentAdapter = new BuyVipOnlineContentAdapter(bean.getContent());

    contentList.setLayoutManager(layoutManager);
    contentList.setHasFixedSize(true);
    contentList.setAdapter(contentAdapter);


    check.setChecked(bean.getCheck());

    contentAdapter.setItemClickListener(new ItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // The nested adapter always reports 0, so that value is ignored and the outer row position
        // is forwarded instead. itemClickListener is not null-checked here, so it must be set
        // before any click.
        itemClickListener.onItemClick(helper.getLayoutPosition());
      }
    });

    check.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        itemClickListener.onItemClick(helper.getLayoutPosition());
      }
    });

    helper.getView(R.id.all_item_buy_vip).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        itemClickListener.onItemClick(helper.getLayoutPosition());
      }
    });
  }

  /**
   * Clears the check on the bean at prevPosition, sets it on checkedPosition and refreshes both
   * rows. Both indexes must be valid in orders; for example, selectItem(0, 2) unchecks row 0 and
   * checks row 2.
   */
  public void selectItem(int prevPosition, int checkedPosition) {

    this.checkedPosition = prevPosition;

    orders.get(this.checkedPosition).setCheck(false);
    orders.get(checkedPosition).setCheck(true);

    notifyItemChanged(this.checkedPosition);
    notifyItemChanged(checkedPosition);
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so an id stays with an item only while the list is not reordered.
    return position;
  }

  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }
}
