/*
 * Binds an ExhibitForIndexFragment to its inflated layout. The constructor finds twelve required
 * views under source and casts each into a fragment field. It gives six of them debounced click
 * listeners that forward to fragment methods, and it copies nine string resources into the
 * fragment. Those six clickable views are also kept here so that unbind can detach their
 * listeners. unbind is meant to run once after construction: it nulls the view fields, the
 * listeners and its own references, and a second call throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.exhibit.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.flyco.tablayout.widget.MsgView;
import com.zhy.autolayout.AutoLinearLayout;

public class ExhibitForIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which uses null here to reject a second
   * call.
   */
  private ExhibitForIndexFragment target;

  /**
   * Holds the same view as target.mImgToolFilter so unbind can still detach its click listener
   * after the fragment's field is nulled; the five fields below do the same for their own views.
   */
  private View viewToolFilter;

  private View viewToolExport;

  private View viewToolStyle;

  private View viewSortRq;

  private View viewSortVideo;

  private View viewSortAz;

  /**
   * Each findRequired call throws IllegalStateException if source lacks the id, and the cast
   * helpers throw if the view has another type. The quoted text names the field and handler for
   * that message, so a layout missing any id here fails at bind time instead of later.
   */
  @UiThread
  public ExhibitForIndexFragment_ViewBinding(final ExhibitForIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exhibit_content, "field 'mRecyclerView'", RecyclerView.class);
    target.llExhibitRoot = Utils.findRequiredViewAsType(source, R.id.ll_exhibit_root, "field 'llExhibitRoot'", AutoLinearLayout.class);
    // Fetched as a plain View first so one instance serves the typed field, the listener and
    // viewToolFilter.
    view = Utils.findRequiredView(source, R.id.iv_main_tool_filter, "field 'mImgToolFilter' and method 'onHandleFilter'");
    target.mImgToolFilter = Utils.castView(view, R.id.iv_main_tool_filter, "field 'mImgToolFilter'", TextView.class);
    viewToolFilter = view;
    // The debouncing listener ignores clicks that arrive while an earlier debounced click is still
    // being handled, so a fast double tap does not run onHandleFilter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHandleFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_tool_export, "field 'mImgToolExport' and method 'onExportClick'");
    target.mImgToolExport = Utils.castView(view, R.id.iv_main_tool_export, "field 'mImgToolExport'", TextView.class);
    viewToolExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportClick(v);
      }
    });
    target.mFilterDotView = Utils.findRequiredViewAsType(source, R.id.mv_filter_used, "field 'mFilterDotView'", MsgView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_main_exhibit_count, "field 'mTextCount'", TextView.class);
    // Clicks on the style tool go to onClickEvent, not to a method named after this view.
    view = Utils.findRequiredView(source, R.id.iv_main_tool_style, "field 'mListStyle' and method 'onClickEvent'");
    target.mListStyle = Utils.castView(view, R.id.iv_main_tool_style, "field 'mListStyle'", TextView.class);
    viewToolStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_tool_renqi, "field 'mTvSortRq' and method 'onSortRq'");
    target.mTvSortRq = Utils.castView(view, R.id.tv_main_tool_renqi, "field 'mTvSortRq'", TextView.class);
    viewSortRq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortRq(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_tool_video, "field 'mTvSortVideo' and method 'onSortVideo'");
    target.mTvSortVideo = Utils.castView(view, R.id.tv_main_tool_video, "field 'mTvSortVideo'", TextView.class);
    viewSortVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_tool_az, "field 'mTvSortAz' and method 'onSortAz'");
    target.mTvSortAz = Utils.castView(view, R.id.tv_main_tool_az, "field 'mTvSortAz'", TextView.class);
    viewSortAz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortAz(v);
      }
    });
    target.mMainFuncLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_toolbar_fun, "field 'mMainFuncLayout'", RelativeLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFrameLayout'", FrameLayout.class);
    // Strings are read once from the source view's resources, so they follow the configuration
    // active at bind time and are not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
    target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
    target.mExhibitStat = res.getString(R.string.exhibit_count_statistics);
    target.mCollectionSuccess = res.getString(R.string.toast_collection_add_success);
    target.mRemoveSuccess = res.getString(R.string.toast_collection_remove_success);
    target.mExitDialogTitle = res.getString(R.string.dialog_tips_limit);
    target.mExitDialogCancel = res.getString(R.string.dialog_btncancel);
    target.mExitDialogContent = res.getString(R.string.dialog_limit_see_exhibit_content);
    target.mExitDialogConfirm = res.getString(R.string.dialog_limit_see_exhibit_positive);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitForIndexFragment target = this.target;
    // A second unbind throws here instead of dereferencing the listener views below, which the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the nine resource strings stay on the fragment.
    target.mRecyclerView = null;
    target.llExhibitRoot = null;
    target.mImgToolFilter = null;
    target.mImgToolExport = null;
    target.mFilterDotView = null;
    target.mTextCount = null;
    target.mListStyle = null;
    target.mTvSortRq = null;
    target.mTvSortVideo = null;
    target.mTvSortAz = null;
    target.mMainFuncLayout = null;
    target.mFrameLayout = null;

    // Each listener captures target, so removing it stops a view that outlives this binding from
    // holding on to the fragment.
    viewToolFilter.setOnClickListener(null);
    viewToolFilter = null;
    viewToolExport.setOnClickListener(null);
    viewToolExport = null;
    viewToolStyle.setOnClickListener(null);
    viewToolStyle = null;
    viewSortRq.setOnClickListener(null);
    viewSortRq = null;
    viewSortVideo.setOnClickListener(null);
    viewSortVideo = null;
    viewSortAz.setOnClickListener(null);
    viewSortAz = null;
  }
}
