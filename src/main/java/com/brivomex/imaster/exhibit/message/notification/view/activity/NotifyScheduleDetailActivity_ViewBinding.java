/*
 * Connects NotifyScheduleDetailActivity to its layout. The constructor, run by ButterKnife.bind in
 * the activity's onCreate, looks up each bound view inside source by ID, checks its type and
 * writes it into the matching activity field. It then reads the no-network toast text from the
 * resources of source's context. unbind reverses this by nulling the view fields, after which the
 * activity must not touch them.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;

public class NotifyScheduleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target activity until unbind; a null value afterwards marks the bindings as cleared.
   */
  private NotifyScheduleDetailActivity activity;

  /**
   * Must be called on the main thread, where the activity's views live.
   */
  @UiThread
  public NotifyScheduleDetailActivity_ViewBinding(NotifyScheduleDetailActivity target,
      View source) {
    this.activity = target;

    // findRequiredViewAsType throws when the ID is absent from the layout or the view has another
    // type; the quoted field text names the field in that error message. Any such failure aborts
    // binding, leaving the later fields unset.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_message_notify_empty, "field 'mEmptyView'", EFEmptyView.class);
    target.mTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTitleTime'", TextView.class);
    target.mTvActiveSpeaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mTvActiveSpeaker'", TextView.class);
    target.mRvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'mRvIcon'", RecyclerView.class);
    target.mIvActiveSpeaker = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mIvActiveSpeaker'", ImageView.class);
    target.mTvActiveState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvActiveState'", TextView.class);
    target.mTvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvActiveTime'", TextView.class);
    target.mTvActiveNameCn = Utils.findRequiredViewAsType(source, R.id.tv_active_name_cn, "field 'mTvActiveNameCn'", TextView.class);
    target.mTvActiveNameEn = Utils.findRequiredViewAsType(source, R.id.tv_active_name_en, "field 'mTvActiveNameEn'", TextView.class);
    target.mTvSpeakerDescCn = Utils.findRequiredViewAsType(source, R.id.tv_speaker_desc_cn, "field 'mTvSpeakerDescCn'", TextView.class);
    target.mTvSpeakerDescEn = Utils.findRequiredViewAsType(source, R.id.tv_speaker_desc_en, "field 'mTvSpeakerDescEn'", TextView.class);
    target.mTvActiveLangCn = Utils.findRequiredViewAsType(source, R.id.tv_active_language_cn, "field 'mTvActiveLangCn'", TextView.class);
    target.mTvActiveLangEn = Utils.findRequiredViewAsType(source, R.id.tv_active_language_en, "field 'mTvActiveLangEn'", TextView.class);
    target.mTvActiveAddrCn = Utils.findRequiredViewAsType(source, R.id.tv_active_addr_cn, "field 'mTvActiveAddrCn'", TextView.class);
    target.mTvActiveAddrEn = Utils.findRequiredViewAsType(source, R.id.tv_active_addr_en, "field 'mTvActiveAddrEn'", TextView.class);
    target.mTvActiveJoin = Utils.findRequiredViewAsType(source, R.id.tv_active_join, "field 'mTvActiveJoin'", TextView.class);
    // The refresh layout and bottom button are bound like the others; setupListeners hides the
    // button and attaches the refresh listener right after bind.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.rl_message_notify_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_button, "field 'mBottomBtn'", RelativeLayout.class);
    // The string comes from the view's context, not from a view, so no lookup in the layout is
    // needed.
    Context context = source.getContext();
    target.mNoneNetWorkStr = context.getResources().getString(R.string.toast_nouse);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyScheduleDetailActivity target = this.activity;
    // A second unbind throws, so callers must unbind exactly once; the activity guards only
    // against a null Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Only view fields are cleared; mNoneNetWorkStr keeps its text after unbind.
    target.mEmptyView = null;
    target.mTitleTime = null;
    target.mTvActiveSpeaker = null;
    target.mRvIcon = null;
    target.mIvActiveSpeaker = null;
    target.mTvActiveState = null;
    target.mTvActiveTime = null;
    target.mTvActiveNameCn = null;
    target.mTvActiveNameEn = null;
    target.mTvSpeakerDescCn = null;
    target.mTvSpeakerDescEn = null;
    target.mTvActiveLangCn = null;
    target.mTvActiveLangEn = null;
    target.mTvActiveAddrCn = null;
    target.mTvActiveAddrEn = null;
    target.mTvActiveJoin = null;
    target.mRefreshView = null;
    target.mBottomBtn = null;
  }
}
