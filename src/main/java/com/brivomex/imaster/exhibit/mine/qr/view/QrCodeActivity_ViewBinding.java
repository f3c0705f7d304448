/*
 * Binds QrCodeActivity. The constructor finds the QR view and the pending ViewStub by id, stores
 * them in the activity, and loads five strings from the source view's resources. unbind clears
 * only the two view fields and throws IllegalStateException if it is called again.
 */
package com.brivomex.imaster.exhibit.mine.qr.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.widget.QRView;
import com.brivomex.imaster.jingdong.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    target.qrView = Utils.findRequiredViewAsType(source, R.id.qr_view, "field 'qrView'", QRView.class);
    target.mViewStubPending = Utils.findRequiredViewAsType(source, R.id.view_qr_user_pending, "field 'mViewStubPending'", ViewStub.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrUploading = res.getString(R.string.dialog_uploading_simple);
    target.mStrUploadFailed = res.getString(R.string.face_verify_upload_failed);
    target.mTitleName = res.getString(R.string.qr_title_name);
    // This string comes from the image picker library's R class, matching the activity's own
    // @BindString on this field.
    target.mHandleSuccess = res.getString(com.lzy.imagepicker.R.string.base_handle_success);
    target.mLoading = res.getString(R.string.dialog_loding);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // The target is nulled right after this check, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The five strings are kept; only the view references are dropped.
    target.qrView = null;
    target.mViewStubPending = null;
  }
}
