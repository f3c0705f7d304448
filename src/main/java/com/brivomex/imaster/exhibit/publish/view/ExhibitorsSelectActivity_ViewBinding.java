/*
 * Connects ExhibitorsSelectActivity's annotated fields and confirm click to the inflated layout
 * and its string resources, and undoes the view part on unbind. The constructor looks up each
 * required view by id, with a description naming the field that uses it. It sends confirm clicks
 * through a debouncing listener to onConfirm and loads the three strings from the source view's
 * resources. unbind may run only once; it nulls the target, the view fields and the confirm
 * listener, while the string fields keep their values.
 */
package com.brivomex.imaster.exhibit.publish.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class ExhibitorsSelectActivity_ViewBinding implements Unbinder {
  private ExhibitorsSelectActivity target;

  /**
   * Kept so unbind can remove the click listener set on the confirm view.
   */
  private View viewConfirm;

  @UiThread
  public ExhibitorsSelectActivity_ViewBinding(final ExhibitorsSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTextCorpCount = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_select_company_count, "field 'mTextCorpCount'", TextView.class);
    // The confirm view serves both the mTextConfirm field and the onConfirm click, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_exhibitors_select_confirm, "field 'mTextConfirm' and method 'onConfirm'");
    target.mTextConfirm = Utils.castView(view, R.id.tv_exhibitors_select_confirm, "field 'mTextConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exhibitors_select_content, "field 'mRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrExhibitorTotal = res.getString(R.string.exhibitor_select_total);
    target.mStrTipChooseExhibitor = res.getString(R.string.exhibitor_select_tip_choose_exhibitor);
    target.mStrTipExhibitorEmpty = res.getString(R.string.exhibitor_select_tip_exhibitor_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorsSelectActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCorpCount = null;
    target.mTextConfirm = null;
    target.mRecyclerView = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
