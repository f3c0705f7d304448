/*
 * Binds the three views of a comment-body row to the holder's fields and clears them again. The
 * constructor looks each view up by id in the inflated row and casts it to the field's type.
 * unbind() may run only once per binding.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentContentsLayout;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BusinessCircleDetailAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private BusinessCircleDetailAdapter.BodyViewHolder target;

  @UiThread
  public BusinessCircleDetailAdapter$BodyViewHolder_ViewBinding(
      BusinessCircleDetailAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type. The
    // quoted field name is used in that error message.
    target.mContents = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mContents'", EFCommentContentsLayout.class);
    target.exhibitTag = Utils.findRequiredViewAsType(source, R.id.exhibit_tag, "field 'exhibitTag'", TagFlowLayout.class);
    target.llDemandExhibitor = Utils.findRequiredViewAsType(source, R.id.ll_demand_exhibitor, "field 'llDemandExhibitor'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleDetailAdapter.BodyViewHolder target = this.target;
    // A second unbind() hits this check because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContents = null;
    target.exhibitTag = null;
    target.llDemandExhibitor = null;
  }
}
