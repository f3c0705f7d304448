/*
 * Connects BusinessCircleDetailActivity's annotated fields to its layout. The constructor finds
 * the comment list and comment box by id, cast to their own widget types, and reads the three
 * toast strings from resources. unbind clears the target and both views, leaving the strings set.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.view;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.PreTouchRecyclerView;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.jingdong.R;

public class BusinessCircleDetailActivity_ViewBinding implements Unbinder {
  private BusinessCircleDetailActivity target;

  @UiThread
  public BusinessCircleDetailActivity_ViewBinding(BusinessCircleDetailActivity target,
      View source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_business_detail, "field 'mRecyclerView'", PreTouchRecyclerView.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.box_comment, "field 'mCommentBox'", EFCommentBox.class);

    Resources resources = source.getContext().getResources();
    target.mTipSubmitDataError = resources.getString(com.lzy.imagepicker.R.string.submit_data_error_try_again);
    target.mTipHandleSuccess = resources.getString(R.string.toast_handle_success);
    target.mTipCommentEmpty = resources.getString(com.lzy.imagepicker.R.string.base_toast_input_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCommentBox = null;
  }
}
