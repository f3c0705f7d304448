/*
 * Fills NotifyTodoDetailActivity's annotated fields. The three views are found by id in the given
 * source view and cast to their field types, and the guide title is read from the source's
 * resources. unbind sets the view fields back to null and may be called only once per binding.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.message.notification.view.widget.NoticeTodoView;
import com.brivomex.imaster.jingdong.R;

public class NotifyTodoDetailActivity_ViewBinding implements Unbinder {
  private NotifyTodoDetailActivity target;

  @UiThread
  public NotifyTodoDetailActivity_ViewBinding(NotifyTodoDetailActivity target, View source) {
    this.target = target;

    // A required lookup; its message names the field so a missing view, or one of another type, is
    // reported clearly.
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.tv_item_notify_time, "field 'mTextTime'", TextView.class);
    target.mTodoView = Utils.findRequiredViewAsType(source, R.id.nv_notice_content, "field 'mTodoView'", NoticeTodoView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_message_notify_empty, "field 'mEmptyView'", EFEmptyView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Only the views are cleared in unbind; the string field keeps its value.
    target.mGuideTitle = res.getString(R.string.notify_todo_detail_guide_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyTodoDetailActivity target = this.target;
    // A second unbind fails here, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so any later call hits the check above.
    this.target = null;

    target.mTextTime = null;
    target.mTodoView = null;
    target.mEmptyView = null;
  }
}
