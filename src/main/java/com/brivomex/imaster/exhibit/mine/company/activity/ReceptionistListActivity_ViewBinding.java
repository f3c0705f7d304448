/*
 * Wires ReceptionistListActivity's annotated fields. The constructor finds each required view in
 * source by id and casts it, then reads the title string from the resources of source's context.
 * unbind clears the three view fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.brivomex.imaster.exhibit.mine.company.activity;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.mine.manageexhibit.weight.SwipeRecyclerView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ReceptionistListActivity_ViewBinding implements Unbinder {
    private ReceptionistListActivity target;

    @UiThread
    public ReceptionistListActivity_ViewBinding(ReceptionistListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.exhibitDetailRoot = Utils.findRequiredViewAsType(source, R.id.auto_ll_company_view, "field 'exhibitDetailRoot'", AutoLinearLayout.class);

        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_manage_exhibit_state_view, "field 'mEmptyView'", EFEmptyView.class);


        target.rv_staff_list = Utils.findRequiredViewAsType(source, R.id.rv_staff_list, "field 'rv_staff_list'", SwipeRecyclerView.class);


        Resources res = source.getContext().getResources();
        target.mTitleName = res.getString(R.string.employee_manage_title);

    }

    @CallSuper
    @Override
    public void unbind() {
        ReceptionistListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails at the null check. mTitleName is
        // left as it is.
        this.target = null;

        target.exhibitDetailRoot = null;

        target.mEmptyView = null;

        target.rv_staff_list = null;

    }
}
