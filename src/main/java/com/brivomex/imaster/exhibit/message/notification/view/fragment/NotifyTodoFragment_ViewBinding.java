/*
 * Attaches a NotifyTodoFragment to the list, empty-state view and pull-to-refresh container of its
 * layout and fills its guide title string, then detaches the views. The constructor finds each
 * view by id in the source view and reads the string through that view's context resources; unbind
 * nulls the three view fields only, so mGuideTitle keeps its value, and it may run once per
 * binding object.
 */
package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;

public class NotifyTodoFragment_ViewBinding implements Unbinder {
    private NotifyTodoFragment target;

    @UiThread
    public NotifyTodoFragment_ViewBinding(NotifyTodoFragment target, View source) {
        this.target = target;

        // Throws straight away when the id is missing from the layout or the view has another
        // type, so layout errors appear at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_notify_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_message_notify_empty, "field 'mEmptyView'", EFEmptyView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.rl_message_notify_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
        // Read through the source view's context, so the text follows that context's resource
        // configuration.
        target.mGuideTitle =  source.getContext().getResources().getString(R.string.notify_todo_detail_guide_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyTodoFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mRefreshView = null;
    }
}
