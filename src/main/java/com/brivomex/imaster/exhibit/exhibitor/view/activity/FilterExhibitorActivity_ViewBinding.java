/*
 * Connects a FilterExhibitorActivity to its inflated layout. The constructor finds each required
 * view by id and stores it in the activity's fields. It attaches debounced click handlers to the
 * three sort controls and copies seven string resources into the activity. unbind reverses the
 * view part once, nulling the activity's view fields and detaching the three listeners; a second
 * call throws because target is already null. Every id listed must exist in source with the
 * expected view type, or the constructor throws.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;

public class FilterExhibitorActivity_ViewBinding implements Unbinder {
  private FilterExhibitorActivity target;

  /**
   * Kept so unbind can remove the click listener from this same view after the activity's own
   * field has been cleared.
   */
  private View viewGuanZhuDu;

  private View viewVideo;

  private View viewAz;

  @UiThread
  public FilterExhibitorActivity_ViewBinding(FilterExhibitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the description string in the
    // error. The view is looked up once and then cast, so the field and the click target are the
    // same object.
    view = Utils.findRequiredView(source, R.id.tv_main_tool_guanzhudu, "field 'mTvSortGZD' and method 'onSortGuanZhuDu'");
    target.mTvSortGZD = Utils.castView(view, R.id.tv_main_tool_guanzhudu, "field 'mTvSortGZD'", TextView.class);
    viewGuanZhuDu = view;
    // A rapid second tap on any debounced view is ignored until the main thread re-enables clicks,
    // so a double tap calls onSortGuanZhuDu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortGuanZhuDu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_tool_video_2, "field 'mTvSortVieo' and method 'onSortVideo'");
    target.mTvSortVieo = Utils.castView(view, R.id.tv_main_tool_video_2, "field 'mTvSortVieo'", TextView.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_tool_az_2, "field 'mTvSortAz' and method 'onSortAz'");
    target.mTvSortAz = Utils.castView(view, R.id.tv_main_tool_az_2, "field 'mTvSortAz'", TextView.class);
    viewAz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortAz(p0);
      }
    });
    target.mFilterTabLayoutPruduct = Utils.findRequiredViewAsType(source, R.id.layout_exhibit, "field 'mFilterTabLayoutPruduct'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exhibit_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_main_exhibitor_state, "field 'mEmptyView'", EFEmptyView.class);
    // Strings are resolved through the source view's context once at bind time, so later
    // configuration changes do not update these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mExhibitSearchKeyword = res.getString(R.string.exhibit_search_keyword);
    target.mExhibitCountTips = res.getString(R.string.exhibit_search_result_length);
    target.mTipInvitationUnable = res.getString(R.string.work_invite_unable);
    target.mTipLoadDataFailed = res.getString(R.string.load_failed);
    target.mDefaultTitle = res.getString(R.string.exhibitor_title_name);
    target.mCollectionSuccess = res.getString(R.string.toast_collection_add_success);
    target.mRemoveSuccess = res.getString(R.string.toast_collection_remove_success);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterExhibitorActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call fails fast
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSortGZD = null;
    target.mTvSortVieo = null;
    target.mTvSortAz = null;
    target.mFilterTabLayoutPruduct = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    // The anonymous handlers hold the activity, so removing them from the retained views stops
    // later clicks from reaching it.
    viewGuanZhuDu.setOnClickListener(null);
    viewGuanZhuDu = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewAz.setOnClickListener(null);
    viewAz = null;
  }
}
