/*
 * Assigns MessageNotifyFragment's three view fields by finding each id in the fragment's inflated
 * root, and sets them back to null in unbind. Each lookup is required, so a missing or mistyped
 * view fails at bind time.
 */
package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;

public class MessageNotifyFragment_ViewBinding implements Unbinder {
    private MessageNotifyFragment target;

    @UiThread
    public MessageNotifyFragment_ViewBinding(final MessageNotifyFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_notify_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_message_notify_empty, "field 'mEmptyView'", EFEmptyView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.rl_message_notify_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNotifyFragment target = this.target;
        // Only one unbind is allowed per binding; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call is caught by the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mRefreshView = null;
    }
}
