/*
 * Lets a visitor complete a registration profile and submit it through a presenter. On creation it
 * prefills the form from the stored user info, which is either the logged-in user's or the
 * temporary one, and then overlays any card data passed as JSON in the intent. Phone and email are
 * locked when already known. With no known phone, an SMS code field, a 60-second resend timer and
 * SMS autofill are set up. Country, province and city are chosen in a cascade, where each level
 * needs the parent's id, and a new parent clears its children. The presenter reports results back
 * through the CompleteInfoView callbacks at the bottom.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.RegexValidator;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.n.d.d.ViewUtils;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.entity.CardUserInfo;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.login.CompleteInfoView;
import com.brivomex.imaster.exhibit.login.UserInfoPresenter;
import com.brivomex.imaster.exhibit.account.UserInfoPresenterImpl;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.CompleteUserInfoResponse;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.sms.AutoVerifyCodeConfig;
import com.brivomex.imaster.exhibit.sms.SmsAutoVerifier;
import com.brivomex.imaster.exhibit.sms.listener.SmsResultListener;
import com.brivomex.imaster.exhibit.sms.listener.SmsVerifyListener;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ChatClient;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Results for uploads, location lists and submission all come back to this activity through its
 * CompleteInfoView methods. The upload and submit callbacks stop the progress dialog that was
 * started before the request.
 */
public class UserInfoActivity extends EFBaseActivity implements CompleteInfoView {

    @BindView(R.id.audience_head_portrait)
    ImageView mUserUploadHead;//用户头像

    @BindView(R.id.et_user_name)
    EFPublicEditText mUserName;//用户姓名

    @BindView(R.id.et_user_company)
    EFPublicEditText mUserCompany;//用户公司

    @BindView(R.id.et_user_post)
    EFPublicEditText mUserPost;//用户职务

    @BindView(R.id.et_user_phone)
    EFPublicEditText mUserPhone;//用户手机号

    @BindView(R.id.et_user_email)
    EFPublicEditText mUserEmail;//用户邮箱

    @BindView(R.id.et_user_country)
    EFPublicEditText mUserCountry;//国家

    @BindView(R.id.et_user_province)
    EFPublicEditText mUserProvince;//省份

    @BindView(R.id.et_user_city)
    EFPublicEditText mUserCity;//城市

    @BindView(R.id.et_user_address)
    EFPublicEditText mUserAddress;//地址

    /**
     * Resend button for the SMS code; CodeCountDownTimer makes it unclickable while counting down
     * and restores it on finish.
     */
    @BindView(R.id.btn_user_code)
    TextView btnCode;

    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Its visibility acts as a flag: it is shown only when the stored user had no mobile, and only
     * then does the next button demand a verification code.
     */
    @BindView(R.id.fl_user_code_view)
    AutoFrameLayout flCodeView;

    @BindView(R.id.et_user_code)
    EFPublicEditText editCode;

    /**
     * Created only in the no-mobile branch of initView, so it stays null when the phone is already
     * known. onDestroy and showUserInfo check for null; getSmsCodeSuccess does not.
     */
    private UserInfoActivity.CodeCountDownTimer codeTimer;

    @BindString(R.string.hint_please_select)
    String mPleaseSelectHint;
    @BindString(R.string.my_info_tip_select_country)
    String mTipSelectCountry;
    @BindString(R.string.my_info_tip_select_province)
    String mTipSelectProvince;
    @BindString(R.string.my_info_tip_select_city)
    String mTipSelectCity;
    @BindString(R.string.my_info_tip_load_country_failed)
    String mTipLoadCountryFailed;
    @BindString(R.string.my_info_tip_load_province_failed)
    String mTipLoadProvinceFailed;
    @BindString(R.string.my_info_tip_load_city_failed)
    String mTipLoadCityFailed;
    @BindString(R.string.dialog_loding)
    String mTipLoading;
    @BindString(R.string.toast_upload_failed)
    String mTipUploadFailed;
    /**
     * Read from the "pageId" extra; showUserInfo uses it to choose between routing onward and
     * simply finishing.
     */
    private String sourcePageId;//登录来源
    /**
     * JSON of a CardUserInfo from the "cardUserInfo" extra; when non-empty, its fields overwrite
     * the prefilled name, company, post and address.
     */
    private String cardUserInfoJson;

    /**
     * Filled from the image picker result; only the first item is compressed and uploaded.
     */
    private ArrayList<ImageItem> selectedImageItems;
    private UserInfoPresenter presenter;
    /**
     * Starts from the stored head image or face photo, and is replaced by the URL returned from an
     * avatar upload. Whatever it holds at submit time is sent to completeUserInfo.
     */
    private String headImageUrl;//头像URL

    /**
     * Caches for picker data. The country list is reused once filled, but province and city clicks
     * always reload, so those two lists only back the picker currently shown.
     */
    private List<LocationData> countryList;
    private List<LocationData> provinceList;
    private List<LocationData> cityList;
    /**
     * Each starts as an empty LocationData and is filled from stored info or a picker choice.
     * Province and city become null when a parent changes, and a null or nameless value is
     * submitted as -1.
     */
    private LocationData selectedCountry, selectedProvince, selectedCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before any view access. Extras must be read before initView, which
        // reads cardUserInfoJson. initData must run before initView, which writes into the
        // selected* objects it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        setupHeadPortraitView(mUserUploadHead);
        loadIntentExtras();
        initData();
        initView();
    }

    private void loadIntentExtras() {
        sourcePageId = getIntent().getStringExtra("pageId");
        cardUserInfoJson = getIntent().getStringExtra("cardUserInfo");
    }

    private void initData() {
        presenter = new UserInfoPresenterImpl(this);
        countryList = new ArrayList<>();
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        selectedCountry = new LocationData();
        selectedProvince = new LocationData();
        selectedCity = new LocationData();
        // Registers this activity in the shared stack; onDestroy removes it again.
        ActivityStackUtils.addActivity(this);
    }

    private void setupHeadPortraitView(View view) {
        // Only hides the soft keyboard for the given view.
        ViewUtils.hideKeyboard(view);
    }

    private void showLocationPicker2(TextView textView, String requestType, List<LocationData> tempList) {
        showLocationPickerDialog(textView, requestType, tempList);
    }

    private void initView() {
        // The toolbar navigation icon simply finishes the activity.
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.complete_visitor_info_title), true).setNavigationOnClickListener(v -> finish());
        btnNext.setBackground(ThemeUtils.getRoundButtonBackground(App.getInstance(), DensityUtils.dp2px(App.getInstance(), 5.0f)));
        UserInfoNew userInfo = null;
        // A logged-in state reads the stored user and otherwise the temporary user; the AppConfig
        // flag below forces the temporary user in both cases.
        if (SharePreferHelper.getLoginState()) {
            userInfo = UserOptHelper.getInstance().getUserInfo();
        } else {
            userInfo = UserTemHelper.getInstance().getTemUserInfo();
        }
        if (AppConfig.useTemUserInfo) {
            userInfo = UserTemHelper.getInstance().getTemUserInfo();
        }
        if (userInfo != null) {
            //手机号码获取方式
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                mUserPhone.getContentEditText().setFocusable(false);
                mUserPhone.getContentEditText().setClickable(false);
                mUserPhone.getContentEditText().setEnabled(false);
                mUserPhone.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
                mUserPhone.getContentEditText().setText(userInfo.getMobile());
                mUserPhone.EditTextCheck();
            } else {
                // 60000 ms total with 1000 ms ticks, so the button counts down in whole seconds
                // from about 60 to 0.
                codeTimer = new UserInfoActivity.CodeCountDownTimer(60000, 1000);
                startSmsVerify();
                mUserPhone.getContentEditText().setText(userInfo.getMobile());
                flCodeView.setVisibility(View.VISIBLE);
            }
            // 邮箱获取方式
            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                mUserEmail.getContentEditText().setText(userInfo.getEmail());
                mUserEmail.getContentEditText().setFocusable(false);
                mUserEmail.getContentEditText().setClickable(false);
                mUserEmail.getContentEditText().setEnabled(false);
                mUserEmail.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
                mUserEmail.EditTextCheck();
            }
            String userName = userInfo.getName();
            mUserName.getContentEditText().setText(userName); // 用户名
            //用户公司 获取公司名称
            String corporateName = userInfo.getCorporateName();
            // A known company only loses focusability; unlike phone and email, it stays enabled
            // and keeps its colour.
            if (!TextUtils.isEmpty(corporateName)) {
                mUserCompany.getContentEditText().setFocusable(false);
                mUserCompany.getContentEditText().setFocusableInTouchMode(false);
            }
            mUserCompany.getContentEditText().setText(corporateName); // 公司
            String userPost = userInfo.getPost();
            mUserPost.getContentEditText().setText(userPost); // 职位
            String countryName = userInfo.getCountryName();
            mUserCountry.getContentEditText().setText(countryName);
            // The id is recorded only when a name exists, converted with String.valueOf from the
            // stored numeric id, so submit can parse it back.
            if (!TextUtils.isEmpty(countryName)) {
                selectedCountry.setName(countryName);
                selectedCountry.setId(String.valueOf(userInfo.getCountryId()));
            }
            String provinceName = userInfo.getProvinceName();
            mUserProvince.getContentEditText().setText(provinceName);
            if (!TextUtils.isEmpty(provinceName)) {
                selectedProvince.setName(provinceName);
                selectedProvince.setId(String.valueOf(userInfo.getProvinceId()));
            }
            String cityName = userInfo.getCityName();
            mUserCity.getContentEditText().setText(cityName);
            if (!TextUtils.isEmpty(cityName)) {
                selectedCity.setName(cityName);
                selectedCity.setId(String.valueOf(userInfo.getCityId()));
            }

            String userAddress = userInfo.getAddress();
            mUserAddress.getContentEditText().setText(userAddress);
            // An empty head image string falls back to the face photo URL.
            headImageUrl = userInfo.getHeadImage().equals("") ? userInfo.getFacePhotoUrl() : userInfo.getHeadImage();
            // Loads the avatar as a centre-cropped circle, with the take-photo icon shown while
            // loading and on error.
            com.bumptech.glide.DrawableRequestBuilder request = Glide.with(this).load(headImageUrl);
            request.transform(new BitmapTransformation[]{new GlideCircleTransform(this)});
            request.placeholder(R.drawable.icon_complete_user_info_take_photo);
            request.error(R.drawable.icon_complete_user_info_take_photo);
            request.centerCrop();
            request.into(mUserUploadHead);
        }
        // Card data wins over stored info for these four fields; nullToEmpty keeps null out of
        // setText.
        if (cardUserInfoJson != null && !"".equals(cardUserInfoJson)) {
            CardUserInfo cardUserInfo = JsonUtils.fromJson(cardUserInfoJson, CardUserInfo.class);
            mUserName.getContentEditText().setText(nullToEmpty(cardUserInfo.getName()));
            mUserCompany.getContentEditText().setText(nullToEmpty(cardUserInfo.getCorporateName()));
            mUserPost.getContentEditText().setText(nullToEmpty(cardUserInfo.getPost()));
            mUserAddress.getContentEditText().setText(nullToEmpty(cardUserInfo.getAddress()));
        }
    }

    /**
     * Maps a request type to its picker title; any unknown type yields an empty title.
     */
    private String getSelectTipForType(String requestType) {
        String selectTip = "";
        if (TextUtils.equals(requestType, "psjCountry")) {
            selectTip = mTipSelectCountry;
        } else if (TextUtils.equals(requestType, "psjProvince")) {
            selectTip = mTipSelectProvince;
        } else if (TextUtils.equals(requestType, "psjCity")) {
            selectTip = mTipSelectCity;
        }
        return selectTip;
    }

    /**
     * Returns "" for null or empty input and the input unchanged otherwise.
     */
    private String nullToEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    /**
     * 开启短信验证
     */
    public void startSmsVerify() {
        // The type number and the signature and body strings are passed to the config as given;
        // they decide which incoming messages the verifier accepts.
        AutoVerifyCodeConfig.Builder builder = new AutoVerifyCodeConfig.Builder();
        builder.setSmsCodeType(273);
        builder.setSmsSignature("【示例会展】");
        builder.setSmsBodyContains("登记验证码");
        AutoVerifyCodeConfig config = builder.build();
        // The shared verifier is bound to this activity and to the code field's EditText, so a
        // matching SMS can fill editCode.
        SmsAutoVerifier verifier = SmsAutoVerifier.getInstance();
        verifier.setActivity(this);
        verifier.setConfig(config);
        verifier.setCodeEditText(editCode.getContentEditText());
        // Both listeners only log; the form does not react to their results.
        verifier.setOnInputCompleteListener(new SmsResultListener() {
            @Override
            public void onResult(String result) {
                LogUtils.d("PermissionCallBack onInputComplete " + result);
            }
        });
        verifier.setPermissionCallback(new SmsVerifyListener() {
            @Override
            public boolean isReady() {
                LogUtils.d("PermissionCallBack onFail");
                return false;
            }

            @Override
            public void onSuccess() {
                LogUtils.d("PermissionCallBack onSuccess");
            }
        });
        verifier.start();
    }

    /**
     * Inner, non-static class, so it reaches the activity's views directly. Each tick locks the
     * resend button and phone field, and finishing unlocks them.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnCode != null) {
                btnCode.setClickable(false);
                // Whole seconds left are inserted into the smssendtime format, e.g. 45300 ms left
                // shows 45.
                btnCode.setText(String.format(getString(R.string.smssendtime), millisUntilFinished / 1000));
            }
            if (null != mUserPhone) {
                mUserPhone.setEnabled(false);
                mUserPhone.getContentEditText().setTextColor(getResources().getColor(R.color.color969696));
            }
        }

        @Override
        public void onFinish() {
            // onFinish is also called directly from onDestroy and showUserInfo to reset the button
            // and phone field before cancel.
            if (btnCode != null) {
                btnCode.setText(getString(R.string.btn_code_text));
                btnCode.setClickable(true);
            }
            if (null != mUserPhone) {
                mUserPhone.setEnabled(true);
                mUserPhone.getContentEditText().setTextColor(getResources().getColor(R.color.title_color));
            }
        }
    }


    @Override
    public void onFieldError(String error) {
        String showMessage;
        // An empty error shows the generic SMS error; any non-empty error shows the
        // duplicate-number message, whatever its content.
        if (TextUtils.isEmpty(error))
            showMessage = getString(R.string.smserror);
        else
            showMessage = getString(R.string.Duplicatephonenumber);
        showToast(showMessage);
    }

    @Override
    public void getSmsCodeSuccess() {
        // The countdown starts only once the presenter reports the code was sent.
        codeTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with data is handled. The picked items come in
        // "extra_result_items", and the first is compressed before upload. The upload result
        // arrives in showImageUpload or showUploadFailed.
        if (requestCode == 100 && data != null) {
            selectedImageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImageItems != null && selectedImageItems.size() > 0) {
                ImageUtils.compressImageIfNeeded(this, selectedImageItems.get(0), file -> {
                    // A null file from compression ends the flow silently, without starting the
                    // dialog.
                    if (file != null) {
                        startProgressDialog(mTipLoading);
                        presenter.uploadAvatar(file);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackUtils.removeActivity(this);
        // Resets the button and phone state through onFinish, then stops further ticks.
        if (codeTimer != null) {
            codeTimer.onFinish();
            codeTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.audience_head_portrait, R.id.btn_user_code, R.id.btn_next, R.id.et_user_country, R.id.et_user_province, R.id.et_user_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audience_head_portrait:
                // Opens the crop picker with both crop sides set to 75% of screen width, e.g. 1080
                // px wide gives an 810 × 810 crop.
                ImageUtils.openCropPickerDefaultCode(this, false, 1, ScreenUtils.getScreenSize(getApplicationContext(), false)[0] * 0.75f, ScreenUtils.getScreenSize(getApplicationContext(), false)[0] * 0.75f);
                break;
            case R.id.btn_user_code:
                // The phone field must pass its required check before a code is requested; the
                // second argument is always empty here.
                if (!mUserPhone.requiredCheck()) {
                    return;
                }
                presenter.sendSmsCode(mUserPhone.getContentEditText().getText().toString().trim(), "");
                break;
            case R.id.btn_next:  //完善登记信息
                // Checks run in order: name, company and post are required, then phone format if a
                // phone is given, then the code, then email format if an email is given. The first
                // failure shows a toast and returns before the dialog starts.
                String userName = mUserName.getContentEditText().getText().toString().trim();
                if (!mUserName.requiredCheck()) {
                    showToast(getString(R.string.TextUserName));
                    return;
                }
                String userCompany = mUserCompany.getContentEditText().getText().toString().trim();
                if (!mUserCompany.requiredCheck()) {
                    showToast(getString(R.string.TextUserCompany));
                    return;
                }
                String userPost = mUserPost.getContentEditText().getText().toString().trim();
                if (!mUserPost.requiredCheck()) {
                    showToast(getString(R.string.TextUserPost));
                    return;
                }
                String userPhone = mUserPhone.getContentEditText().getText().toString().trim();
                String userEmail = mUserEmail.getContentEditText().getText().toString().trim();
                String verifyCode = "";

                //检查 input 输入
                if (!TextUtils.isEmpty(userPhone) && !new RegexValidator().isMobile(userPhone)) {
                    showToast(getString(R.string.CellPhoneNumberCorrect));
                    return;
                } else if (flCodeView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(userPhone)) {
                    if (TextUtils.isEmpty(editCode.getContentEditText().getText().toString().trim())) {
                        showToast(getString(R.string.userSMSCode));
                        return;
                    }
                    verifyCode = editCode.getContentEditText().getText().toString().trim();
                }
                if (!TextUtils.isEmpty(userEmail) && !new RegexValidator().isEmail(userEmail)) {
                    showToast(getString(R.string.EmailCorrect));
                    return;
                }
                String userAddress = mUserAddress.getContentEditText().getText().toString().trim();
                // The dialog shown here is stopped by showInfoError or showUserInfo.
                startProgressDialog(mTipLoading);
                // A selection without a name is sent as -1, and a named one must carry a decimal
                // id. For example, right after a new country is picked, province and city are
                // null, so they go as -1 and -1.
                int selectedCountryId = selectedCountry != null && !TextUtils.isEmpty(selectedCountry.getName()) ? Integer.parseInt(selectedCountry.getId()) : -1;
                int selectedProvinceId = selectedProvince != null && !TextUtils.isEmpty(selectedProvince.getName()) ? Integer.parseInt(selectedProvince.getId()) : -1;
                int selectedCityId = selectedCity != null && !TextUtils.isEmpty(selectedCity.getName()) ? Integer.parseInt(selectedCity.getId()) : -1;
                presenter.completeUserInfo(headImageUrl, userName, userCompany, userPost, selectedCountryId, selectedProvinceId, selectedCityId, userAddress, userPhone, userEmail,
                        verifyCode);
                break;

            case R.id.et_user_country:
                // Rapid repeat taps are ignored so only one picker or request starts.
                if (ClickUtils.isFastDoubleClick()) return;

                setupHeadPortraitView(mUserCountry);
                // The country list is fetched once with an empty parent id and then served from
                // the cache.
                if (!CollectionUtils.isEmpty(countryList)) {
                    showLocationPicker2(mUserCountry.getContentEditText(), "psjCountry", countryList);
                } else {
                    loadLocationData(mUserCountry.getContentEditText(), "psjCountry", "");
                }
                break;
            case R.id.et_user_province:
                if (ClickUtils.isFastDoubleClick()) return;

                setupHeadPortraitView(mUserCountry);
                // A province needs a chosen country's id and a city needs a chosen province's id;
                // otherwise the user is told to choose the parent first.
                if (selectedCountry != null && !TextUtils.isEmpty(selectedCountry.getId())) {
                    loadLocationData(mUserProvince.getContentEditText(), "psjProvince", selectedCountry.getId());
                } else {
                    showToast(mTipSelectCountry);
                }
                break;
            case R.id.et_user_city:
                if (ClickUtils.isFastDoubleClick()) return;

                setupHeadPortraitView(mUserCountry);
                if (selectedProvince != null && !TextUtils.isEmpty(selectedProvince.getId())) {
                    loadLocationData(mUserCity.getContentEditText(), "psjCity", selectedProvince.getId());
                } else {
                    showToast(mTipSelectProvince);
                }
                break;
        }
    }

    @Override
    public void showInfoError(String message) {
        stopProgressDialog();
        String showMessage;
        // Code "1108" becomes the mailbox-occupied message; any other message is shown as
        // received.
        if (message.equals("1108")) {
            showMessage = getString(R.string.mailbox_is_occupied);
        } else {
            showMessage = message;
        }
        showToast(showMessage);
    }

    private void loadLocationData(TextView textView, String requestType, String parentId) {
        // The presenter replies with showLocationPicker on success or setFieldText on failure.
        presenter.loadLocations(textView, requestType, parentId);
    }

    private void showLocationPickerDialog(TextView textView, String requestType, List<LocationData> tempList) {
        // itemNames runs parallel to tempList, so the picker's index options1 selects from both.
        List<String> itemNames = new ArrayList<>();
        for (LocationData item : tempList) {
            itemNames.add(item.getName());
        }
        String selectTip = getSelectTipForType(requestType);
        com.bigkoo.pickerview.builder.OptionsPickerBuilder optionsPV = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, view1) -> {
            // For a country, the same name and id means no change. A new country replaces the
            // selection and clears both the province and city selections and their fields, so
            // stale children cannot be submitted.
            if (TextUtils.equals(requestType, "psjCountry")) {
                if (selectedCountry != null && TextUtils.equals(selectedCountry.getName(), itemNames.get(options1))
                        && TextUtils.equals(selectedCountry.getId(), tempList.get(options1).getId())) {
                    return;
                } else {
                    selectedCountry = tempList.get(options1);
                    if (selectedProvince != null) {
                        selectedProvince = null;
                    }
                    if (mUserProvince != null) {
                        mUserProvince.clearState();
                    }
                    if (selectedCity != null) {
                        selectedCity = null;
                    }
                    if (mUserCity != null) {
                        mUserCity.clearState();
                    }
                }
            } else if (TextUtils.equals(requestType, "psjProvince")) {
                // Provinces and cities are compared by name only. A new province clears the city;
                // a new city clears nothing.
                if (selectedProvince != null && TextUtils.equals(selectedProvince.getName(), itemNames.get(options1))) {
                    return;
                } else {
                    selectedProvince = tempList.get(options1);
                    if (selectedCity != null) {
                        selectedCity = null;
                    }
                    if (mUserCity != null) {
                        mUserCity.clearState();
                    }
                }
            } else if (TextUtils.equals(requestType, "psjCity")) {
                if (selectedCity != null && TextUtils.equals(selectedCity.getName(), itemNames.get(options1))) {
                    return;
                } else {
                    selectedCity = tempList.get(options1);
                }
            }
            // The field text is set only when the selection actually changed, since unchanged
            // picks return early.
            textView.setText(itemNames.get(options1));
        });
        optionsPV.setTitleText(selectTip);
        optionsPV.setContentTextSize(20);
        optionsPV.setDividerColor(Color.LTGRAY);
        // Opens on the first item and attaches the picker to the window's content view, dimming
        // the area outside it.
        optionsPV.setSelectOptions(0);
        optionsPV.setBgColor(Color.WHITE);
        optionsPV.setTitleBgColor(Color.WHITE);
        optionsPV.setTitleColor(Color.BLACK);
        optionsPV.setTextColorCenter(Color.BLACK);
        optionsPV.setSubmitColor(ThemeUtils.getThemeColor());
        optionsPV.setCancelColor(ThemeUtils.getThemeColor());
        optionsPV.isRestoreItem(true);
        optionsPV.isCenterLabel(false);
        optionsPV.setOutSideColor(Color.parseColor("#22000000"));
        optionsPV.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));

        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = optionsPV.build();
        pvOptions.setPicker(itemNames);
        pvOptions.show();
    }

    @Override
    public void showUploadFailed() {
        stopProgressDialog();
        showToast(mTipUploadFailed);
    }

    @Override
    public void showImageUpload(ImageUploadEntity imageUploadEntity) {
        stopProgressDialog();
        // The new URL is kept before the lifecycle checks, so a later submit uses it even if the
        // avatar is never redrawn.
        headImageUrl = imageUploadEntity.getMessage();
        if (isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // above before Glide loads into this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        com.bumptech.glide.DrawableRequestBuilder request = Glide.with(this).load(headImageUrl);
        request.transform(new BitmapTransformation[]{new GlideCircleTransform(this)});
        request.centerCrop();
        request.into(mUserUploadHead);
    }

    @Override
    public void showLocationPicker(TextView textView, String requestType, List<LocationData> locationDataList) {
        // The received list is copied into the matching cache, and the picker is built over that
        // cache.
        if (TextUtils.equals(requestType, "psjCountry")) {
            countryList.clear();
            countryList.addAll(locationDataList);
            showLocationPicker2(textView, requestType, countryList);
        } else if (TextUtils.equals(requestType, "psjProvince")) {
            provinceList.clear();
            provinceList.addAll(locationDataList);
            showLocationPicker2(textView, requestType, provinceList);
        } else if (TextUtils.equals(requestType, "psjCity")) {
            cityList.clear();
            cityList.addAll(locationDataList);
            showLocationPicker2(textView, requestType, cityList);
        }
    }

    @Override
    public void setFieldText(TextView textView, String requestType) {
        if (TextUtils.equals(requestType, "psjCountry")) {
            showToast(mTipLoadCountryFailed);
        } else if (TextUtils.equals(requestType, "psjProvince")) {
            showToast(mTipLoadProvinceFailed);
        } else if (TextUtils.equals(requestType, "psjCity")) {
            showToast(mTipLoadCityFailed);
        }
    }

    @Override
    public void showUserInfo(CompleteUserInfoResponse response) {
        stopProgressDialog();
        //取消手机信息验证
        if (codeTimer != null) {
            codeTimer.onFinish();
            codeTimer.cancel();
        }

        // For these three source pages, the required-completion flag is cleared, the response is
        // applied to the temporary user info, and LoginNavigator routes onward; this activity is
        // not finished here.
        if (TextUtils.equals(sourcePageId, "loginIdle") || TextUtils.equals(sourcePageId, "switchSubjectId") || TextUtils.equals(sourcePageId, "SettingActivity")) {
            ExhibitUserInfoUtils.setRequiredCompleteUserInfo(false);
            ExhibitUserInfoUtils.applyCompleteUserInfoToTemp(response);
            LoginNavigator.routeAfterLogin(null, this, sourcePageId);
        } else { //其它
            // Otherwise the stored user is updated and "com.user.info.update" is broadcast. The
            // chat avatar and nickname are updated only for non-empty values, the chat profile is
            // synced, and the screen finishes.
            ExhibitUserInfoUtils.applyCompleteUserInfoToUser(response);
            BroadcastHelper.getInstance().sendBroadcast(this, "com.user.info.update");
            if (response != null) {
                if (!TextUtils.isEmpty(response.getHeadImage())) {
                    MobUserHelper.setAvatar(response.getHeadImage());
                }
                if (!TextUtils.isEmpty(response.getName())) {
                    MobUserHelper.setUserNickName(response.getName());
                }
                ChatClient.getInstance().getUserProfileManager().syncUserProfile();
            }
            finish();
        }
    }
}
