/*
 * Builds a visitor-information form at runtime from a configured list of field definitions, fills
 * it from the stored user profile, and submits the edited values as a JSON string through the
 * presenter. onCreate runs a fixed sequence: presenter, intent extras, option lists, profile, then
 * views. The view builder depends on the field list, option arrays and profile map set up by the
 * earlier steps. Country, province and city pickers share the current selections held in fields,
 * so changing a parent clears its children. Location lists are requested through the presenter on
 * demand and return through showLocationPicker, or through setFieldText on failure. Image fields
 * go through onActivityResult, compression and upload, and a saved profile is applied and routed
 * by pageId in showUserInfo and finishAfterSave.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.BeanToMapUtils;
import com.brivomex.imaster.baselib.utils.RegexValidator;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.account.VisitorInfoPresenterImpl;
import com.brivomex.imaster.exhibit.callback.ActivityResultListener;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.kotlin.widget.dialog.DialogHelper;
import com.brivomex.imaster.exhibit.login.InfoEditView;
import com.brivomex.imaster.exhibit.login.UploadCallback;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.CompleteUserInfoResponse;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.sms.AutoVerifyCodeConfig;
import com.brivomex.imaster.exhibit.n.d.d.ViewUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.configview.AddPictureView;
import com.brivomex.imaster.exhibit.widget.configview.UploadAvatarView;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ChatClient;
import com.liu.languagelib.LanguageUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Screen for editing or pre-registering visitor details; also acts as the InfoEditView that
 * receives the presenter's results for submit, SMS code, location lists and image uploads.
 */
public class VisitorInfoActivity extends EFBaseActivity implements InfoEditView {

    /**
     * Set once in initPresenter to a VisitorInfoPresenterImpl. Submit, SMS code sending, location
     * loading and image upload all go through this object.
     */
    private UploadCallback presenter;//Presenter
    @BindView(R.id.layout_basic_info)
    AutoLinearLayout mInfoLayout;
    @BindView(R.id.btn_next)
    Button mNextBtn;
    /**
     * Not null once loadUserInfo has run, because it falls back to an empty UserInfoNew.
     * addFormItem and buildSubmitParams dereference it without checking, so loadUserInfo must run
     * before initView.
     */
    private UserInfoNew userInfo;//用户信息
    /**
     * Field-name-to-value map built from userInfo. getUserInfoValue looks up each form keyword
     * here to prefill the matching input.
     */
    private Map<String, Object> userInfoMap;//用户信息Map

    /**
     * Field definitions in display order. The keyword of each entry decides which view initView
     * creates for it.
     */
    private List<VisitorInfoListData> visitorInfoList;//访客信息字段集合

    /**
     * Two fixed entries with names only and no ids, so picking a gender writes a null id into the
     * field.
     */
    private List<LocationData> genderLocations;//性别列表
    /**
     * Refilled in showLocationPicker each time a province list arrives. It is never reused as a
     * cache, because the list depends on the chosen country.
     */
    private List<LocationData> provinceLocations;//省份列表
    /**
     * Refilled in showLocationPicker for each city list, keyed by the chosen province.
     */
    private List<LocationData> cityLocations;//县城、地级市列表
    /**
     * Shared by the country, corporate-country and headquarters pickers. Once one load succeeds,
     * later clicks on any of them open the picker without a new request.
     */
    private List<LocationData> countryLocations;//国家列表

    /**
     * Current selection for the headquarters picker. It is seeded from the profile in addFormItem
     * and replaced in the picker callback only when the picked name or id differs.
     */
    private LocationData countryHeadQuaterLocation;//国家地区总部信息
    private LocationData corporateCountryLocation;
    /**
     * Current country selection. Its id is the parent id that the province field's click handler
     * sends when it requests provinces.
     */
    private LocationData countryLocation;//国家信息
    /**
     * Set to null when a different country is picked. The city field then shows the
     * select-province toast until a province is picked again.
     */
    private LocationData provinceLocation;//省份信息
    /**
     * Set to null whenever the country or province selection changes.
     */
    private LocationData cityLocation;//县城、地级市信息

    @BindString(R.string.hint_please_select)
    String mPleaseSelectHint;
    @BindString(R.string.dialog_loding)
    String mTipLoading;
    @BindString(R.string.toast_upload_failed)
    String mTipUploadFailed;
    @BindString(R.string.my_info_tip_load_country_failed)
    String mTipLoadCountryFailed;
    @BindString(R.string.my_info_tip_load_province_failed)
    String mTipLoadProvinceFailed;
    @BindString(R.string.my_info_tip_load_city_failed)
    String mTipLoadCityFailed;
    @BindString(R.string.my_info_tip_upload_photo)
    String mTipUploadPhoto;
    @BindString(R.string.my_info_tip_select_country)
    String mTipSelectCountry;
    @BindString(R.string.my_info_tip_select_province)
    String mTipSelectProvince;
    @BindString(R.string.my_info_tip_select_city)
    String mTipSelectCity;
    @BindString(R.string.my_info_tip_email_error)
    String mTipEmailError;
    @BindString(R.string.visitor_info_grender_mr)
    String mMR;
    @BindString(R.string.visitor_info_grender_ms)
    String mMS;
    @BindString(R.string.social_media_facebook)
    String mFacebook;
    @BindString(R.string.social_media_linkedin)
    String mLinkedin;
    @BindString(R.string.social_media_instagram)
    String mInstagram;
    @BindString(R.string.social_media_pinterest)
    String mPinterest;
    @BindString(R.string.social_media_twitter)
    String mTwitter;
    @BindString(R.string.social_media_wechat)
    String mWechat;
    @BindString(R.string.social_media_qq)
    String mQQ;
    @BindString(R.string.social_media_youtube)
    String mYouTube;
    @BindString(R.string.id_type_certificate)
    String mCertificate;
    @BindString(R.string.id_type_certificate_en)
    String mCertificateEN;
    @BindString(R.string.id_type_permanent)
    String mPermanent;
    @BindString(R.string.id_type_permanent_en)
    String mPermanentEN;
    @BindString(R.string.id_type_work_one)
    String mWorkOne;
    @BindString(R.string.id_type_work_one_en)
    String mWorkOneEN;
    @BindString(R.string.id_type_overseas)
    String mOverseas;
    @BindString(R.string.id_type_overseas_en)
    String mOverseasEN;
    @BindString(R.string.id_type_hk)
    String mHK;
    @BindString(R.string.id_type_hk_en)
    String mHKEN;
    @BindString(R.string.id_type_taiwan)
    String mTaiwan;
    @BindString(R.string.id_type_taiwan_en)
    String mTaiwanEN;

    /**
     * Eight labels filled in initOptionLists, in the order they appear in the social-media
     * selection dialog.
     */
    private String[] socialMediaOptions = new String[8];
    /**
     * Three ID-type labels chosen in initOptionLists from the device locale and the app language.
     */
    private String[] idTypeOptions = new String[3];


    /**
     * Captured by addFormItem when an email field is configured, otherwise null. buildSubmitParams
     * reads it to decide editEmail.
     */
    private EFPublicEditText emailEdit;
    /**
     * Captured when a mobile field is configured. buildSubmitParams uses it together with
     * smsCodeEdit for the verification-code check.
     */
    private EFPublicEditText mobileEdit;
    /**
     * Captured for a countryCode field. The send-code click reads its text, or sends an empty code
     * when the field is absent.
     */
    private EFPublicEditText countryCodeEdit;

    /**
     * Kept so a new country pick can call clearState on the province input.
     */
    private EFPublicEditText provinceEdit;
    private EFPublicEditText cityEdit;

    /**
     * Created only together with the SMS row, so it stays null when the profile already has a
     * mobile number.
     */
    private EFPublicEditText smsCodeEdit;
    private TextView sendCodeButton;

    /**
     * Every created form view, in the order it was added. buildSubmitParams walks this order, and
     * the first failing field is the one reported.
     */
    private ArrayList<View> formViews = new ArrayList<>();
    private UploadAvatarView avatarView;//头像
    private AddPictureView workPassView;//工作证
    private AddPictureView registrationView;//登记表

    /**
     * Images returned by the most recent image-picker result; only the first item is compressed
     * and uploaded.
     */
    private ArrayList<ImageItem> selectedImages;//选择的图片

    /**
     * Source-screen id from the intent. It selects the config refetch rule in showUserInfo and the
     * route taken in finishAfterSave.
     */
    private String pageId;//来源界面ID
    /**
     * Holds the intent extra named visitorPreRegister. It is compared against that same literal to
     * pick the field list, the registerState value and the post-save path.
     */
    private String visitorType;//Activity传进来的类型：提交信息
    /**
     * Created only when the SMS row is built. getSmsCodeSuccess starts it.
     */
    private SmsCountDownTimer smsTimer;//倒计时


    /**
     * Starts as the profile avatar. showImageUpload overwrites it with every upload result, for
     * any request code.
     */
    private String headImageUrl;
    /**
     * Exhibition id passed with each image upload; "ExhId" when the profile has none.
     */
    private String exhibitionId;

    /**
     * Prepares empty location lists, blank selections, the field list, the gender entries and the
     * two option arrays. The BindString fields must already be bound, so this runs after
     * ButterKnife.bind.
     */
    private void initOptionLists() {

        provinceLocations = new ArrayList<>();
        countryLocations = new ArrayList<>();
        cityLocations = new ArrayList<>();

        countryHeadQuaterLocation = new LocationData();
        corporateCountryLocation = new LocationData();
        countryLocation = new LocationData();
        provinceLocation = new LocationData();
        cityLocation = new LocationData();

        // The pre-register flow uses a second field configuration; any other visitorType,
        // including null, uses the default one.
        if (TextUtils.equals(visitorType, "visitorPreRegister")) {
            visitorInfoList = AppConfigManager.getSecondUserInfoFields();
        } else {
            visitorInfoList = AppConfigManager.getUserInfoFields();
        }

        genderLocations = new ArrayList<>();

        LocationData mrDate = new LocationData();
        mrDate.setName(mMR);
        LocationData msDate = new LocationData();
        msDate.setName(mMS);

        genderLocations.add(mrDate);
        genderLocations.add(msDate);

        socialMediaOptions[0] = mFacebook;
        socialMediaOptions[1] = mLinkedin;
        socialMediaOptions[2] = mInstagram;
        socialMediaOptions[3] = mPinterest;
        socialMediaOptions[4] = mTwitter;
        socialMediaOptions[5] = mWechat;
        socialMediaOptions[6] = mQQ;
        socialMediaOptions[7] = mYouTube;

        // Two checks pick the labels: device locale language and app language. For example, locale
        // "zh" with a Chinese app gives the mainland Chinese labels. Locale "en" with a Chinese
        // app gives the overseas/HK/Taiwan labels in Chinese.
        String language = Locale.getDefault().getLanguage();
        if (TextUtils.equals("zh", language)) {//中文用户
            if (LanguageUtils.isChinese(this)) {
                idTypeOptions[0] = mPermanent;
                idTypeOptions[1] = mWorkOne;
                idTypeOptions[2] = mCertificate;
            } else {
                idTypeOptions[0] = mPermanentEN;
                idTypeOptions[1] = mWorkOneEN;
                idTypeOptions[2] = mCertificateEN;
            }
        } else {//非中文用户
            if (!LanguageUtils.isChinese(this)) {
                idTypeOptions[0] = mOverseasEN;
                idTypeOptions[1] = mHKEN;
                idTypeOptions[2] = mTaiwanEN;
            } else {
                idTypeOptions[0] = mOverseas;
                idTypeOptions[1] = mHK;
                idTypeOptions[2] = mTaiwan;
            }
        }


    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Logged-in users read the stored profile; others read the temporary one.
        if (SharePreferHelper.getLoginState()) {
            userInfo = UserOptHelper.getInstance().getUserInfo();
        } else {
            userInfo = UserTemHelper.getInstance().getTemUserInfo();
        }
        // When this config flag is set, the temporary profile replaces whatever was read above,
        // even for a logged-in user.
        if (AppConfig.useTemUserInfo) {
            userInfo = UserTemHelper.getInstance().getTemUserInfo();
        }
        if (userInfo == null) {
            userInfo = new UserInfoNew();
        }

        // Falls back to the literal "ExhId" so the image-upload calls always get a non-empty id.
        exhibitionId = userInfo.getExhibitionId();
        if (TextUtils.isEmpty(exhibitionId)) {
            exhibitionId = "ExhId";
        }
        // The map is built after the null fallback, so it reflects an empty profile rather than
        // failing.
        userInfoMap = BeanToMapUtils.toMap(userInfo);

        try {
            // A non-empty headImage wins; otherwise facePhotoUrl is used. Any exception here
            // leaves headImageUrl unchanged.
            headImageUrl = TextUtils.isEmpty(userInfo.getHeadImage()) ? userInfo.getFacePhotoUrl() : userInfo.getHeadImage();
        } catch (Exception e) {

        }

        // Writes every profile entry to the log as key:value.
        if (null != userInfoMap) {
            Set<String> keys = userInfoMap.keySet();
            for (String key : keys) {
                LogUtils.log(key + ":" + userInfoMap.get(key));
            }
        }

    }

    private void initPresenter() {
        presenter = new VisitorInfoPresenterImpl(this);
    }

    /**
     * Adds one view per field definition to mInfoLayout and records it in formViews. An empty or
     * null list leaves only the toolbar.
     */
    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.visitorInfotitle), true)
                .setNavigationOnClickListener(view -> finish());

        if (CollectionUtils.isEmpty(visitorInfoList)) {
            return;
        }

        for (int i = 0; i < visitorInfoList.size(); i++) {
            VisitorInfoListData visitorInfoListData = visitorInfoList.get(i);

            // headImage, workPass and registration get image widgets; every other keyword becomes
            // a text input through addFormItem.
            if (TextUtils.equals("headImage", visitorInfoListData.keyword)) {//头像
                avatarView = new UploadAvatarView(this);
                avatarView.setData(visitorInfoListData, headImageUrl);
                mInfoLayout.addView(avatarView);
                formViews.add(avatarView);
            } else if (TextUtils.equals("workPass", visitorInfoListData.keyword)) {//工作证
                workPassView = new AddPictureView(this);
                workPassView.initModel(visitorInfoListData);
                workPassView.setMaxSize(1);
                workPassView.isShowTip(false);
                // The picker result returns to onActivityResult with code 100, which uploads the
                // image with type 105.
                workPassView.setRequestCode(100);

                // A stored value with commas is split into several images. For example,
                // "a.jpg,b.jpg" becomes two entries and "a.jpg" becomes one; an empty value gives
                // an empty list.
                String inputValue = getUserInfoValue(visitorInfoListData.keyword);

                List<String> images = new ArrayList<>();
                if (!TextUtils.isEmpty(inputValue)) {
                    if (inputValue.contains(",")) {
                        images.addAll(Arrays.asList(inputValue.split(",")));
                    } else {
                        images.add(inputValue);
                    }
                }

                workPassView.updateImageList(images);
                mInfoLayout.addView(workPassView);
                formViews.add(workPassView);
            } else if (TextUtils.equals("registration", visitorInfoListData.keyword)) {//登记表
                registrationView = new AddPictureView(this);
                registrationView.initModel(visitorInfoListData);
                registrationView.setMaxSize(1);
                registrationView.isShowTip(false);
                // Picker results come back with code 107, and the upload also uses type 107.
                registrationView.setRequestCode(107);

                String inputValue = getUserInfoValue(visitorInfoListData.keyword);

                List<String> images = new ArrayList<>();
                if (!TextUtils.isEmpty(inputValue)) {
                    if (inputValue.contains(",")) {
                        images.addAll(Arrays.asList(inputValue.split(",")));
                    } else {
                        images.add(inputValue);
                    }
                }

                registrationView.updateImageList(images);
                mInfoLayout.addView(registrationView);
                formViews.add(registrationView);
            } else {
                addFormItem(visitorInfoListData);
            }

        }
    }

    /**
     * Must run before initOptionLists, which reads visitorType to choose the field list.
     */
    private void obtainIntentData() {
        pageId = getIntent().getStringExtra("pageId");
        visitorType = getIntent().getStringExtra("visitorPreRegister");
    }

    /**
     * Returns a title only for the country-type, province and city keywords. For gender it returns
     * "" and the picker shows no title.
     */
    private String getPickerHint(String keyword) {
        String hint = "";
        if (TextUtils.equals(keyword, "countryName") || TextUtils.equals(keyword, "corporateCountryName") || TextUtils.equals(keyword, "countryHeadQuater")) {
            hint = mTipSelectCountry;
        } else if (TextUtils.equals(keyword, "provinceName")) {
            hint = mTipSelectProvince;
        } else if (TextUtils.equals(keyword, "cityName")) {
            hint = mTipSelectCity;
        }
        return hint;
    }


    /**
     * Returns "" when there is no profile, the key is missing or the value is null. Other values
     * pass through String.valueOf, so a number 12 becomes "12".
     */
    private String getUserInfoValue(String keyword) {
        String userInfoValue = "";
        if (null != userInfo && null != userInfoMap && !userInfoMap.isEmpty() && userInfoMap.containsKey(keyword)) {
            if (null != userInfoMap.get(keyword)) {
                userInfoValue = String.valueOf(userInfoMap.get(keyword));
            }
        }
        return userInfoValue;
    }

    /**
     * Submit handler: ignores rapid repeat taps, builds the payload, and sends it only when
     * validation passed.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (ClickUtils.isFastClick()) return;
                String params = buildSubmitParams();
                // A null payload means a toast has already explained the problem, so no progress
                // dialog is shown.
                if (!TextUtils.isEmpty(params)) {
                    startProgressDialog(mTipLoading);
                    presenter.onUploadError(params);
                }
                break;
        }
    }

    /**
     * Collects fixed metadata plus every form value into a map and returns it as JSON. It returns
     * null when a required field is empty, an email or mobile is malformed, or a valid new mobile
     * has no SMS code.
     */
    private String buildSubmitParams() {

        Map<String, Object> submitParams = new HashMap<>();
        submitParams.put("exhibitionId", userInfo.getExhibitionId());
        submitParams.put("androidVersion", ClickUtils.getVersionName(App.getInstance()));
        submitParams.put("terminal", "app");
        int currentLanguage = LanguageUtils.getLanguageType(App.getInstance());
        // A language type of 1 maps to "cn"; any other value maps to "en".
        submitParams.put("languageType", currentLanguage == 1 ? "cn" : "en");

        if (TextUtils.equals(visitorType, "visitorPreRegister")) {//预登记
            // Pre-registration submits registerState 1; a plain edit submits 4.
            submitParams.put("registerState", 1);
        } else {//直接编辑信息
            submitParams.put("registerState", 4);
        }

        boolean isValid = true;

        // Only views that implement IDynamicEditListener contribute values; other views are
        // skipped.
        for (View view : formViews) {
            if (!(view instanceof IDynamicEditListener)) {
                continue;
            }
            IDynamicEditListener editView = (IDynamicEditListener) view;
            String inputContent = editView.getContent();
            String inputId = editView.getContentId();
            String keyWord = editView.getkeyWord();

            boolean flag = editView.isRequire();
            // The required check comes first. Email and mobile formats are checked only when the
            // field has content.
            if (flag && TextUtils.isEmpty(inputContent)) {
                showToast(editView.getErrorTips());
                isValid = false;
                break;
            } else if (TextUtils.equals(keyWord, "email") && !TextUtils.isEmpty(inputContent) && !(new RegexValidator().isEmail(inputContent))) {
                showToast(mTipEmailError);
                isValid = false;
                break;
            } else if (TextUtils.equals(keyWord, "mobile") && !TextUtils.isEmpty(inputContent) && !(new RegexValidator().isMobile(inputContent))) {
                showToast(getString(R.string.CellPhoneNumberCorrect));
                isValid = false;
                break;
            } else if (TextUtils.equals("corporateCountryName", keyWord)) {//公司所属国家
                submitParams.put("corporateCountryId", inputId);
                submitParams.put(keyWord, inputContent);
            } else if (TextUtils.equals("countryHeadQuater", keyWord)) {//国家地区总部
                submitParams.put("countryHeadQuaterId", inputId);
                submitParams.put(keyWord, inputContent);
            } else if (TextUtils.equals(keyWord, "countryName")) {//国家
                submitParams.put("countryId", inputId);
                submitParams.put(keyWord, inputContent);
            } else if (TextUtils.equals(keyWord, "provinceName")) {//省份
                submitParams.put("provinceId", inputId);
                submitParams.put(keyWord, inputContent);
            } else if (TextUtils.equals(keyWord, "cityName")) {//县城地级市
                submitParams.put("cityId", inputId);
                submitParams.put(keyWord, inputContent);
            } else {
                submitParams.put(keyWord, inputContent);
            }
        }

        //是否新填写了邮箱
        if (userInfo != null && emailEdit != null && TextUtils.isEmpty(userInfo.getEmail())) {
            if (new RegexValidator().isEmail(emailEdit.getContentEditText().getText().toString())) {
                submitParams.put("editEmail", true);
            } else {
                submitParams.put("editEmail", false);
            }
        } else {
            submitParams.put("editEmail", false);
        }

        //验证码
        if (smsCodeEdit != null && mobileEdit != null
                && !TextUtils.isEmpty(mobileEdit.getContentEditText().getText())
                && new RegexValidator().isMobile(mobileEdit.getContentEditText().getText().toString())
                && TextUtils.isEmpty(smsCodeEdit.getContentEditText().getText().toString())) {
            showToast(getString(R.string.userSMSCode));
            return null;
        } else if (smsCodeEdit != null && mobileEdit != null
                && !TextUtils.isEmpty(mobileEdit.getContentEditText().getText()) &&
                new RegexValidator().isMobile(mobileEdit.getContentEditText().getText().toString())
                && !TextUtils.isEmpty(smsCodeEdit.getContentEditText().getText().toString())) {
            // editMobile is set to true only when the profile had no mobile number, that is, when
            // the number was entered on this screen.
            submitParams.put("validateCode", smsCodeEdit.getContentEditText().getText().toString());
            if (userInfo != null && TextUtils.isEmpty(userInfo.getMobile())) {
                submitParams.put("editMobile", true);
            }
        } else {
            submitParams.put("editMobile", false);
        }

        // A field failure in the loop above also ends with null, after the SMS block has run.
        if (!isValid) {
            return null;
        }

        return JsonUtils.toJson(submitParams);
    }

    /**
     * Builds one text input from a field definition, fills it with the stored value, and attaches
     * behaviour by keyword. The result is added to the layout and to formViews, and the SMS row
     * follows it when needed.
     */
    private void addFormItem(VisitorInfoListData visitorInfoListData) {
        EFPublicEditText editText = new EFPublicEditText(this);
        String inputValue = getUserInfoValue(visitorInfoListData.keyword);//用户信息
        editText.setData(visitorInfoListData, inputValue);

        //手机号和邮箱
        if (TextUtils.equals(visitorInfoListData.keyword, "mobile")) {
            // A stored mobile number locks and greys the input, so it cannot be changed here. The
            // SMS row further down is then skipped.
            editText.setIsPhone(true);
            editText.setIsCheck(true);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.getContentEditText().setText(userInfo.getMobile());
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                editText.getContentEditText().setFocusable(false);
                editText.getContentEditText().setClickable(false);
                editText.getContentEditText().setEnabled(false);
                editText.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
                editText.EditTextCheck();
            }
            mobileEdit = editText;
        }
        // Same treatment for email: a stored address locks and greys the input.
        if (TextUtils.equals(visitorInfoListData.keyword, "email")) {
            editText.setIsEmail(true);
            editText.setIsCheck(true);
            editText.getContentEditText().setText(userInfo.getEmail());
            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                editText.getContentEditText().setFocusable(false);
                editText.getContentEditText().setClickable(false);
                editText.getContentEditText().setEnabled(false);
                editText.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
                editText.EditTextCheck();
            }
            emailEdit = editText;
        }

        //公司所属国家//国家地区总部
        if (TextUtils.equals("corporateCountryName", visitorInfoListData.keyword)) {
            if (corporateCountryLocation == null) {
                corporateCountryLocation = new LocationData();
            }
            if (!TextUtils.isEmpty(userInfo.getCorporateCountryName())) {
                corporateCountryLocation.setName(inputValue);
                corporateCountryLocation.setId(String.valueOf(userInfo.getCorporateCountryId()));
            }
            editText.setContentId(String.valueOf(userInfo.getCorporateCountryId()));
            editText.setOnClickListener(v -> {
                if (ClickUtils.isFastClick()) return;
                hideKeyboard(editText);
                if (!CollectionUtils.isEmpty(countryLocations)) {
                    openLocationPicker(editText, "corporateCountryName", countryLocations);
                } else {
                    requestLocations(editText, "corporateCountryName", "");
                }
            });
        }

        // Headquarters uses the same shared country list as the corporate-country field.
        if (TextUtils.equals("countryHeadQuater", visitorInfoListData.keyword)) {
            if (countryHeadQuaterLocation == null) {
                countryHeadQuaterLocation = new LocationData();
            }
            if (!TextUtils.isEmpty(userInfo.getCountryHeadQuater())) {
                countryHeadQuaterLocation.setName(inputValue);
                countryHeadQuaterLocation.setId(String.valueOf(userInfo.getCountryHeadQuaterId()));
            }
            editText.setContentId(String.valueOf(userInfo.getCountryHeadQuaterId()));

            editText.setOnClickListener(v -> {
                if (ClickUtils.isFastClick()) return;
                hideKeyboard(editText);
                if (!CollectionUtils.isEmpty(countryLocations)) {
                    openLocationPicker(editText, "countryHeadQuater", countryLocations);
                } else {
                    requestLocations(editText, "countryHeadQuater", "");
                }
            });
        }

        //国家、省份、城市
        if (TextUtils.equals("countryName", visitorInfoListData.keyword)) {
            if (countryLocation == null) {
                countryLocation = new LocationData();
            }
            if (!TextUtils.isEmpty(userInfo.getCountryName())) {
                countryLocation.setName(inputValue);
                countryLocation.setId(String.valueOf(userInfo.getCountryId()));
            }
            editText.setContentId(String.valueOf(userInfo.getCountryId()));
            if (!(SharePreferHelper.getLoginState() && ExhibitUserInfoUtils.isCompleteExhibitionRegistration())) {
                editText.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick()) return;
                    hideKeyboard(editText);
                    if (!CollectionUtils.isEmpty(countryLocations)) {
                        openLocationPicker(editText, "countryName", countryLocations);
                    } else {
                        requestLocations(editText, "countryName", "");
                    }
                });
            } else {
                editText.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
            }
        }
        // Provinces are requested fresh on every click, using the current country id as the
        // parent. Without a country id, the select-country toast is shown instead.
        if (TextUtils.equals("provinceName", visitorInfoListData.keyword)) {
            provinceEdit = editText;
            if (provinceLocation == null) {
                provinceLocation = new LocationData();
            }
            if (!TextUtils.isEmpty(userInfo.getProvinceName())) {
                provinceLocation.setName(inputValue);
                provinceLocation.setId(String.valueOf(userInfo.getProvinceId()));
            }
            editText.setContentId(String.valueOf(userInfo.getProvinceId()));
            if (!(SharePreferHelper.getLoginState() && ExhibitUserInfoUtils.isCompleteExhibitionRegistration())) {
                editText.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick()) return;
                    hideKeyboard(editText);
                    if (countryLocation != null && !TextUtils.isEmpty(countryLocation.getId())) {
                        requestLocations(editText, "provinceName", countryLocation.getId());
                    } else {
                        showToast(mTipSelectCountry);
                    }
                });
            } else {
                editText.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
            }
        }
        // Cities are requested using the current province id. Without one, the select-province
        // toast is shown.
        if (TextUtils.equals("cityName", visitorInfoListData.keyword)) {
            cityEdit = editText;
            if (cityLocation == null) {
                cityLocation = new LocationData();
            }
            if (!TextUtils.isEmpty(userInfo.getCityName())) {
                cityLocation.setName(inputValue);
                cityLocation.setId(String.valueOf(userInfo.getCityId()));
            }
            editText.setContentId(String.valueOf(userInfo.getCityId()));
            if (!(SharePreferHelper.getLoginState() && ExhibitUserInfoUtils.isCompleteExhibitionRegistration())) {
                editText.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick()) return;
                    hideKeyboard(editText);
                    if (provinceLocation != null && !TextUtils.isEmpty(provinceLocation.getId())) {
                        requestLocations(editText, "cityName", provinceLocation.getId());
                    } else {
                        showToast(mTipSelectProvince);
                    }
                });
            } else {
                editText.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
            }
        }

        //性别
        if (TextUtils.equals("gender", visitorInfoListData.keyword)) {
            editText.setOnClickListener(v -> {
                if (ClickUtils.isFastClick()) return;
                hideKeyboard(editText);
                openLocationPicker(editText, "gender", genderLocations);
            });
        }

        // Kept so the send-code button can include the typed country code.
        if (TextUtils.equals("countryCode", visitorInfoListData.keyword)) {
            countryCodeEdit = editText;
        }

        // The dialog writes the chosen label straight into the input; no id is stored.
        if (TextUtils.equals("socialMedia", visitorInfoListData.keyword)) {
            editText.setOnClickListener(v -> {
                DialogHelper.Companion.showSelectDialog(VisitorInfoActivity.this, socialMediaOptions, (dialog, text) -> {
                    if (ClickUtils.isFastClick()) return;
                    editText.getContentEditText().setText(text);
                });
            });
        }

        if (TextUtils.equals("idType", visitorInfoListData.keyword)) {
            editText.setOnClickListener(v -> {
                DialogHelper.Companion.showSelectDialog(VisitorInfoActivity.this, idTypeOptions, (dialog, text) -> {
                    if (ClickUtils.isFastClick()) return;
                    editText.getContentEditText().setText(text);
                });
            });
        }

        // The field is added before the SMS row so that the code row appears directly beneath the
        // mobile input.
        mInfoLayout.addView(editText);
        formViews.add(editText);

        //验证码
        if (TextUtils.equals(visitorInfoListData.keyword, "mobile") && TextUtils.isEmpty(userInfo.getMobile())) {
            //倒计时
            smsTimer = new SmsCountDownTimer(60 * 1000L, 1000);
            initSmsConfig();

            View view = LayoutInflater.from(this).inflate(R.layout.layout_visitor_sms, null);
            smsCodeEdit = view.findViewById(R.id.et_vistor_user_code);
            sendCodeButton = view.findViewById(R.id.btn_vistor_user_code);
            // Checks the typed mobile before sending. An invalid number shows a toast and marks
            // the field through requiredCheck. A valid one goes to the presenter along with the
            // country code text, which may be empty.
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("VisitorInfoActivity", "" + editText.getContentEditText().getText());
                    String countryCode = "";
                    if (countryCodeEdit != null) {
                        countryCode = "" + countryCodeEdit.getContentEditText().getText();
                    }
                    if (!(new RegexValidator().isMobile("" + editText.getContentEditText().getText()))) {
                        showToast(getString(R.string.CellPhoneNumberCorrect));
                        editText.requiredCheck();
                    } else {
                        presenter.onUploadDone("" + editText.getContentEditText().getText(), countryCode);
                    }
                }
            });
            mInfoLayout.addView(view);
        }
    }

    private void hideKeyboard(View v) {
        ViewUtils.hideKeyboard(v);//隐藏软键盘
    }


    /**
     * Single entry point for opening a list picker; every caller goes through this method.
     */
    private void openLocationPicker(EFPublicEditText pickerView, String typeField, List<LocationData> locationList) {
        showLocationPicker3(pickerView, typeField, locationList);
    }

    /**
     * Builds a name list that runs parallel to locationList, so the chosen index options1 selects
     * both the label and the LocationData. The selection callback updates the shared selection
     * fields before writing to the input.
     */
    private void showLocationPicker3(EFPublicEditText pickerView, String typeField, List<LocationData> locationList) {
        final List<String> locationsStr = new ArrayList<>();
        for (LocationData locations : locationList) {
            locationsStr.add(locations.getName());
        }
        String pickerTitle = getPickerHint(typeField);

        com.bigkoo.pickerview.builder.OptionsPickerBuilder optionsPickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // When the same item is picked again, the method returns early and leaves the input
            // untouched.
            if (TextUtils.equals(typeField, "corporateCountryName")) {
                if (corporateCountryLocation == null || !TextUtils.equals(corporateCountryLocation.getName(), locationsStr.get(options1)) || !TextUtils.equals(corporateCountryLocation.getId(), locationList.get(options1).getId())) {
                    corporateCountryLocation = locationList.get(options1);
                } else {
                    return;
                }
            } else if (TextUtils.equals(typeField, "countryHeadQuater")) {
                if (countryHeadQuaterLocation == null || !TextUtils.equals(countryHeadQuaterLocation.getName(), locationsStr.get(options1))
                        || !TextUtils.equals(countryHeadQuaterLocation.getId(), locationList.get(options1).getId())) {
                    countryHeadQuaterLocation = locationList.get(options1);
                } else {
                    return;
                }
            } else if (TextUtils.equals(typeField, "countryName")) {
                if (countryLocation == null || !TextUtils.equals(countryLocation.getName(), locationsStr.get(options1))
                        || !TextUtils.equals(countryLocation.getId(), locationList.get(options1).getId())) {
                    // A new country clears the province and city selections and their inputs. For
                    // example, after switching country, a city click shows the select-province
                    // toast until a province is picked again.
                    countryLocation = locationList.get(options1);
                    if (provinceLocation != null) {
                        provinceLocation = null;
                    }

                    if (provinceEdit != null)
                        provinceEdit.clearState();

                    if (cityLocation != null) {
                        cityLocation = null;
                    }

                    if (cityEdit != null)
                        cityEdit.clearState();
                } else {
                    return;
                }
            } else if (TextUtils.equals(typeField, "provinceName")) {
                // Province and city changes are detected by name only. Country-type pickers
                // compare both name and id.
                if (provinceLocation == null || !TextUtils.equals(provinceLocation.getName(), locationsStr.get(options1))) {
                    provinceLocation = locationList.get(options1);
                    if (cityLocation != null) {
                        cityLocation = null;
                    }

                    if (cityEdit != null)
                        cityEdit.clearState();
                } else {
                    return;
                }
            } else if (TextUtils.equals(typeField, "cityName")) {
                if (cityLocation == null || !TextUtils.equals(cityLocation.getName(), locationsStr.get(options1))) {
                    cityLocation = locationList.get(options1);
                } else {
                    return;
                }
            }
            // Writes the label and id into the input. buildSubmitParams later reads them back
            // through getContent and getContentId.
            pickerView.setContentAndId(locationsStr.get(options1), locationList.get(options1).getId());
        });

        //选择器标题与样式
        optionsPickerBuilder.setTitleText(pickerTitle);
        optionsPickerBuilder.setContentTextSize(20);
        optionsPickerBuilder.setDividerColor(Color.LTGRAY);
        // The wheel opens on the first entry, not on the current selection.
        optionsPickerBuilder.setSelectOptions(0);
        optionsPickerBuilder.setBgColor(Color.WHITE);
        optionsPickerBuilder.setTitleBgColor(Color.WHITE);
        optionsPickerBuilder.setTitleColor(Color.BLACK);
        optionsPickerBuilder.setTextColorCenter(Color.BLACK);
        optionsPickerBuilder.setSubmitColor(ThemeUtils.getThemeColor());
        optionsPickerBuilder.setCancelColor(ThemeUtils.getThemeColor());
        optionsPickerBuilder.isRestoreItem(true);
        optionsPickerBuilder.isCenterLabel(false);
        optionsPickerBuilder.setOutSideColor(Color.parseColor("#22000000"));
        // Attaches the picker to the activity's content view so it overlays this screen.
        optionsPickerBuilder.setDecorView((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content));
        com.bigkoo.pickerview.view.OptionsPickerView locationPickerView = optionsPickerBuilder.build();
        locationPickerView.setPicker(locationsStr);
        locationPickerView.show();
    }

    /**
     * Asks the presenter for a list. The id is the parent for provinces and cities and empty for
     * countries. The result comes back through showLocationPicker or setFieldText.
     */
    private void requestLocations(EFPublicEditText pickerView, String field, String id) {
        presenter.onEditResult(pickerView, field, id);
    }

    /**
     * Drives the send-code button while a code is pending: it stays unclickable and shows the
     * seconds left, then is restored when the countdown finishes.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (sendCodeButton != null) {
                sendCodeButton.setClickable(false);
                // Whole seconds remaining. For example, 59000 ms left gives 59 in the formatted
                // text.
                sendCodeButton.setText(String.format(getString(R.string.smssendtime), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (sendCodeButton != null) {
                sendCodeButton.setText(getString(R.string.btn_code_text));
                sendCodeButton.setClickable(true);
            }
        }
    }

    /**
     * Configures SMS auto-read with a code type, signature and body filter. Only the build() call
     * is made; its result is not stored.
     */
    public void initSmsConfig() {
        AutoVerifyCodeConfig.Builder builder = new AutoVerifyCodeConfig.Builder();
        builder.setSmsCodeType(273);
        builder.setSmsSignature("【示例公司】");
        builder.setSmsBodyContains("登记验证码");
        builder.build();
    }

    /**
     * An empty tips value shows the generic SMS error. Any non-empty value shows the
     * duplicate-phone message.
     */
    @Override
    public void onFieldError(String tips) {
        String alarmMsg = "";
        if (TextUtils.isEmpty(tips)) {
            alarmMsg = getString(R.string.smserror);
        } else {
            alarmMsg = getString(R.string.Duplicatephonenumber);
        }
        showToast(alarmMsg);
    }

    @Override
    public void getSmsCodeSuccess() {
        // smsTimer exists whenever the send button exists, because both are created in the same
        // block of addFormItem.
        smsTimer.start();
    }

    /**
     * Closes the progress dialog and shows the error text. The code "1108" is replaced with the
     * mailbox-in-use message; tips must not be null here.
     */
    @Override
    public void showInfoError(String tips) {
        stopProgressDialog();
        String alarmMsg = tips;
        if (tips.equals("1108")) {
            alarmMsg = getString(R.string.mailbox_is_occupied);
        }
        showToast(alarmMsg);
    }

    /**
     * After a successful save, the pre-register flow finishes straight away. Otherwise the app
     * config may be refetched before finishing, and a rejected fetch only closes the dialog,
     * leaving the user on this screen.
     */
    @Override
    public void showUserInfo(CompleteUserInfoResponse completeUserInfoResponse) {
        if (TextUtils.equals(visitorType, "visitorPreRegister")) {
            finishAfterSave(completeUserInfoResponse);
            return;
        }

        SwitchData switchData = AppConfigManager.getSwitchData();
        // From the login, subject-switch, idle-limit or settings screens, the refetch depends only
        // on the language-by-country switch.
        if (TextUtils.equals(pageId, "loginIdle") || TextUtils.equals(pageId, "switchSubjectId") || TextUtils.equals(pageId, "limitIdle") || TextUtils.equals(pageId, "SettingActivity")) {//从登录等页面进来，先拉取App配置
            if (switchData != null && switchData.isJudgeLanguageByCountry()) {//是否根据国家码显示语言界面
                AppConfigManager.clearAppConfigResponse();
                AppConfigManager.fetchAppConfigWithCallback(new ActivityResultListener() {
                    @Override
                    public void onAccept() {
                        finishAfterSave(completeUserInfoResponse);
                    }

                    @Override
                    public void onReject() {
                        stopProgressDialog();
                    }
                });
            } else {
                finishAfterSave(completeUserInfoResponse);
            }
        } else {
            // From any other source, the refetch also requires that pre-registration was deferred.
            if (switchData != null && switchData.isJudgeLanguageByCountry() && ExhibitUserInfoUtils.isPreRegistrationLater()) {//是否根据国家码显示语言界面并且采取了预登记
                AppConfigManager.clearAppConfigResponse();
                AppConfigManager.fetchAppConfigWithCallback(new ActivityResultListener() {
                    @Override
                    public void onAccept() {
                        finishAfterSave(completeUserInfoResponse);
                    }

                    @Override
                    public void onReject() {
                        stopProgressDialog();
                    }
                });
            } else {
                finishAfterSave(completeUserInfoResponse);
            }
        }
    }

    /**
     * Routes by pageId. Login-type sources write the result into the temporary profile and
     * continue the login route. The idle-limit source updates the real profile, clears the
     * activity stack and opens visitor registration. Any other source updates the profile,
     * broadcasts the change, syncs chat details and closes.
     */
    private void finishAfterSave(CompleteUserInfoResponse response) {
        stopProgressDialog();
        if (TextUtils.equals(pageId, "loginIdle") || TextUtils.equals(pageId, "switchSubjectId") || TextUtils.equals(pageId, "SettingActivity")) {//从登录等页面进来的
            ExhibitUserInfoUtils.applyCompleteUserInfoToTemp(response);
            ExhibitUserInfoUtils.setCompleteVisitor(true);
            LoginNavigator.routeAfterLogin(null, this, pageId);
        } else if (TextUtils.equals(pageId, "limitIdle")) {
            ExhibitUserInfoUtils.applyCompleteUserInfoToUser(response);
            ActivityStackUtils.finishAllActivities(this);
            LoginNavigator.routeVisitorRegistration(this, pageId);
        } else {
            ExhibitUserInfoUtils.applyCompleteUserInfoToUser(response);
            //发送更新用户信息广播
            BroadcastHelper.getInstance().sendBroadcast(this, "com.user.info.update");
            // The avatar and nickname are pushed to the chat helper only when they are non-empty;
            // the profile sync runs whenever a response exists.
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

    /**
     * Upload failure: closes the dialog and shows a toast, without changing any image view.
     */
    @Override
    public void showUploadFailed() {
        stopProgressDialog();
        showToast(mTipUploadFailed);
    }

    /**
     * Maps picker results to upload types: 160 to 106 (avatar), 100 to 105 (work pass), 107 to 107
     * (registration form). Only the first selected image is compressed and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 160 && data != null) {
            // The picker returns its selection as a serializable list under the extra_result_items
            // key.
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null && selectedImages.size() > 0) {
                ImageUtils.compressImageIfNeeded(VisitorInfoActivity.this, selectedImages.get(0), (file) -> {
                    // Only this avatar path skips the upload when compression gives no file.
                    if (null != file) {
                        startProgressDialog(mTipLoading);
                        presenter.onFileResult(file, 106, exhibitionId);
                    }
                });
            }
        } else if (requestCode == 100) {//工作证
            if (null == data) {
                return;
            }
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null && selectedImages.size() > 0) {
                ImageUtils.compressImageIfNeeded(VisitorInfoActivity.this, selectedImages.get(0), (file) -> {
                    startProgressDialog(mTipLoading);
                    presenter.onFileResult(file, 105, exhibitionId);
                });
            }
        } else if (requestCode == 107) {//登记表
            if (null == data) {
                return;
            }
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null && selectedImages.size() > 0) {
                ImageUtils.compressImageIfNeeded(VisitorInfoActivity.this, selectedImages.get(0), (file) -> {
                    startProgressDialog(mTipLoading);
                    presenter.onFileResult(file, 107, exhibitionId);
                });
            }
        }
    }

    /**
     * Binding must happen before the init chain, which reads the bound strings and mInfoLayout.
     * The chain's order follows each step's use of the fields set by the step before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_info);
        ButterKnife.bind(this);

        initPresenter();
        obtainIntentData();
        initOptionLists();
        loadUserInfo();
        initView();
    }

    /**
     * The uploaded path arrives as the entity's message. Nothing is touched once the activity is
     * finishing or destroyed; isDestroyed exists only from API 17, which is why the version check
     * comes before it.
     */
    @Override
    public void showImageUpload(ImageUploadEntity imageUploadEntity, int requestCode) {
        stopProgressDialog();
        String imagePath = imageUploadEntity.getMessage();
        headImageUrl = imagePath;
        if (isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        // The upload type passed to onFileResult selects the view: 106 for the avatar, 105 for the
        // work pass, 107 for the registration form.
        if (requestCode == 106) {//头像
            avatarView.setData(headImageUrl);
        } else if (requestCode == 105) {//工作证
            workPassView.updateImage(imagePath);
        } else if (requestCode == 107) {//登记表
            registrationView.updateImage(imagePath);
        }
    }

    /**
     * Copies a loaded list into the matching shared list before opening the picker. Country lists
     * then act as a cache for all three country-type fields.
     */
    @Override
    public void showLocationPicker(EFPublicEditText pickerView, String typeField, List<LocationData> locations) {
        if (TextUtils.equals(typeField, "countryName") || TextUtils.equals(typeField, "corporateCountryName") || TextUtils.equals(typeField, "countryHeadQuater")) {
            countryLocations.clear();
            countryLocations.addAll(locations);
            openLocationPicker(pickerView, typeField, countryLocations);
        } else if (TextUtils.equals(typeField, "provinceName")) {
            provinceLocations.clear();
            provinceLocations.addAll(locations);
            openLocationPicker(pickerView, typeField, provinceLocations);
        } else if (TextUtils.equals(typeField, "cityName")) {
            cityLocations.clear();
            cityLocations.addAll(locations);
            openLocationPicker(pickerView, typeField, cityLocations);
        }
    }

    /**
     * Load-failure callback: shows the message for the field type that failed. Other keywords
     * produce no toast.
     */
    @Override
    public void setFieldText(EFPublicEditText pickerView, String typeField) {
        if (TextUtils.equals(typeField, "countryName") || TextUtils.equals(typeField, "corporateCountryName") || TextUtils.equals(typeField, "countryHeadQuater")) {
            showToast(mTipLoadCountryFailed);
        } else if (TextUtils.equals(typeField, "provinceName")) {
            showToast(mTipLoadProvinceFailed);
        } else if (TextUtils.equals(typeField, "cityName")) {
            showToast(mTipLoadCityFailed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the tracked activity stack, which finishAllActivities also
        // works on.
        ActivityStackUtils.removeActivity(this);
    }
}
