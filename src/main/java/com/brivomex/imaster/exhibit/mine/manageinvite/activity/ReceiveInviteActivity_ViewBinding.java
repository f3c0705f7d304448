/*
 * Binds ReceiveInviteActivity's container and tab views from the given root and resolves its color
 * and four strings from that root's context resources. unbind clears only the two view fields, so
 * the resource values stay on the activity, and a second call throws.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.jingdong.R;

public class ReceiveInviteActivity_ViewBinding implements Unbinder {
  private ReceiveInviteActivity target;

  @UiThread
  public ReceiveInviteActivity_ViewBinding(ReceiveInviteActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.invite_root_view, "field 'mRootView'", FrameLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_invite_manage_receive, "field 'mTab'", EFTab.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color against the context's theme on newer platforms and
    // falls back to the older lookup otherwise.
    target.mTitleUnselectColor = ContextCompat.getColor(context, R.color.title_color);
    target.mTagToBeConfirm = res.getString(R.string.word_to_be_confirm);
    target.mTagConfirmed = res.getString(R.string.word_confirmed);
    target.mCurrent = res.getString(R.string.text_current);
    target.mPast = res.getString(R.string.text_past);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTab = null;
  }
}
