/*
 * Attaches CollectionAudienceFragment to its inflated layout. The constructor finds the recycler
 * and the empty-data layout under source and fails if either is missing or of the wrong type.
 * unbind clears both fields, so the fragment holds no views after its view is gone.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CollectionAudienceFragment_ViewBinding implements Unbinder {
    private CollectionAudienceFragment target;

    @UiThread
    public CollectionAudienceFragment_ViewBinding(CollectionAudienceFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collection_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.llNoneDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_none_data_root, "field 'llNoneDataRoot'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionAudienceFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.llNoneDataRoot = null;
    }
}
