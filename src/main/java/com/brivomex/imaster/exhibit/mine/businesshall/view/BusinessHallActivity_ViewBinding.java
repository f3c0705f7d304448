/*
 * Connects BusinessHallActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and routes clicks on the two sort buttons, the filter
 * button and the look-more link to onViewClicked. These four clickable views are also kept here so
 * unbind can detach their listeners. unbind then clears this binder's target and every view field
 * it set on the activity, and a second call throws.
 */
package com.brivomex.imaster.exhibit.mine.businesshall.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.widget.StateScrollView;
import com.brivomex.imaster.jingdong.R;
import com.flyco.tablayout.widget.MsgView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BusinessHallActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    private BusinessHallActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View viewFilter;
    private View viewSortGZD;
    private View viewSortVideo;
    private View viewLookMore;

    @UiThread
    public BusinessHallActivity_ViewBinding(final BusinessHallActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error that quotes its description when the id is missing from
        // the layout or the view has another type.
        target.mVrRecyclerView = Utils.findRequiredViewAsType(source, R.id.vr_recycler, "field 'mVrRecyclerView'", RecyclerView.class);
        target.ivMainToolExport = Utils.findRequiredViewAsType(source, R.id.iv_main_tool_export, "field 'ivMainToolExport'", TextView.class);
        target.tvMainToolAz = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_az, "field 'tvMainToolAz'", TextView.class);
        target.mActorRecyclerView = Utils.findRequiredViewAsType(source, R.id.exhibitor_recycler, "field 'mActorRecyclerView'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.business_hall_root, "field 'mScrollView'", StateScrollView.class);
        target.mFilterDotView = Utils.findRequiredViewAsType(source, R.id.mv_filter_used, "field 'mFilterDotView'", MsgView.class);
        // The view is found once, then cast into the field and kept in viewSortGZD, so the
        // listener and the field refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_main_tool_guanzhudu, "field 'mTvSortGZD' and method 'onViewClicked'");
        target.mTvSortGZD = Utils.castView(view, R.id.tv_main_tool_guanzhudu, "field 'mTvSortGZD'", TextView.class);
        viewSortGZD = view;
        // DebouncingOnClickListener drops a click that follows an earlier one too quickly, before
        // it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_tool_video, "field 'mTvSortVieo' and method 'onViewClicked'");
        target.mTvSortVieo = Utils.castView(view, R.id.tv_main_tool_video, "field 'mTvSortVieo'", TextView.class);
        viewSortVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_tool_filter, "field 'ivMainToolFilter' and method 'onViewClicked'");
        target.ivMainToolFilter = Utils.castView(view, R.id.iv_main_tool_filter, "field 'ivMainToolFilter'", TextView.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTopToolbarRoot = Utils.findRequiredViewAsType(source, R.id.top_toolbar_root, "field 'mTopToolbarRoot'", AutoRelativeLayout.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.ll_layout_header, "field 'mLayoutHeader'", AutoLinearLayout.class);
        target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mHeaderImage'", ImageView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EFEmptyView.class);
        // Bound as a plain View, since the activity only changes its visibility.
        target.mVrBottomView = Utils.findRequiredView(source, R.id.vr_bottom_view, "field 'mVrBottomView'");
        // The look-more link has no activity field and is wired only for clicks.
        view = Utils.findRequiredView(source, R.id.look_more, "method 'onViewClicked'");
        viewLookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessHallActivity target = this.target;
        // Reads the target once and nulls it before clearing fields, so a second unbind fails here
        // instead of on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVrRecyclerView = null;
        target.ivMainToolExport = null;
        target.tvMainToolAz = null;
        target.mActorRecyclerView = null;
        target.mScrollView = null;
        target.mFilterDotView = null;
        target.mTvSortGZD = null;
        target.mTvSortVieo = null;
        target.ivMainToolFilter = null;
        target.mTopToolbarRoot = null;
        target.mLayoutHeader = null;
        target.mHeaderImage = null;
        target.mEmptyView = null;
        target.mVrBottomView = null;

        // The anonymous listeners hold the activity, so removing them stops the views from keeping
        // it alive after unbind.
        viewSortGZD.setOnClickListener(null);
        viewSortGZD = null;
        viewSortVideo.setOnClickListener(null);
        viewSortVideo = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewLookMore.setOnClickListener(null);
        viewLookMore = null;
    }
}
