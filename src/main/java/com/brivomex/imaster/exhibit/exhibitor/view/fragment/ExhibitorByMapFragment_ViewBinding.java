/*
 * Connects an ExhibitorByMapFragment to its layout. Ten view fields are filled by id, and four of
 * those views (filter, export and two sort controls) also get debounced click handlers that call
 * back into the fragment. Six string resources are copied into fields. unbind undoes the view part
 * once, setting the ten fields to null and removing the four listeners, while the string fields
 * are left as they are. A missing id or a mismatched view type makes the constructor throw.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;
import com.flyco.tablayout.widget.MsgView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * View Binding
 */
public class ExhibitorByMapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which reads it to reject a second call.
   */
  private ExhibitorByMapFragment target;

  /**
   * These four fields keep the click targets so unbind can detach their listeners after the
   * fragment's own references are cleared.
   */
  private View viewFilter;

  private View viewExport;

  private View viewGuanZhuDu;

  private View viewVideo;

  @UiThread
  public ExhibitorByMapFragment_ViewBinding(ExhibitorByMapFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_exhibitor_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_main_exhibitor_state, "field 'mEmptyView'", EFEmptyView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_main_exhibitor_count, "field 'mTextCount'", TextView.class);
    target.llExhibitorRoot = Utils.findRequiredViewAsType(source, R.id.ll_exhibitor_root, "field 'llExhibitorRoot'", AutoLinearLayout.class);
    View view;
    // castView checks that the view found here is a TextView and throws with the field description
    // otherwise.
    view = Utils.findRequiredView(source, R.id.iv_main_tool_filter, "field 'mImgToolFilter' and method 'onHandleFilter'");
    target.mImgToolFilter = Utils.castView(view, R.id.iv_main_tool_filter, "field 'mImgToolFilter'", TextView.class);
    viewFilter = view;
    // Forwards the clicked view to onHandleFilter. Debouncing ignores a second click on any
    // debounced view until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_tool_export, "field 'mImgToolExport' and method 'onExportClick'");
    target.mImgToolExport = Utils.castView(view, R.id.iv_main_tool_export, "field 'mImgToolExport'", TextView.class);
    viewExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportClick(p0);
      }
    });
    target.mFilterDotView = Utils.findRequiredViewAsType(source, R.id.mv_filter_used, "field 'mFilterDotView'", MsgView.class);
    target.mMainFuncLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_toolbar_fun, "field 'mMainFuncLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_main_tool_guanzhudu, "field 'mTvSortGZD' and method 'onSortGuanZhuDu'");
    target.mTvSortGZD = Utils.castView(view, R.id.tv_main_tool_guanzhudu, "field 'mTvSortGZD'", TextView.class);
    viewGuanZhuDu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortGuanZhuDu(p0);
      }
    });
    // Unlike the activity binding, this one uses tv_main_tool_video and wires no A–Z sort control,
    // so only two sort views get handlers.
    view = Utils.findRequiredView(source, R.id.tv_main_tool_video, "field 'mTvSortVieo' and method 'onSortVideo'");
    target.mTvSortVieo = Utils.castView(view, R.id.tv_main_tool_video, "field 'mTvSortVieo'", TextView.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortVideo(p0);
      }
    });
    // Strings are read once from the source view's context at bind time, so later configuration
    // changes do not update them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
    target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
    target.mExhibitorCountStat = res.getString(R.string.exhibitor_count_statistics);
    target.mInviteFunUnable = res.getString(R.string.work_invite_unable);
    target.mCollectionSuccess = res.getString(R.string.toast_collection_add_success);
    target.mRemoveSuccess = res.getString(R.string.toast_collection_remove_success);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorByMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mTextCount = null;
    target.llExhibitorRoot = null;
    target.mImgToolFilter = null;
    target.mImgToolExport = null;
    target.mFilterDotView = null;
    target.mMainFuncLayout = null;
    target.mTvSortGZD = null;
    target.mTvSortVieo = null;

    // Each retained view loses its listener, so a click after unbind cannot reach the fragment
    // through these handlers.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewExport.setOnClickListener(null);
    viewExport = null;
    viewGuanZhuDu.setOnClickListener(null);
    viewGuanZhuDu = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
  }
}
