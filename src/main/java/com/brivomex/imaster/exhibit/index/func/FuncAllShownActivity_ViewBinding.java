/*
 * Assigns the activity's RecyclerView from the inflated source view and its title from string
 * resources, then clears the view reference on unbind.
 */
package com.brivomex.imaster.exhibit.index.func;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class FuncAllShownActivity_ViewBinding implements Unbinder {
    private FuncAllShownActivity activity;

    @UiThread
    public FuncAllShownActivity_ViewBinding(FuncAllShownActivity target, View source) {
        this.activity = target;

        // Throws if the layout has no view with this id or it is not a RecyclerView, so a missing
        // view fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_func_rv_content, "field 'mRecyclerView'", RecyclerView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTitleName = res.getString(R.string.func_all_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        FuncAllShownActivity target = this.activity;
        // A second unbind throws; only the view field is nulled, and the title string stays set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mRecyclerView = null;
    }
}
