/*
 * Binds SelectExhibitionActivity's annotated fields. The constructor looks up each required view
 * by id in source, checks its type and assigns it, then reads the loading text from resources.
 * unbind clears the view fields and the target so the views can be released.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectExhibitionActivity_ViewBinding implements Unbinder {
    private SelectExhibitionActivity target;

    @UiThread
    public SelectExhibitionActivity_ViewBinding(SelectExhibitionActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view makes findRequiredViewAsType throw here, naming the
        // field in its message.
        target.mIvToolbarBottom = Utils.findRequiredViewAsType(source, R.id.iv_select_toolbar_bottom, "field 'mIvToolbarBottom'", AppCompatImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_exhibition_func, "field 'mRecyclerView'", RecyclerView.class);
        target.llSelectToolbar = Utils.findRequiredViewAsType(source, R.id.ll_select_toolbar, "field 'llSelectToolbar'", AutoLinearLayout.class);
        target.ll_none_datalist_root = Utils.findRequiredViewAsType(source, R.id.ll_none_datalist_root, "field 'll_none_datalist_root'", AutoLinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mDialogLoading = res.getString(R.string.dialog_loding);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectExhibitionActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once. mDialogLoading is a string rather than a view, and it stays set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvToolbarBottom = null;
        target.mRecyclerView = null;
        target.llSelectToolbar = null;
        target.ll_none_datalist_root = null;

    }
}
