/*
 * Connects NotifyPageActivity to its layout: ButterKnife.bind in the activity builds this object,
 * which looks up the content FrameLayout and stores it in the activity field, and unbind clears it
 * again.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class NotifyPageActivity_ViewBinding implements Unbinder {
  private NotifyPageActivity activity;

  @UiThread
  public NotifyPageActivity_ViewBinding(NotifyPageActivity target, View source) {
    this.activity = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_notify_content, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyPageActivity target = this.activity;
    // A second unbind fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mFrameLayout = null;
  }
}
