/*
 * Connects InviteManageActivity to its layout: the constructor looks up five count TextViews and
 * eight clickable views in the given root and stores them, and unbind reverses all of it. Each
 * clickable view gets a DebouncingOnClickListener that forwards to the activity's onViewClicked,
 * so the activity's switch sees the original view and its id. The eight View fields exist so
 * unbind can detach those listeners later. unbind may be called once; a second call throws because
 * target has already been cleared.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class InviteManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private InviteManageActivity target;

  private View viewSchedule;

  private View viewTitleSendInvite;

  private View viewConfirmed;

  private View viewRejected;

  private View viewUnconfirmed;

  private View viewTitleReceiveInvite;

  private View viewReceiveConfirmed;

  private View viewReceiveUnconfirmed;

  @UiThread
  public InviteManageActivity_ViewBinding(final InviteManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is not a TextView, so a layout change surfaces at bind time rather than
    // as a later NullPointerException.
    target.tvConfirmed = Utils.findRequiredViewAsType(source, R.id.tv_invite_manage_confirmed, "field 'tvConfirmed'", TextView.class);
    target.tvUnconfirmed = Utils.findRequiredViewAsType(source, R.id.tv_invite_manage_unconfirmed, "field 'tvUnconfirmed'", TextView.class);
    target.tvRejected = Utils.findRequiredViewAsType(source, R.id.tv_invite_manage_rejected, "field 'tvRejected'", TextView.class);
    target.mReceivedUnconfirmed = Utils.findRequiredViewAsType(source, R.id.tv_received_unconfirmed, "field 'mReceivedUnconfirmed'", TextView.class);
    target.mReceivedConfirmed = Utils.findRequiredViewAsType(source, R.id.tv_received_confirmed, "field 'mReceivedConfirmed'", TextView.class);
    // The same local view variable is reused for each clickable view, so each one is first copied
    // into its own field to let unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_schedule, "method 'onViewClicked'");
    viewSchedule = view;
    // The debouncing listener ignores a bound click that follows another in quick succession,
    // which keeps a double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_send_invite, "method 'onViewClicked'");
    viewTitleSendInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirmed, "method 'onViewClicked'");
    viewConfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rejected, "method 'onViewClicked'");
    viewRejected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unconfirmed, "method 'onViewClicked'");
    viewUnconfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_receive_invite, "method 'onViewClicked'");
    viewTitleReceiveInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_confirmed, "method 'onViewClicked'");
    viewReceiveConfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_unconfirmed, "method 'onViewClicked'");
    viewReceiveUnconfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteManageActivity target = this.target;
    // Guards against a second unbind; target is read into a local before the field is cleared so
    // the clearing below still reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmed = null;
    target.tvUnconfirmed = null;
    target.tvRejected = null;
    target.mReceivedUnconfirmed = null;
    target.mReceivedConfirmed = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // callbacks into the activity.
    viewSchedule.setOnClickListener(null);
    viewSchedule = null;
    viewTitleSendInvite.setOnClickListener(null);
    viewTitleSendInvite = null;
    viewConfirmed.setOnClickListener(null);
    viewConfirmed = null;
    viewRejected.setOnClickListener(null);
    viewRejected = null;
    viewUnconfirmed.setOnClickListener(null);
    viewUnconfirmed = null;
    viewTitleReceiveInvite.setOnClickListener(null);
    viewTitleReceiveInvite = null;
    viewReceiveConfirmed.setOnClickListener(null);
    viewReceiveConfirmed = null;
    viewReceiveUnconfirmed.setOnClickListener(null);
    viewReceiveUnconfirmed = null;
  }
}
