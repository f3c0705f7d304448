/*
 * Wires a SearchresultsActivity to its layout. It stores five required views on the activity,
 * attaches a debounced click listener to the filter button that calls onViewClicked, and copies
 * the toolbar string from resources; unbind releases these once.
 */
package com.brivomex.imaster.exhibit.search.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SearchresultsActivity_ViewBinding implements Unbinder {
    private SearchresultsActivity target;

    /**
     * Kept only so unbind can remove the filter button's listener; the activity has no field for
     * this view.
     */
    private View tvSearchResultFilterView;

    @UiThread
    public SearchresultsActivity_ViewBinding(final SearchresultsActivity target, View source) {
        this.target = target;

        View view;
        target.backIm = Utils.findRequiredViewAsType(source, R.id.back_im, "field 'backIm'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.alayout = Utils.findRequiredViewAsType(source, R.id.alayout, "field 'alayout'", AutoRelativeLayout.class);
        // The underline views are taken as plain View, so no type check applies to them.
        target.mLineLeft = Utils.findRequiredView(source, R.id.line_0, "field 'mLineLeft'");
        target.mLineRight = Utils.findRequiredView(source, R.id.line_1, "field 'mLineRight'");
        view = Utils.findRequiredView(source, R.id.tv_search_result_filter, "method 'onViewClicked'");
        tvSearchResultFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // onCreate overwrites this value after binding with a language-specific title.
        target.toolbarsearchresult = res.getString(R.string.tool_bar_search_result);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchresultsActivity target = this.target;
        // A repeated unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIm = null;
        target.tvTitle = null;
        target.alayout = null;
        target.mLineLeft = null;
        target.mLineRight = null;

        // Detaching the listener drops the view's link to the activity that the listener captured.
        tvSearchResultFilterView.setOnClickListener(null);
        tvSearchResultFilterView = null;
    }
}
