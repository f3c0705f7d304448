/*
 * Shows the details of one membership order as a single card, bound at position 0, with price,
 * title, validity, icon, content lines, status, payment method and an action button. Orders are
 * copied into an internal list: setOrders replaces them, and setPayMethods supplies the pay
 * methods and their display names, and each call refreshes row 0. For SIGNED orders the payment
 * method text opens a picker through PayMethodClickListener. That picker's PayMethodSelectCallback
 * then reads this adapter's package-visible payMethodNames, itemClickListener and context. Clicks
 * reach ItemClickListener as special codes or pay method indexes, not as row positions.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersContentBean;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;
import com.brivomex.imaster.exhibit.utils.CurrencyFormatter;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.module.order.listener.ItemClickListener;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The constructor copies the given list with addAll, so the list passed in must not be null.
   */
  private List<IncrementOrMembersListBean> orders = new ArrayList<>();
  private List<PayMethodBean> payMethods = new ArrayList<>();

  /**
   * Holds display names in the same order as the pay methods they were built from. It stays null
   * until setPayMethods gets a non-null list, and while it is null the raw trade type is shown
   * instead of a name.
   */
  String[] payMethodNames = null;
  ItemClickListener itemClickListener;
  Context context;

  private LayoutInflater inflater;

  public OrderDetailsAdapter(Context context, @Nullable List<IncrementOrMembersListBean> orders) {
    this.orders.addAll(orders);
    this.context = context;

    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return orders.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Every row uses the same view type, so onCreateViewHolder always inflates the order details
    // layout.
    return 1;
  }


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

    // Only position 0 is filled in, so the card always shows the first order in the list.
    switch (position) {
      case 0:
        SpannableString AmountPaid = CurrencyFormatter.formatCurrency(String.valueOf(orders.get(position).getAmountPaid()));
        OrderDetailsViewHolder orderDetailsViewHolder = (OrderDetailsViewHolder) holder;
        final OrderDetailsViewHolder viewHolder = (OrderDetailsViewHolder) holder;

        orderDetailsViewHolder.moneyText.setText(AmountPaid);
        orderDetailsViewHolder.paymentAmountText.setText(AmountPaid);
        orderDetailsViewHolder.titleText.setText(orders.get(position).getFunctionPackageName());
        orderDetailsViewHolder.timeText.setText(describeValidity(orders.get(position)));

        DrawableRequestBuilder load = Glide.with(context).load(orders.get(position).getMembershipIcon());
        load.centerCrop();
        load.into(orderDetailsViewHolder.logoView);

        orderDetailsViewHolder.setContent((orders.get(position).getContent()));


        orderDetailsViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (null != itemClickListener) {
              // The button's current text decides the code. When the order is SIGNED, the text is
              // set to the to-pay string further down, which gives 998; any other text gives 999.
              boolean toPay = viewHolder.actionButton.getText().toString().equals(BaseApp.getAppInstance().getString(R.string.vipTopay));

              itemClickListener.onItemClick(toPay ? 998 : 999);
            }
          }
        });


        //支付方式
        orderDetailsViewHolder.paymentTypeText.setTextColor(Color.parseColor(orders.get(position).getOrderState().toUpperCase().equals("SIGNED") ? "#424242" : "#A9AFB8"));
        // The picker is attached only for SIGNED orders, compared case-insensitively. For other
        // states the text is greyed out above and no listener is attached here.
        if (orders.get(position).getOrderState().toUpperCase().equals("SIGNED")) {
          orderDetailsViewHolder.paymentTypeText.setOnClickListener(new PayMethodClickListener(this, holder));
        }
        // Once names are loaded, the trade type code is mapped to a display name; before that, the
        // code itself is shown.
        orderDetailsViewHolder.paymentTypeText.setText(payMethodNames != null ? payMethodName(orders.get(position).getTradeType()) :orders.get(position).getTradeType() );

        //状态校验
        orderDetailsViewHolder.statusText.setText(orderStatusText(orders.get(position).getOrderState()));
        // SIGNED shows the to-pay label and any other state shows a fixed literal label. The click
        // handler above depends on this text.
        orderDetailsViewHolder.actionButton.setText(orders.get(position).getOrderState().toUpperCase().equals("SIGNED") ? BaseApp.getAppInstance().getString(R.string.vipTopay) : "再次购买");
        // An OFFLINE trade type, compared case-insensitively, shows the offline transfer details
        // and hides the action button; other types do the opposite.
        orderDetailsViewHolder.bottomLayout.setVisibility(orders.get(position).getTradeType().toUpperCase().equals("OFFLINE") ? View.VISIBLE : View.GONE);
        orderDetailsViewHolder.actionButton.setVisibility(orders.get(position).getTradeType().toUpperCase().equals("OFFLINE") ? View.GONE : View.VISIBLE);
        break;
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // The row gets its layout params from parent but is not attached to it, because RecyclerView
    // attaches rows itself.
    View view = inflater.inflate(R.layout.item_order_details, parent, false);
    OrderDetailsViewHolder holder = new OrderDetailsViewHolder(view, context);
    // setupViews must run before any bind, because setContent uses the content adapter that it
    // creates.
    holder.setupViews();

    return holder;
  }

  /**
   * Maps the order state to a label, case-insensitively. Unknown states fall back to the same
   * waiting-for-payment text as SIGNED, and status must not be null.
   */
  private String orderStatusText(String status) {
    switch (status.toUpperCase()) {
      case "EXPIRED":
        return context.getString(R.string.viporderExpired);
      case "PAID":
        return BaseApp.getAppInstance().getString(R.string.Paid);
      case "SIGNED":
        return BaseApp.getAppInstance().getString(R.string.vipWaitingforpayment);
      case "REFUNDED":
        return context.getString(R.string.viporderRefunded);
      case "CANCELLED":
        return context.getString(R.string.viporderCancelled);
      case "ABORT":
        return context.getString(R.string.viporiderForcedTermination);
      default:
        return BaseApp.getAppInstance().getString(R.string.vipWaitingforpayment);
    }
  }

  /**
   * Holds the card's views, looked up once per inflation. The offline transfer text views are
   * looked up as locals, and only their container bottomLayout is kept so it can be shown or
   * hidden as a whole.
   */
  public class OrderDetailsViewHolder extends RecyclerView.ViewHolder {

    public TextView moneyText;
    ImageView logoView;
    public TextView statusText;
    public TextView actionButton;
    public TextView phoneText;
    public TextView titleText;
    public TextView timeText;
    public TextView paymentAmountText;
    public TextView paymentTypeText;
    private Context context;

    //dynamic content list
    RecyclerView contentList;
    private BuyVipOnlineContentAdapter contentAdapter;
    private LinearLayoutManager layoutManager;


    AutoLinearLayout bottomLayout;




    public OrderDetailsViewHolder(View itemView, Context context) {
      super(itemView);
      this.context = context;
      moneyText = itemView.findViewById(R.id.tv_order_details_top_money);
      statusText = itemView.findViewById(R.id.tv_order_details_top_status);
      actionButton = itemView.findViewById(R.id.tv_order_details_top_click);
      phoneText = itemView.findViewById(R.id.tv_order_details_billTelephone);
      titleText = itemView.findViewById(R.id.tv_order_details_title);
      logoView = itemView.findViewById(R.id.iv_order_details_vip_logo);
      timeText = itemView.findViewById(R.id.tv_vip_order_details_time);
      paymentAmountText = itemView.findViewById(R.id.tv_order_details_money);
      paymentTypeText = itemView.findViewById(R.id.tv_order_details_payment_method_type);

      //线下支付
      TextView bottomAccountNameText = itemView.findViewById(R.id.tv_order_details_bottom_account_name);
      TextView bottomAccountNumText = itemView.findViewById(R.id.tv_order_details_bottom_account_num);
      TextView bottomLineNumberTitleText = itemView.findViewById(R.id.tv_order_details_bottom_line_number_title);
      TextView bottomLineNumberText = itemView.findViewById(R.id.tv_order_details_bottom_line_number);
      TextView bottomRemittanceIdText = itemView.findViewById(R.id.tv_order_details_bottom_remittance_id);

      bottomLayout = itemView.findViewById(R.id.all_order_details_bottom);
      contentList = itemView.findViewById(R.id.rv_vip_order_details_content_list);
    }

    /**
     * Replaces the nested list's data. setupViews must have run first, otherwise contentAdapter is
     * still null.
     */
    public void setContent(List<IncrementOrMembersContentBean> content) {
      contentAdapter.setNewData(content);
      contentAdapter.notifyDataSetChanged();
    }

    public void setupViews() {
      contentAdapter = new BuyVipOnlineContentAdapter(null);
      layoutManager = new LinearLayoutManager(context);
      contentList.setLayoutManager(layoutManager);
      contentList.setHasFixedSize(true);
      contentList.setAdapter(contentAdapter);

      // Fills the billing phone once per holder from the app config, using an empty string when no
      // config data has been loaded.
      phoneText.setText(String.format(context.getString(R.string.buy_vip_online_billTelephone), AppConfigManager.getConfigData() == null ? "" : AppConfigManager.getConfigData().getBillTelephone()));

    }


  }


  //update order list
  public void setOrders(List<IncrementOrMembersListBean> orders) {
    // Clears and refills the internal copy, then refreshes row 0, which is the only row bound with
    // data.
    this.orders.clear();
    this.orders.addAll(orders);

    notifyItemChanged(0);
  }

  /**
   * A null list is ignored. Methods are appended to payMethods on every call, while payMethodNames
   * is rebuilt from the given list alone. For example, a call with 3 methods and then one with 2
   * leaves 5 methods and 2 names.
   */
  public void setPayMethods(List<PayMethodBean> payMethods) {
    if (payMethods == null) {
      return;
    }
    this.payMethods.addAll(payMethods);
    payMethodNames = new String[payMethods.size()];
    for (int i = 0; i < payMethods.size(); ++i) {
      payMethodNames[i] = payMethods.get(i).getName();
    }
    notifyItemChanged(0);
  }


  public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  /**
   * Returns the index of name in payMethodNames, or -1 when it is absent. setPayMethods must have
   * run first, since payMethodNames is null before that.
   */
  int indexOfPayMethod(String name) {
    // the names are not sorted, so a linear lookup is needed
    return Arrays.asList(payMethodNames).indexOf(name);
  }

  /**
   * Returns the name of the first method whose code equals code. With no match it falls back to
   * the first method's name, so payMethods must not be empty.
   */
  private String payMethodName(String code) {
    for (PayMethodBean payMethod : payMethods) {
      if (payMethod.getCode().equals(code)) {
        return payMethod.getName();
      }
    }
    return payMethods.get(0).getName();
  }

  /**
   * For a PAID order (case-insensitive), shows the package's begin and end times joined by a dash.
   * Otherwise it shows the effective-period label, the cycle number, a slash and DateUtils' unit
   * name.
   */
  private String describeValidity(IncrementOrMembersListBean data) {
    if (data.getOrderState().toUpperCase().equals("PAID")) {
      return new StringBuffer().append(context.getString(R.string.mine_vip_text_effective_period)).append(data.getPackageBeginTime())
              .append("-").append(data.getPackageEndTime()).toString();
    } else {
      return new StringBuffer().append(context.getString(R.string.mine_vip_text_effective_period)).append(data.getCycleNumber())
              .append("/").append(DateUtils.getUnitName(data.getCycleUnit())).toString();
    }

  }

}
