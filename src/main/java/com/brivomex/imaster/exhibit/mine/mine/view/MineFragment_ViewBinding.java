/*
 * Binds a MineFragment to its inflated view hierarchy. The constructor looks up each required view
 * by resource id, casts it to the declared type and stores it in the fragment's fields. It
 * attaches a debounced click listener to sixteen views, all forwarding to the fragment's single
 * onViewClicked method, and loads seven strings from resources. The views that got a listener are
 * also kept in this object's own fields so that unbind can detach them later. unbind may be called
 * only once after construction: it nulls the fragment's view fields, removes every click listener,
 * and throws IllegalStateException on a second call.
 */
package com.brivomex.imaster.exhibit.mine.mine.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which also makes it the marker that tells a
   * repeated unbind to fail.
   */
  private MineFragment target;

  /**
   * Each of these sixteen fields holds a view that received a click listener in the constructor,
   * so unbind can reach it to remove that listener even when the fragment has no field for the
   * view.
   */
  private View viewFootprint;

  private View viewFriends;

  private View viewVipOrder;

  private View viewBusinessCircle;

  private View viewCard;

  private View viewUpdateInfo;

  private View viewSetting;

  private View viewCollection;

  private View viewScan;

  private View viewCommercialManage;

  private View viewCustomerServiceOnline;

  private View viewCustomerServiceHotline;

  private View viewQrCode;

  private View viewVipInfo;

  private View viewVipBuy;

  private View viewMeeting;

  /**
   * Must run on the UI thread with source as a root containing every id used below; a missing id
   * or a view of the wrong class makes the lookup throw with the quoted description, so the
   * binding fails as a whole rather than leaving fields half set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineGrade = Utils.findRequiredViewAsType(source, R.id.tv_mine_grade, "field 'tvMineGrade'", TextView.class);
    target.tvMineCompany = Utils.findRequiredViewAsType(source, R.id.tv_mine_company, "field 'tvMineCompany'", TextView.class);
    target.ivMineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar, "field 'ivMineAvatar'", ImageView.class);
    target.tvMinePerfect = Utils.findRequiredViewAsType(source, R.id.tv_mine_perfect, "field 'tvMinePerfect'", TextView.class);
    target.tvMineCollection = Utils.findRequiredViewAsType(source, R.id.tv_mine_collection, "field 'tvMineCollection'", TextView.class);
    // Finding and casting are split here because the same view is stored in a field and also given
    // a listener; the description names both so a lookup failure points at each use.
    view = Utils.findRequiredView(source, R.id.tv_mine_footprint, "field 'tvMineFootprint' and method 'onViewClicked'");
    target.tvMineFootprint = Utils.castView(view, R.id.tv_mine_footprint, "field 'tvMineFootprint'", TextView.class);
    viewFootprint = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this constructor calls the same fragment method, which has to tell the
        // views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_friends, "field 'tvMineFriends' and method 'onViewClicked'");
    target.tvMineFriends = Utils.castView(view, R.id.tv_mine_friends, "field 'tvMineFriends'", TextView.class);
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored for the fragment to read; they get no listener and so have no
    // matching field in this class.
    target.layoutManager = Utils.findRequiredViewAsType(source, R.id.layout_manager, "field 'layoutManager'", AutoLinearLayout.class);
    target.llMineRoot = Utils.findRequiredViewAsType(source, R.id.ll_mine_root, "field 'llMineRoot'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.arll_mine_card, "field 'arll_mine_card' and method 'onViewClicked'");
    target.arll_mine_card = Utils.castView(view, R.id.arll_mine_card, "field 'arll_mine_card'", AutoRelativeLayout.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_vip_order, "field 'arll_mine_my_vip_order' and method 'onViewClicked'");
    target.arll_mine_my_vip_order = Utils.castView(view, R.id.mine_my_vip_order, "field 'arll_mine_my_vip_order'", AutoRelativeLayout.class);
    viewVipOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_name_post = Utils.findRequiredViewAsType(source, R.id.ll_name_post, "field 'll_name_post'", AutoLinearLayout.class);
    target.arll_mine_card_content = Utils.findRequiredViewAsType(source, R.id.arll_mine_card_content, "field 'arll_mine_card_content'", AutoLinearLayout.class);
    target.tvMineUserType = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_type, "field 'tvMineUserType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_business_circle, "field 'rl_mine_business_circle' and method 'onViewClicked'");
    target.rl_mine_business_circle = Utils.castView(view, R.id.mine_business_circle, "field 'rl_mine_business_circle'", AutoRelativeLayout.class);
    viewBusinessCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a type, so the fragment field receives a plain View.
    target.tv_mine_business_circle_line = Utils.findRequiredView(source, R.id.mine_business_circle_line, "field 'tv_mine_business_circle_line'");
    target.rl_mine_my_vip_item = Utils.findRequiredViewAsType(source, R.id.mine_my_vip_item, "field 'rl_mine_my_vip_item'", AutoLinearLayout.class);
    target.v_mine_my_vip_item_line = Utils.findRequiredView(source, R.id.mine_my_vip_item_line, "field 'v_mine_my_vip_item_line'");
    target.tv_mine_business_circle_line = Utils.findRequiredView(source, R.id.mine_business_circle_line, "field 'tv_mine_business_circle_line'");
    target.v_mine_my_vip_item_line = Utils.findRequiredView(source, R.id.mine_my_vip_item_line, "field 'v_mine_my_vip_item_line'");
    // The function list is bound as a RecyclerView; a view with this id of another class fails the
    // cast.
    target.mRecyclerFunc = Utils.findRequiredViewAsType(source, R.id.rv_mine_manage, "field 'mRecyclerFunc'", RecyclerView.class);
    // Views from here on only have a click handler, so the binding's own field is the only
    // reference kept to them.
    view = Utils.findRequiredView(source, R.id.iv_mine_updatainfo, "method 'onViewClicked'");
    viewUpdateInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_scan, "method 'onViewClicked'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_commercialManage, "method 'onViewClicked'");
    viewCommercialManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_customerServiceOnline, "method 'onViewClicked'");
    viewCustomerServiceOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_custmerServiceHotline, "method 'onViewClicked'");
    viewCustomerServiceHotline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_qr_code, "method 'onViewClicked'");
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_vip_info, "method 'onViewClicked'");
    viewVipInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_vip_buy, "method 'onViewClicked'");
    viewVipBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_meeting, "method 'onViewClicked'");
    viewMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Strings are resolved through the source view's context, so they follow that context's
    // current configuration such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The seven strings are plain values copied into the fragment; unbind leaves them in place.
    target.mInfoComplete = res.getString(R.string.mine_item_info_complete);
    target.mInfoCompleteEnd = res.getString(R.string.mine_item_info_complete_end);
    target.mLabelFavorite = res.getString(R.string.mine_item_collection);
    target.mLabelFriend = res.getString(R.string.mine_item_friend);
    target.mLabelFootPrint = res.getString(R.string.mint_item_foot);
    target.userTypeVisitor = res.getString(R.string.mine_user_type_visitor);
    target.userTypeExhibitor = res.getString(R.string.mine_user_type_exhibitor);
  }

  /**
   * Clears what the constructor set up, in two passes: first the fragment's view fields, then each
   * listener through the fields kept here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call is rejected even if a step below
    // throws.
    this.target = null;

    target.tvMineName = null;
    target.tvMineGrade = null;
    target.tvMineCompany = null;
    target.ivMineAvatar = null;
    target.tvMinePerfect = null;
    target.tvMineCollection = null;
    target.tvMineFootprint = null;
    target.tvMineFriends = null;
    target.layoutManager = null;
    target.llMineRoot = null;
    target.arll_mine_card = null;
    target.arll_mine_my_vip_order = null;
    target.ll_name_post = null;
    target.arll_mine_card_content = null;
    target.tvMineUserType = null;
    target.rl_mine_business_circle = null;
    target.tv_mine_business_circle_line = null;
    target.rl_mine_my_vip_item = null;
    target.v_mine_my_vip_item_line = null;
    target.tv_mine_business_circle_line = null;
    target.v_mine_my_vip_item_line = null;
    target.mRecyclerFunc = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment reachable after unbind.
    viewFootprint.setOnClickListener(null);
    viewFootprint = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewVipOrder.setOnClickListener(null);
    viewVipOrder = null;
    viewBusinessCircle.setOnClickListener(null);
    viewBusinessCircle = null;
    viewUpdateInfo.setOnClickListener(null);
    viewUpdateInfo = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewCommercialManage.setOnClickListener(null);
    viewCommercialManage = null;
    viewCustomerServiceOnline.setOnClickListener(null);
    viewCustomerServiceOnline = null;
    viewCustomerServiceHotline.setOnClickListener(null);
    viewCustomerServiceHotline = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewVipInfo.setOnClickListener(null);
    viewVipInfo = null;
    viewVipBuy.setOnClickListener(null);
    viewVipBuy = null;
    viewMeeting.setOnClickListener(null);
    viewMeeting = null;
  }
}
