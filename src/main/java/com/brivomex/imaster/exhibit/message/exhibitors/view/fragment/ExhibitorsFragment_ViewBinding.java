/*
 * Binds ExhibitorsFragment's fields to a root view. The constructor looks up three required views
 * in source, assigns them into the fragment's fields and loads four strings from resources. unbind
 * nulls the view fields and drops the target, and a second unbind throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.PreTouchRecyclerView;
import com.brivomex.imaster.jingdong.R;

public class ExhibitorsFragment_ViewBinding implements Unbinder {
    private ExhibitorsFragment target;

    @UiThread
    public ExhibitorsFragment_ViewBinding(final ExhibitorsFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type, and its
        // message names the field.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_message_exhibitor_circle, "field 'mRefreshView'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_exhibitors_content, "field 'mRecyclerView'", PreTouchRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_exhibitor_circle_empty, "field 'mEmptyView'", EFEmptyView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTipNetWorkError = res.getString(R.string.network_err);
        target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
        target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
        // This string comes from the image picker library's resources, not the app's own.
        target.mTipCommentEmpty = res.getString(com.lzy.imagepicker.R.string.base_toast_input_content);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitorsFragment target = this.target;
        // A second unbind fails here because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the string fields keep their values.
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
