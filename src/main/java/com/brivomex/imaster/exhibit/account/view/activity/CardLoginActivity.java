/*
 * Runs sign-in with a business card. onCreate binds the views, sets up the toolbar, reads pageId
 * and loads the temporary user info and the presenter, then shows either the saved card image or
 * an empty prompt. Tapping the image or the reselect button opens the image picker. The first
 * picked image is compressed and uploaded through the presenter, and onUploadSuccess shows it and
 * reveals the registered button. That button sends the card URL for analysis; showCardInfo then
 * applies the result and opens VisitorInfoActivity with pageId and the card info as JSON. The
 * no-card button opens VisitorInfoActivity directly, and both routes stop early under the same
 * registration and language check.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.StatusBarUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.entity.CardUserInfo;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.login.CardScanPresenter;
import com.brivomex.imaster.exhibit.login.CardScanView;
import com.brivomex.imaster.exhibit.account.CardScanPresenterImpl;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.utils.LanguageChecker;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * 登录
 */

public class CardLoginActivity extends EFBaseActivity implements CardScanView {

    @BindView(R.id.img_card_login)
    ImageView imgCardLogin;
    @BindView(R.id.btn_nocard_login)
    TextView btnNoCardLogin;
    @BindView(R.id.tv_card_registered)
    TextView tvCardRegistered;
    @BindView(R.id.tv_card_reselect)
    TextView tvCardReselect;
    @BindView(R.id.ll_none_img_card)
    AutoLinearLayout llNoneImgCard;
    @BindView(R.id.fl_card_img)
    AutoFrameLayout flCardImg;

    @BindDimen(R.dimen.common_title_margin)
    int mToolbarLeftMargin;
    @BindString(R.string.takephoto_login)
    String takephoto_login;
    @BindString(R.string.retakephoto_login)
    String retakephoto_login;

    @BindString(R.string.card_analysis_process)
    String mCardAnalysisProcess;
    @BindString(R.string.card_analysis_failed)
    String mCardAnlysisFailed;
    @BindString(R.string.face_verify_upload_failed)
    String mRecognitionFailed;
    @BindString(R.string.dialog_recognizing)
    String mDialogRecognizing;
    @BindString(R.string.dialog_loding)
    String mDialogLoding;

    /**
     * Loaded in initData. initView and both routes to VisitorInfoActivity dereference it, so
     * initData must run before them.
     */
    private UserInfoNew userInfo;
    private Unbinder unbinder;
    private Bitmap cardBitmap;
    /**
     * URL of the card image currently shown. It comes either from the saved user info or from the
     * upload result, and analysis runs only when it is non-empty.
     */
    private String cardUrl;
    private ArrayList<ImageItem> selectedImages;
    private CardScanPresenter presenter;
    /**
     * Taken from the launching intent and passed along unchanged to VisitorInfoActivity on both
     * routes.
     */
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarStyle(this);
        setContentView(R.layout.activity_card_login);
        // Binding has to happen before the init calls, because they use the bound views and string
        // fields.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        obtainIntentData();
        // Runs after initData because initView reads userInfo.
        initData();
        initView();
    }

    private void initToolbar() {
        initToolbar(com.hyphenate.easeui.R.drawable.back,
                getString(R.string.cardlogintitle),
                true).setNavigationOnClickListener(v -> finish());
    }

    private void initData() {
        userInfo = UserTemHelper.getInstance().getTemUserInfo();
        presenter = new CardScanPresenterImpl(this);
        ActivityStackUtils.addActivity(this);
    }

    private void initView() {
        // With no saved card, the empty prompt is shown and the registered button is hidden until
        // an upload succeeds.
        if (null == userInfo.getBusinessCardUrl() || "".equals(userInfo.getBusinessCardUrl())) {
            llNoneImgCard.setVisibility(View.VISIBLE);
            tvCardRegistered.setVisibility(View.GONE);
        } else {
            // The saved URL is kept so that the registered button can analyze it without a new
            // upload.
            cardUrl = userInfo.getBusinessCardUrl();
            com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide.with(this)
                    .load(userInfo.getBusinessCardUrl());

            requestBuilder.centerCrop();
            requestBuilder.into(imgCardLogin);
        }
    }

    private void obtainIntentData() {
        Intent intent = getIntent();
        pageId = intent.getStringExtra("pageId");
    }

    @Override
    public void onUploadSuccess(String cardImgUrl) {
        // Closes the dialog opened in the compression callback before the upload started.
        stopProgressDialog();
        cardUrl = cardImgUrl;
        com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide.with(this)
                .load(cardImgUrl);
        requestBuilder.centerCrop();
        requestBuilder.into(imgCardLogin);
        tvCardRegistered.setVisibility(View.VISIBLE);
        llNoneImgCard.setVisibility(View.GONE);
        // After a successful upload, the reselect button shows the retake text.
        tvCardReselect.setText(retakephoto_login);
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with non-null data is handled. The result code is not checked, so
        // a cancelled pick is dropped only by the null or empty checks.
        if (requestCode == 100 && data != null) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null && selectedImages.size() > 0) {
                //上传
                ImageUtils.compressImageIfNeeded(this, selectedImages.get(0), new ImageUtils.CompressCallback() {
                    @Override
                    public void onResult(final File file) {
                        // This dialog is closed by onUploadSuccess or by showError, whichever the
                        // presenter calls.
                        startProgressDialog(mDialogLoding);
                        presenter.uploadCardImage(file);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and detaches their click listeners.
        unbinder.unbind();
        if (cardBitmap != null) {
            cardBitmap.recycle();
            cardBitmap = null;
        }
        // Pairs with addActivity in initData.
        ActivityStackUtils.removeActivity(this);
    }

    @OnClick({R.id.img_card_login, R.id.btn_nocard_login, R.id.tv_card_registered, R.id.tv_card_reselect})
    public void onViewClicked(View view) {
        // The fast-click check covers all four buttons, on top of the debouncing listeners set up
        // by the view binding.
        if (ClickUtils.isFastClick()) {
            // 防止快速点击的措施
            return;
        }
        switch (view.getId()) {
            case R.id.img_card_login:
            case R.id.tv_card_reselect:
                StatisticsHelper.byCardClick(this);
                ImageUtils.openImagePicker(this, false, 1);
                break;
            case R.id.tv_card_registered:

                // Without a card URL the tap does nothing and shows no message.
                if (null != cardUrl && !cardUrl.equals("")) {
                    startProgressDialog(mDialogRecognizing);
                    presenter.analyzeCardUrl(cardUrl);
                }
                break;
            case R.id.btn_nocard_login:
                //完善展商信息情况下，不能跳过
                if (userInfo.getCompleteExhibitionRegistration() != null
                        && userInfo.getCompleteExhibitionRegistration()
                        && LanguageChecker.checkLanguageMismatch(CardLoginActivity.this)) {
                    // Stops only when registration is complete and checkLanguageMismatch returns
                    // true. A null completion flag lets the user continue.
                    return;
                }
                StatisticsHelper.byNoCardClick(this);
                Intent visitInfo = new Intent(CardLoginActivity.this, VisitorInfoActivity.class);
                visitInfo.putExtra("pageId", pageId);
                startActivity(visitInfo);
                break;
        }
    }

    @Override
    public void showCardInfo(CardUserInfo cardUserInfo) {
        stopProgressDialog();
        // A null result only closes the dialog.
        if (cardUserInfo != null) {
            if (userInfo.getCompleteExhibitionRegistration() != null
                    && userInfo.getCompleteExhibitionRegistration()
                    && LanguageChecker.checkLanguageMismatch(CardLoginActivity.this)) {
                // The same guard as on the no-card button: navigation is blocked once registration
                // is complete and the language check returns true.
                return;
            }
            // The card info is applied before the next screen starts, and the same object is also
            // passed on as JSON under "cardUserInfo".
            ExhibitUserInfoUtils.applyCardUserInfo(cardUserInfo);
            Intent intent = new Intent(this, VisitorInfoActivity.class);
            intent.putExtra("pageId", pageId);
            intent.putExtra("cardUserInfo", JsonUtils.toJson(cardUserInfo));
            startActivity(intent);
        }
    }

    @Override
    public void showError(String error) {
        stopProgressDialog();
        // A null or empty error falls back to the generic failure string.
        if (TextUtils.isEmpty(error)) {
            showToast(mRecognitionFailed);
        } else {
            showToast(error);
        }
    }
}
