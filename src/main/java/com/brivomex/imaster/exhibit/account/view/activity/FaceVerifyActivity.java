/*
 * Verifies the user's face before visitor registration continues. A button launches the system
 * camera, and onActivityResult takes the thumbnail bitmap from the result's "data" extra, shows
 * it, writes it as a JPEG to a fixed cache file and passes that file to uploadPhoto. The upload
 * goes through ImageUploader as a multipart request, and the message of a successful response is
 * passed to the presenter's verifyFace, which reports back through onVerifySuccess or
 * onVerifyFailed. Success sets the global AppConfig.faceVerified flag and routes to visitor
 * registration with the pageId taken from the starting intent.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.exhibit.account.FaceVerifyPresenterImpl;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.login.FaceVerifyView;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.jingdong.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人脸验证：拍照（系统相机）→ 上传照片 → 服务器比对，通过后继续观众登记流程
 */
public class FaceVerifyActivity extends EFBaseActivity implements FaceVerifyView {

    /**
     * Request code checked in onActivityResult to tell the camera result apart from any other
     * result.
     */
    private static final int REQUEST_TAKE_PHOTO = 1001;

    private ImageView mFaceView;
    private FaceVerifyPresenterImpl presenter;
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_verify);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.face_verify_title), true)
                .setNavigationOnClickListener(view -> finish());
        // pageId is only carried through and handed to LoginNavigator after a successful
        // verification; it is null if the starting intent had none.
        pageId = getIntent().getStringExtra("pageId");
        mFaceView = findViewById(R.id.iv_face_photo);
        Button takePhoto = findViewById(R.id.btn_face_take_photo);
        // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small bitmap in the "data"
        // extra, which is what onActivityResult reads.
        takePhoto.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO));
        presenter = new FaceVerifyPresenterImpl(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO || resultCode != RESULT_OK || data == null) return;
        Bitmap photo = data.getParcelableExtra("data");
        if (photo == null) return;
        mFaceView.setImageBitmap(photo);
        // The same file name is used every time, so each new photo overwrites the previous one in
        // the cache directory.
        File file = new File(getCacheDir(), "face_verify.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0-100 JPEG scale. A write failure returns before any upload, and
            // no progress dialog has been started at that point.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast(getString(R.string.toast_upload_failed));
            return;
        }
        uploadPhoto(file);
    }

    private void uploadPhoto(File file) {
        // The dialog started here is closed by onVerifySuccess or onVerifyFailed; both upload
        // failure paths also go through onVerifyFailed.
        startProgressDialog(getString(R.string.dialog_loding));
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "sial");
        builder.addPart("ExhID", UserTemHelper.getInstance().getTemUserInfo().getExhibitionId());
        builder.addPart("PicType", "face");
        builder.addPart("FileName", file);
        ImageUploader.getImageService().uploadImage(builder.getParts()).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity entity = response.body();
                if (entity != null && entity.isSuccess()) {
                    // The upload response's message is what the face comparison receives. The
                    // progress dialog stays up until the presenter reports back.
                    presenter.verifyFace(entity.getMessage());
                } else {
                    onVerifyFailed(getString(R.string.toast_upload_failed));
                }
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                onVerifyFailed(getString(R.string.toast_upload_failed));
            }
        });
    }

    @Override
    public void onVerifySuccess(String personId) {
        stopProgressDialog();
        AppConfig.faceVerified = true;
        LoginNavigator.routeVisitorRegistration(this, pageId);
        finish();
    }

    @Override
    public void onVerifyFailed(String errorMsg) {
        stopProgressDialog();
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The presenter is cancelled before the activity is destroyed.
        presenter.cancel();
        super.onDestroy();
    }
}
