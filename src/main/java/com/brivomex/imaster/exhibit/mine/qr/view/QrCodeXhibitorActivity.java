/*
 * Shows the signed-in user's QR card, with one layout for audience members (visitors) and another
 * for exhibitors. onCreate binds the views, sets up the toolbar, creates the presenter, then
 * initUserData fills in text and the avatar and starts QR encoding on a background HandlerThread.
 * The encoded bitmap is stored in qrBitmap, and a what=1 message to uiHandler puts it into the QR
 * ImageView on the main thread. When face verification is switched on, visitors can tap reload to
 * pick a face photo. It is compressed and uploaded through the presenter, the returned URL is
 * verified, and on success the avatar and the stored user record are updated. onDestroy unbinds
 * the views, stops the worker thread and recycles the bitmap.
 */
package com.brivomex.imaster.exhibit.mine.qr.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StringUtils;
import com.brivomex.imaster.exhibit.BooleanConstants;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.QRCreator;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.exhibit.audience.AudiencePresenter;
import com.brivomex.imaster.exhibit.audience.AudienceView;
import com.brivomex.imaster.exhibit.audience.impl.AudiencePresenterImpl;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.liu.languagelib.LanguageUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class QrCodeXhibitorActivity extends EFBaseActivity implements AudienceView {
    /**
     * Used both as the toolbar title and as the subtitle in initView.
     */
    @BindString(R.string.qr_code_title)
    String mTitleName;
    @BindString(value = R.string.exhibitor_item_position)
    String mBoothCode;
    @BindView(R.id.iv_exhibitor_icon) ImageView mImgPhoto;
    @BindView(R.id.iv_exhibitor_card) ImageView mImgCard;
    @BindView(R.id.tv_qr_shown_name) TextView mTextPsnName;
    @BindView(R.id.tv_visitor_card_desc) TextView mTvVisitorCardDesc;
    @BindView(R.id.tv_visitor_card_num) TextView mTvVisitorCardNum;
    @BindView(R.id.tv_visitor_reload) TextView mTvVisitorReload;
    @BindView(R.id.tv_floor_num) TextView mTvFloorNum;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_qr_shown_bth) TextView mTextPsnBth;
    @BindView(R.id.tv_card_title) TextView mCardTitle;
    @BindView(R.id.iv_qr_shown_qr) ImageView mImgQr;
    @BindString(R.string.qr_code_tip_modify_info) String mStrModifyInfo;
    @BindString(R.string.qr_code_tip_create_qr) String mTipCreateQRCodeFail;
    @BindString(R.string.dialog_uploading_simple) String mStrUploading;
    @BindString(R.string.face_verify_upload_failed) String mStrUploadFailed;
    @BindString(R.string.dialog_loding) String mLoading;
    @BindString(com.lzy.imagepicker.R.string.base_handle_success) String mHandleSuccess;
    /**
     * Background looper for QR encoding. It is created in initUserData and quit and joined in
     * releaseResources.
     */
    private HandlerThread qrThread;
    private Handler qrHandler;
    /**
     * Written on the worker thread and read on the main thread when message 1 arrives; recycled
     * and cleared on destroy.
     */
    private Bitmap qrBitmap;
    private Unbinder binding;
    private UserInfoNew userInfo;
    private AudiencePresenter presenter;
    /**
     * Holds the URL from the upload response between submitFacePhoto and onVerifySuccess, which
     * displays and persists it.
     */
    private String facePhotoUrl;

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mImgQr.setImageBitmap(qrBitmap);
            }
        }
    };

    /**
     * Must run after ButterKnife binding and initPresenter, because it touches bound views and may
     * call presenter.loadAudienceInfo.
     */
    private void initUserData() {
        qrThread = new HandlerThread("qrThread");
        qrThread.start();
        // The handler is bound to the worker looper, so posted runnables run off the main thread.
        qrHandler = new Handler(qrThread.getLooper());
        userInfo = UserHelper.getInstance().getUserInfo();
        if (UserHelper.getInstance().isAudience()) {
            mTvVisitorCardDesc.setVisibility(View.VISIBLE);
            mTvVisitorCardNum.setVisibility(View.VISIBLE);
            SwitchData switchData = AppConfigManager.getSwitchData();
            // The reload button is shown only when switch data exists and face is enabled;
            // otherwise it keeps the visibility set in the layout.
            if (switchData != null && switchData.isFace()) {
                mTvVisitorReload.setVisibility(View.VISIBLE);
            }
            mTvFloorNum.setVisibility(View.GONE);
            mCardTitle.setText(getString(R.string.mine_user_type_visitor));
            mTvVisitorCardNum.setText(StringUtils.nullToEmpty(userInfo.getCardNumber()));
            if (AppConfigManager.getConfigData() != null) {
                mTvVisitorCardDesc.setText(StringUtils.nullToEmpty(AppConfigManager.getConfigData()
                        .getVisitorCardWord()));
            }
            showVisitorInfo();
            LogUtils.d("getPreRegistritionLaterState : " + ExhibitUserInfoUtils.getPreRegistrationLaterState());
            // Asks the presenter to reload audience info only while the pre-registration-later
            // state is true.
            if (ExhibitUserInfoUtils.getPreRegistrationLaterState()) {
                presenter.loadAudienceInfo();
            }
            if (BooleanConstants.DISABLED) {
                mImgCard.setVisibility(View.GONE);
            } else {
                mImgCard.setVisibility(View.VISIBLE);
                // Language type 1 picks the drawables without the _en suffix, and any other value
                // picks the _en ones. Special card numbers get the _g image, others the _j image.
                // For example, card "8441234" with type 1 loads visitor_card_g.
                if (LanguageUtils.getLanguageType(this) == 1) {
                    Glide.with(this)
                            .load(Integer.valueOf(isSpecialCardNumber(userInfo.getCardNumber()) ? R.drawable.visitor_card_g
                                    : R.drawable.visitor_card_j))
                            .centerCrop()
                            .into(mImgCard);
                } else {
                    Glide.with(this)
                            .load(Integer.valueOf(isSpecialCardNumber(userInfo.getCardNumber()) ? R.drawable.visitor_card_g_en
                                    : R.drawable.visitor_card_j_en))
                            .centerCrop()
                            .into(mImgCard);
                }
            }

        } else {
            // For exhibitors, the booth number goes into the floor text view.
            mTvFloorNum.setVisibility(View.VISIBLE);
            mTvFloorNum.setText(StringUtils.nullToEmpty(UserHelper.getInstance()
                    .getUserInfo()
                    .getExhibitionBoothNumber()));
            mCardTitle.setText(getString(R.string.mine_user_type_exhibitor));
            showExhibitorInfo();
        }
    }

    /**
     * Avatar prefers the face photo URL and falls back to the head image. The QR is checked
     * against the account id but encodes the subject id.
     */
    private void showExhibitorInfo() {
        mTvName.setText(StringUtils.nullToEmpty(UserHelper.getInstance()
                .getUserInfo()
                .getCorporateName()));
        mTextPsnName.setText(userInfo.getName());
        if (!TextUtils.isEmpty(userInfo.getFacePhotoUrl())) {
            loadAvatar(userInfo.getFacePhotoUrl());
        } else {
            loadAvatar(userInfo.getHeadImage());
        }
        generateSubjectQr(userInfo.getUserAccountId());
    }

    /**
     * The visitor's name goes into mTvName. The QR encodes the JSON built from the card number.
     */
    private void showVisitorInfo() {
        mTvName.setText(StringUtils.nullToEmpty(UserHelper.getInstance().getUserInfo().getName()));
        if (!TextUtils.isEmpty(userInfo.getFacePhotoUrl())) {
            loadAvatar(userInfo.getFacePhotoUrl());
        } else {
            loadAvatar(userInfo.getHeadImage());
        }
        generateQrFromJson(QRCreator.createVisitorQR(userInfo.getCardNumber()).getQRJson());
    }

    /**
     * Order matters: views are unbound, then queued QR jobs are dropped. The worker is quit and
     * joined so no runnable is still writing qrBitmap. Pending UI messages are removed so
     * handleMessage cannot run on the nulled ImageView, and only then is the bitmap recycled.
     */
    private void releaseResources() {
        binding.unbind();
        if (qrHandler != null) {
            qrHandler.removeCallbacksAndMessages(null);
        }
        if (qrThread != null) {
            qrThread.quit();
            try {
                qrThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared when it threw.
                Thread.currentThread().interrupt();
            }
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

    private void initPresenter() {
        presenter = new AudiencePresenterImpl(this);
    }

    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleName, true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSubTitleName(mTitleName);
    }

    // Card numbers with these prefixes get the alternate visitor card image
    private boolean isSpecialCardNumber(String code) {
        String[] specialCardType = {"812", "844", "846"
                , "867", "862", "863"
                , "852"
                , "890", "880", "881", "871", "872"
        };
        // Null, empty or shorter than three characters returns false. Otherwise it is a prefix
        // match, so "8901" returns true and "8131" returns false.
        if (TextUtils.isEmpty(code) || code.length() < 3) {
            return false;
        }
        for (String type : specialCardType) {
            if (code.startsWith(type)) {
                return true;
            }
        }
        return false;
    }

    private void generateSubjectQr(String accountId) {
        // An empty account id shows the modify-info tip and queues no encoding.
        if (TextUtils.isEmpty(accountId)) {
            showLongToast(mStrModifyInfo);
            return;
        }
        String subjectId = userInfo.getSubjectId();
        LogUtils.d("qr json: " + subjectId);
        final String qrJson = subjectId;
        qrHandler.post(new Runnable() {
            @Override
            public void run() {

                // Requests a square of 150 dp converted to pixels, e.g. about 450 px on a
                // 3x-density screen.
                qrBitmap = QRCodeEncoder.syncEncodeQRCode(qrJson, BGAQRCodeUtil.dp2px(QrCodeXhibitorActivity.this, 150.0f));
                if (qrBitmap != null) {
                    uiHandler.sendEmptyMessage(1);
                } else {
                    // When encoding yields null, the tip is shown and the ImageView keeps its
                    // previous content.
                    showToast(mTipCreateQRCodeFail);
                }
            }
        });
    }

    private void generateQrFromJson(String json) {
        // An empty JSON string shows the modify-info tip instead of encoding.
        if (TextUtils.isEmpty(json)) {
            showLongToast(mStrModifyInfo);
            return;
        }
        LogUtils.d("qr json: " + json);
        final String qrJson = json;
        qrHandler.post(new Runnable() {
            @Override
            public void run() {
                qrBitmap = QRCodeEncoder.syncEncodeQRCode(qrJson, BGAQRCodeUtil.dp2px(QrCodeXhibitorActivity.this, 150.0f));
                if (qrBitmap != null) {
                    uiHandler.sendEmptyMessage(1);
                } else {
                    showToast(mTipCreateQRCodeFail);
                }
            }
        });
    }

    private void submitFacePhoto(String photoUrl) {
        // The progress dialog opened here is closed by onVerifySuccess or onVerifyFailed.
        facePhotoUrl = photoUrl;
        startProgressDialog(mLoading);
        presenter.verifyFace(facePhotoUrl);
    }

    private void loadAvatar(String url) {
        // The same circle placeholder is used while loading and on error, and the image is cropped
        // to a circle.
        Glide.with(this)
                .load(url)
                .error(R.drawable.icon_user_circle_placeholder)
                .placeholder(R.drawable.icon_user_circle_placeholder)
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(App.getInstance().getApplicationContext())})
                .into(mImgPhoto);
    }

    @Override
    public void onVerifySuccess() {
        stopProgressDialog();
        showToast(mHandleSuccess);
        loadAvatar(facePhotoUrl);
        // Updates the user object currently held by UserHelper, not the userInfo field cached at
        // start-up, and writes it to the GreenDao store.
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setFacePhotoUrl(facePhotoUrl);
            GreenDaoManager.getInstance()
                    .getSession()
                    .getUserInfoNewDao()
                    .update(userInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with non-null data is handled, and only the first picked item is
        // used.
        if (requestCode == 100 && data != null) {

            ArrayList<ImageItem> pickerData = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (!CollectionUtils.isEmpty(pickerData)) {
                ImageItem imageItem = pickerData.get(0);
                // Compression reports through a callback; a null file means nothing is uploaded
                // and no dialog is opened.
                ImageUtils.compressImageIfNeeded(this, imageItem, new ImageUtils.CompressCallback() {
                    @Override
                    public void onResult(File file) {
                        if (file != null) {
                            startProgressDialog(mStrUploading);
                            presenter.uploadAvatar(file);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_xhibitor_code_shown);
        // Binding must precede initView and initUserData, which use the bound fields and strings.
        binding = ButterKnife.bind(this);
        initView();
        initPresenter();
        initUserData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @OnClick(R.id.tv_visitor_reload)
    public void onViewClick(View view) {
        // Passes 300 dp and 213 dp converted to pixels for the current screen density.
        ImageUtils.openFacePicker(this, false, true, 1, DensityUtils.dp2px(this, 300f), DensityUtils.dp2px(this, 213f));
    }

    @Override
    public void onUploadSuccess(ImageUploadEntity entity) {
        stopProgressDialog();
        // The upload response's message field carries the photo URL to verify; a null entity or
        // empty message shows the upload-failed toast.
        if (entity != null && !TextUtils.isEmpty(entity.getMessage())) {
            submitFacePhoto(entity.getMessage());
        } else {
            showToast(mStrUploadFailed);
        }
    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void onVerifyFailed(String verifyErrMsg) {
        // Closes the dialog and shows the server's verification message as is.
        stopProgressDialog();
        showToast(verifyErrMsg);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, QrCodeXhibitorActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
