/*
 * Connects the exhibitor collection page to its layout using ButterKnife. The constructor assigns
 * five views onto the fragment's fields and routes clicks on the filter button to onHandleFilter.
 * unbind clears those fields and detaches the click listener. The fragment calls unbind from
 * onDestroyView.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CollectionExhibitorFragment_ViewBinding implements Unbinder {
  private CollectionExhibitorFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View filterView;

  @UiThread
  public CollectionExhibitorFragment_ViewBinding(final CollectionExhibitorFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_collection_exhibitor, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvGuanZhuDu = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_guanzhudu, "field 'mTvGuanZhuDu'", TextView.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_video, "field 'mTvVideo'", TextView.class);
    target.mTvAZ = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_az, "field 'mTvAZ'", TextView.class);
    // The empty-state id is written out in full because this file imports the app's R.
    target.llNoneDataRoot = Utils.findRequiredViewAsType(source, com.lzy.imagepicker.R.id.ll_none_data_root, "field 'llNoneDataRoot'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_main_tool_filter, "method 'onHandleFilter'");
    filterView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, on top of the
    // fast-click check in startFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHandleFilter(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionExhibitorFragment target = this.target;
    // Binding can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvGuanZhuDu = null;
    target.mTvVideo = null;
    target.mTvAZ = null;
    target.llNoneDataRoot = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
