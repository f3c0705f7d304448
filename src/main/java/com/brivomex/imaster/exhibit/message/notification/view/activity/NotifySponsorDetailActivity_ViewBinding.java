/*
 * Connects NotifySponsorDetailActivity to its layout: the constructor, run by ButterKnife.bind,
 * looks up the time and content TextViews in source and stores them in the activity, and unbind
 * nulls both.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class NotifySponsorDetailActivity_ViewBinding implements Unbinder {
  private NotifySponsorDetailActivity activity;

  @UiThread
  public NotifySponsorDetailActivity_ViewBinding(NotifySponsorDetailActivity target,
      View source) {
    this.activity = target;

    // Throws if either ID is missing from the layout or is not a TextView.
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_time, "field 'mTextTime'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.message_tv_notify_detail_content, "field 'mTextContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifySponsorDetailActivity target = this.activity;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTextTime = null;
    target.mTextContent = null;
  }
}
