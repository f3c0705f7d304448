/*
 * Attaches a visitor-detail screen's views, click handlers and strings to a VistorDetailActivity,
 * and later releases them. The constructor looks up each required view by id in the source
 * hierarchy and stores it in a target field. Four of those views are also kept here, each with a
 * click listener that calls back into the target. Six resource strings are then copied into target
 * fields. unbind may succeed only once and undoes the view and listener wiring.
 */
package com.brivomex.imaster.exhibit.staff.visitor.view.activity;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class VistorDetailActivity_ViewBinding implements Unbinder {
  private VistorDetailActivity target;

  /**
   * These four views are held only so unbind can detach their click listeners.
   */
  private View imView;

  private View inviteView;

  private View exhibitorCircleView;

  private View collectionView;

  @UiThread
  public VistorDetailActivity_ViewBinding(final VistorDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has another type, so a layout mismatch surfaces here rather than as a later null.
    target.exhibitorDetailRoot = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_root, "field 'exhibitorDetailRoot'", AutoLinearLayout.class);
    // The view is looked up once, then cast for the field and reused for the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_bottom_im, "field 'mTextIM' and method 'onIM'");
    target.mTextIM = Utils.castView(view, R.id.tv_bottom_im, "field 'mTextIM'", TextView.class);
    imView = view;
    // The debouncing listener drops a click that arrives in quick succession after another, so a
    // double tap calls onIM once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIM(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_invite, "field 'mTextInvite' and method 'onInvite'");
    target.mTextInvite = Utils.castView(view, R.id.tv_bottom_invite, "field 'mTextInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvite(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_visitor_circle, "field 'mTextExhibitorCircle' and method 'onBusinessCircle'");
    target.mTextExhibitorCircle = Utils.castView(view, R.id.tv_bottom_visitor_circle, "field 'mTextExhibitorCircle'", TextView.class);
    exhibitorCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBusinessCircle(v);
      }
    });
    target.ivVisitorLogo = Utils.findRequiredViewAsType(source, R.id.iv_visitor_logo, "field 'ivVisitorLogo'", ImageView.class);
    target.tvVisitorName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_name, "field 'tvVisitorName'", TextView.class);
    target.tvVisitorJob = Utils.findRequiredViewAsType(source, R.id.tv_visitor_job, "field 'tvVisitorJob'", TextView.class);
    target.tvVisitorCompany = Utils.findRequiredViewAsType(source, R.id.tv_visitor_company, "field 'tvVisitorCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.visitor_detail_collection, "field 'mIftvCollection' and method 'onViewClicked'");
    target.mIftvCollection = Utils.castView(view, R.id.visitor_detail_collection, "field 'mIftvCollection'", TextView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three handlers, onViewClicked takes no view argument.
        target.onViewClicked();
      }
    });
    target.tagRootView = Utils.findRequiredViewAsType(source, R.id.tag_root_view, "field 'tagRootView'", AutoLinearLayout.class);
    target.infoRootView = Utils.findRequiredViewAsType(source, R.id.info_root_view, "field 'infoRootView'", AutoLinearLayout.class);

    // Strings come from the source view's context, so they follow that context's configuration.
    Resources res = source.getContext().getResources();
    target.mTitleName = res.getString(R.string.title_visitor_detail);
    target.mTipInviteUnable = res.getString(R.string.word_invite_unable);
    target.mDialogConfirm = res.getString(R.string.dialog_btnok);
    target.mCollectionSuccess = res.getString(R.string.toast_collection_add_success);
    target.mRemoveSuccess = res.getString(R.string.toast_collection_remove_success);
    target.spliceImTitle = res.getString(R.string.title_im);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistorDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this object no longer keeps the activity
    // reachable.
    this.target = null;

    target.exhibitorDetailRoot = null;
    target.mTextIM = null;
    target.mTextInvite = null;
    target.mTextExhibitorCircle = null;
    target.ivVisitorLogo = null;
    target.tvVisitorName = null;
    target.tvVisitorJob = null;
    target.tvVisitorCompany = null;
    target.mIftvCollection = null;
    target.tagRootView = null;
    target.infoRootView = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbinding.
    imView.setOnClickListener(null);
    imView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    exhibitorCircleView.setOnClickListener(null);
    exhibitorCircleView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
