/*
 * Binds CollectionMeetingFragment's list and empty-state views from an inflated root by id using
 * ButterKnife's Utils, and unbind nulls those fields again. The constructor must run before the
 * fields are used, and unbind may run only once.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CollectionMeetingFragment_ViewBinding implements Unbinder {
    private CollectionMeetingFragment target;

    @UiThread
    public CollectionMeetingFragment_ViewBinding(final CollectionMeetingFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_collection_meeting, "field 'mRecyclerView'", RecyclerView.class);
        target.llNoneDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_none_data_root, "field 'llNoneDataRoot'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionMeetingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.llNoneDataRoot = null;
    }
}
