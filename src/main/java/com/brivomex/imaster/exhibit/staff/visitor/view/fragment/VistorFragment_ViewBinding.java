/*
 * Binds VistorFragment's view fields, its filter click handler and a set of string resources from
 * a given root view. The constructor looks up each required view by id and assigns it to the
 * fragment, wires the filter row to onHandleFilter, and copies strings from the view's resources.
 * unbind clears the view fields and the click listener, and it may run only once.
 */
package com.brivomex.imaster.exhibit.staff.visitor.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class VistorFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value means the bindings were already released.
     */
    private VistorFragment target;

    /**
     * Kept so that unbind can detach the click listener from the filter row.
     */
    private View viewRlFilter;

    @UiThread
    public VistorFragment_ViewBinding(final VistorFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from the layout or the view has another type,
        // and the message names the field.
        target.mRlFilterRoot = Utils.findRequiredViewAsType(source, R.id.rl_filter_root, "field 'mRlFilterRoot'", AutoRelativeLayout.class);
        target.mLl_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLl_title'", AutoLinearLayout.class);
        target.mLineView = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLineView'", View.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_exhibitor_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_main_exhibitor_state, "field 'mEmptyView'", EFEmptyView.class);
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_main_exhibitor_count, "field 'mTextCount'", TextView.class);
        target.llAudienceRoot = Utils.findRequiredViewAsType(source, R.id.ll_audience_root, "field 'llAudienceRoot'", AutoLinearLayout.class);
        // Looked up as a plain View, because only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onHandleFilter'");
        viewRlFilter = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap fires onHandleFilter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandleFilter(p0);
            }
        });

        // Strings come from the root view's context, so they follow that context's locale and
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        // unbind leaves these string fields alone and clears only the views and the listener.
        target.mDialogLoading = res.getString(R.string.dialog_loding);
        target.mVisitorCountStat = res.getString(R.string.visitor_count_stat);
        target.mInviteUnable = res.getString(R.string.word_invite_unable);
        target.spliceImTitle = res.getString(R.string.title_im);
        target.mCollectionSuccess = res.getString(R.string.toast_collection_add_success);
        target.mRemoveSuccess = res.getString(R.string.toast_collection_remove_success);
        target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
        target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
    }

    @Override
    @CallSuper
    public void unbind() {
        VistorFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlFilterRoot = null;
        target.mLl_title = null;
        target.mLineView = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mTextCount = null;
        target.llAudienceRoot = null;
        // Removing the listener drops its reference to the fragment.
        viewRlFilter.setOnClickListener(null);
        viewRlFilter = null;
    }
}
