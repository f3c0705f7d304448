/*
 * Resolves NotifyListActivity's bound title string from resources. With no views bound, unbind has
 * nothing to clear, and the View constructor delegates using the view's context.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.brivomex.imaster.jingdong.R;

public class NotifyListActivity_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public NotifyListActivity_ViewBinding(NotifyListActivity target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public NotifyListActivity_ViewBinding(NotifyListActivity target, Context context) {
        target.mTitleName = context.getResources().getString(R.string.notify_detail_list_title);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
