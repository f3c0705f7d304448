/*
 * Binds SendInviteActivity's tab view from the given root and copies five strings from that root's
 * context resources into the activity. The strings are plain values resolved once at bind time, so
 * unbind only clears mTab, and a second unbind throws because target is already null.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.activity;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.jingdong.R;

public class SendInviteActivity_ViewBinding implements Unbinder {
  private SendInviteActivity target;

  @UiThread
  public SendInviteActivity_ViewBinding(SendInviteActivity target, View source) {
    this.target = target;

    // Throws an exception if the layout lacks tab_invite_manage_send or that view is not an EFTab.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_invite_manage_send, "field 'mTab'", EFTab.class);
    Resources res = source.getContext().getResources();
    target.mTagToBeConfirm = res.getString(R.string.word_to_be_confirm);
    target.mTagConfirmed = res.getString(R.string.word_confirmed);
    target.mTagDeclined = res.getString(R.string.word_refused);
    target.mCurrent = res.getString(R.string.text_current);
    target.mPast = res.getString(R.string.text_past);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
  }
}
