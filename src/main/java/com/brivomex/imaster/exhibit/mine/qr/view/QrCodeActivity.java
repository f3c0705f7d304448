/*
 * Shows the user's QR code and lets them replace the avatar shown on it. Tapping the re-upload
 * control on QRView opens the image picker. onActivityResult then compresses the first picked
 * image and hands it to the presenter for upload. onUploadSuccess takes the returned message as
 * the uploaded path and asks the presenter to verify the face, and onVerifySuccess shows that path
 * as the avatar and writes it into the stored user info. A progress dialog is opened before each
 * presenter call and closed in each of its callbacks, and a HandlerThread lives from onCreate to
 * onDestroy.
 */
package com.brivomex.imaster.exhibit.mine.qr.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.audience.AudiencePresenter;
import com.brivomex.imaster.exhibit.audience.AudienceView;
import com.brivomex.imaster.exhibit.audience.impl.AudiencePresenterImpl;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.widget.QRView;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class QrCodeActivity extends EFBaseActivity implements AudienceView {

   @BindString(R.string.base_handle_success)
    String mHandleSuccess;
    @BindString(com.brivomex.imaster.jingdong.R.string.dialog_loding)
    String mLoading;
  /**
   * Background looper started in initQrThread and quit in onDestroy.
   */
  private HandlerThread qrThread;

  @BindView(com.brivomex.imaster.jingdong.R.id.qr_view)
  QRView qrView;                                // 显示二维码
  @BindView(com.brivomex.imaster.jingdong.R.id.view_qr_user_pending)
  ViewStub mViewStubPending;//正在审核中

  @BindString(com.brivomex.imaster.jingdong.R.string.dialog_uploading_simple) String mStrUploading;
  @BindString(com.brivomex.imaster.jingdong.R.string.face_verify_upload_failed) String mStrUploadFailed;
  @BindString(com.brivomex.imaster.jingdong.R.string.qr_title_name) String mTitleName;

  private AudiencePresenter presenter;

  /**
   * Set by uploadAvatar before verification starts and read in onVerifySuccess, so it holds the
   * path whose verification just succeeded.
   */
  private String avatarPath;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.brivomex.imaster.jingdong.R.layout.activity_qr_code_shown);
    // Binding must follow setContentView so the ids exist, and must precede the init calls, since
    // initQrThread uses qrView.
    ButterKnife.bind(this);

    initView();
    initPresenter();
    initQrThread();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // qrView is always non-null here because binding throws if the view is missing; the thread may
    // still be null if creation stopped early, hence the check.
    qrView.release();
    if (qrThread != null) {
      qrThread.quit();
    }
  }

  @Override
  public void onUploadSuccess(ImageUploadEntity data) {
    stopProgressDialog();
    // A null entity or an empty message counts as a failed upload, and no verification is started.
    if (data != null && !TextUtils.isEmpty(data.getMessage())) {
      uploadAvatar(data.getMessage());
    } else {
      showToast(mStrUploadFailed);
    }
  }

  @Override
  public void onUploadFailed() {
    // Only closes the dialog; unlike an empty upload result, no toast is shown here.
    stopProgressDialog();
  }

  @Override
  public void onVerifySuccess() {
    stopProgressDialog();
    showToast(mHandleSuccess);
    qrView.setAvatarPicture(avatarPath);
    UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
    // Without a logged-in user record only the displayed avatar changes; with one, the new head
    // image is saved through the DAO so later reads of the user info see it.
    if (userInfo != null){
      userInfo.setHeadImage(avatarPath);
      GreenDaoManager.getInstance().getSession().getUserInfoNewDao().update(userInfo);
    }
  }

  @Override
  public void onVerifyFailed(String error) {
    stopProgressDialog();
    showToast(error);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for request 100 that carry an intent are handled; the result code is not
    // consulted.
    if (requestCode == 100 && data != null){
      ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
      // A missing or empty list of picked items ends here without any dialog.
      if(!CollectionUtils.isEmpty(images)) {
        ImageUtils.compressImage(this, images.get(0), new ImageUtils.CompressCallback() {
          @Override
          public void onResult(File file) {
            // If compression yields no file, nothing is uploaded and no dialog is opened.
            if (file != null) {
              startProgressDialog(mStrUploading);
              presenter.uploadAvatar(file);
            }
          }
        });
      }
    }
  }

  private void initView(){
    // The toolbar's back icon just finishes the activity.
    initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleName, true).setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        QrCodeActivity.this.finish();
      }
    });
  }

  private void initPresenter(){
    presenter = new AudiencePresenterImpl(this);
  }

  private void initQrThread() {
    // 创建HandlerThread实例对象
    qrThread = new HandlerThread("qrThread");
    qrThread.start();
    Handler threadHandler = new Handler(qrThread.getLooper());
    qrView.initCloseBtn(View.VISIBLE);
    qrView.setOnReUploadAvatarClickListener(new QRView.OnReUploadAvatarClickListener() {
      @Override public void onReUploadAvatarClick(View view) {
        // The 300 by 213 dp size is converted for the screen density, for example to 900 by 639 px
        // at density 3, before being passed to the picker.
        int width = DensityUtils.dp2px(QrCodeActivity.this, 300f);
        int height = DensityUtils.dp2px(QrCodeActivity.this, 213f);
        ImageUtils.pickImage(QrCodeActivity.this, false, true, 1, width, height);
      }
    });
  }

  /**
   * Stores the path first so onVerifySuccess can apply it once verification passes.
   */
  private void uploadAvatar(String path) {
    avatarPath = path;
    startProgressDialog(mLoading);
    presenter.verifyFace(avatarPath);
  }

}
