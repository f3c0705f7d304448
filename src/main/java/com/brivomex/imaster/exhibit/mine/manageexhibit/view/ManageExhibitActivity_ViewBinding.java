/*
 * Binds the product list activity's view fields and string fields from the inflated layout, then
 * clears the view fields again on unbind. Each view is looked up by id with a type cast, and each
 * string is read once from the resources of the source view's context.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.view;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.mine.manageexhibit.weight.SwipeRecyclerView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ManageExhibitActivity_ViewBinding implements Unbinder {

    private ManageExhibitActivity target;

    @UiThread
    public ManageExhibitActivity_ViewBinding(ManageExhibitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the
        // layout must contain all six ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_manage_exhibit_content, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_manage_exhibit_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
        target.addEditexhibit = Utils.findRequiredViewAsType(source,R.id.add_editexhibit,"field 'addEditexhibit'", Button.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.manage_exhibit_state_view, "field 'mEmptyView'", EFEmptyView.class);
        target.mStateContent = Utils.findRequiredViewAsType(source,R.id.verify_state_content,"field 'mStateContent'", TextView.class);
        target.mFilterStateLayout = Utils.findRequiredViewAsType(source,R.id.filter_state_layout, "field 'mFilterStateLayout'", AutoLinearLayout.class);

        // The strings resolve through the source view's context, so they follow that context's
        // locale and configuration.
        Resources resources = source.getContext().getResources();
        target.mTotalCount = resources.getString(R.string.exhibit_manage_total);
        target.mHandleError = resources.getString(com.lzy.imagepicker.R.string.base_load_data_fail_try_again);
        target.mTitle = resources.getString(R.string.exhibit_manage_title);
        target.mAddProduct = resources.getString(R.string.exhibit_manage_label_add_product);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageExhibitActivity target = this.target;
        if (target == null) {
            // A second unbind fails at once instead of silently clearing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view fields are nulled; the string fields keep their values after unbind.
        target.mRecyclerView = null;
        target.mRefreshView = null;
        target.addEditexhibit = null;
        target.mEmptyView = null;
        target.mStateContent = null;
        target.mFilterStateLayout = null;
    }
}
