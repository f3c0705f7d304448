/*
 * Shows and edits the user's profile as a form built at run time from grouped field settings, then
 * submits it. A UserInfoPresenter does the loading and the uploads, and answers through the
 * UserInfoView callbacks: showUserInfo rebuilds every row, and showUserDetail syncs chat profile
 * data and then leaves the page. Rows are kept in dynamicViews and read back through
 * IDynamicEditListener when the button is pressed. Country, province and city rows form a chain:
 * each pick is held in a selected field, and the next level's options are loaded with the parent's
 * id. The pageId extra sets the button text, the card-login block and where the page goes after
 * saving.
 */
package com.brivomex.imaster.exhibit.mine.info.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.BeanToMapUtils;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.RegexValidator;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.WebTagActivity;
import com.brivomex.imaster.exhibit.config.model.MinePageModel;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.mine.info.contract.UserInfoPresenter;
import com.brivomex.imaster.exhibit.mine.info.contract.UserInfoView;
import com.brivomex.imaster.exhibit.mine.info.presenter.UserInfoPresenterImpl;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.utils.KeyboardUtils;
import com.brivomex.imaster.exhibit.utils.LanguageChecker;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.info.EmailEditTextV2;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.exhibit.widget.info.MulLineEditText;
import com.brivomex.imaster.exhibit.widget.info.SelectLineEditText;
import com.brivomex.imaster.exhibit.widget.info.SingleLineEditText;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ChatClient;
import com.liu.languagelib.LanguageUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInfoActivity extends EFBaseActivity implements UserInfoView {
    /**
     * Toolbar inflated in initView; its back icon gets the finish listener in setBackListener, so
     * initView must run first.
     */
    private View toolbarView;
    private ImageView backIcon;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.audience_head_portrait) ImageView audienceHeadPortrait;//头像
    @BindView(R.id.scroll_root)
    ScrollView mScrollRoot;
    @BindView(R.id.layout_card_login)
    LinearLayout layoutCardLogin;//个人中心访客认证
    @BindView(R.id.ll_my_info_photo)
    AutoLinearLayout mLinearPhotoRoot;//头像布局
    @BindView(R.id.tv_edit_content_title_first)
    TextView mTextTitle;//基本信息标题
    @BindView(R.id.layout_basic_info)
    AutoLinearLayout layoutBasicInfo;//信息编辑布局
    @BindView(R.id.tv_photo_require)
    TextView mTextPhotoRequire;//头像必填
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;//页面标题

    private Unbinder unbinder;
    @BindView(R.id.iv_shoot_card)
    ImageView ivShootCard;
    @BindString(R.string.my_info_title)
    String mTitleName;
    @BindString(R.string.btn_next)
    String mBtnNextText;
    @BindString(R.string.my_info_btn_next)
    String mBtnSubmitText;

    /**
     * Location rows by keyword ("psjCountry", "psjProvince", "psjCity"), so a new country or
     * province pick can blank the rows below it.
     */
    private Map<String, SelectLineEditText> selectEditMap;//下拉选择列表项

    private UserInfoNew userInfo;//用户信息
    /**
     * The current userInfo turned into a property map by bindUserInfo; getUserInfoValue reads each
     * row's starting value from it by keyword.
     */
    private Map<String, Object> userInfoMap;//用户信息数据
    /**
     * Read from the "pageId" extra, 0 when absent; 10, 11 and 12 change the button text, the
     * card-login block and the route after saving.
     */
    private int pageId = 0;//页面id
    /**
     * Last options loaded for each level; only countryList is reused on later taps, while province
     * and city lists are reloaded every time because they depend on the parent pick.
     */
    private List<LocationData> countryList;
    private List<LocationData> provinceList;
    private List<LocationData> cityList;
    /**
     * Current picks per level: empty LocationData objects at start, filled from saved data when
     * the rows are built, and set to null for lower levels when a higher level changes.
     */
    private LocationData selectedCountry;
    private LocationData selectedProvince;
    private LocationData selectedCity;
    //配置项列表数据
    private List<MinePageModel> pageModels;
    private ArrayList<ImageItem> selectedImages;
    private UserInfoPresenter presenter;
    @BindString(R.string.my_info_tip_upload_photo) String mTipUploadPhoto;
    @BindString(R.string.toast_upload_failed) String mTipUploadFailed;
    @BindString(R.string.my_info_tip_email_error) String mTipEmailError;
    @BindString(R.string.dialog_loding) String mTipLoading;
    @BindString(com.lzy.imagepicker.R.string.base_toast_modify_success) String mTipModifySuccess;
    @BindString(R.string.my_info_tip_load_country_failed) String mTipLoadCountryFailed;
    @BindString(R.string.my_info_tip_load_province_failed) String mTipLoadProvinceFailed;
    @BindString(R.string.my_info_tip_load_city_failed) String mTipLoadCityFailed;
    @BindString(R.string.my_info_tip_select_country) String mTipSelectCountry;
    @BindString(R.string.my_info_tip_select_province) String mTipSelectProvince;
    @BindString(R.string.my_info_tip_select_city) String mTipSelectCity;
    @BindString(R.string.face_verify_recognition_failed) String mTipHandleError;

    /**
     * Every input row added by addInfoItems, in layout order; collectFormData walks this list, so
     * it must be cleared whenever layoutBasicInfo's rows are removed.
     */
    private ArrayList<View>dynamicViews = new ArrayList<>();
    /**
     * Avatar URL from the saved profile or from the latest upload; sent as "headPortrait" and
     * checked against photoRequired before submitting.
     */
    private String headPortraitUrl;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by a "headPortrait" setting; stays false when no such setting exists, so the avatar
     * is then optional.
     */
    private boolean photoRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Binding has to come before initView, which uses btnNext and the bound strings.
        unbinder = ButterKnife.bind(this);
        // pageId must be known before initView picks the button text.
        loadPageId();
        // Reads the single stored user row only to log it; the form itself is filled from the
        // presenter's showUserInfo callback.
        UserInfoNew userInfoNew = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
        LogUtils.d("MyInfo test: " + userInfoNew.toString());

        // Order matters: initView creates backIcon, which setBackListener then uses, and initData
        // creates the presenter and the lists the callbacks fill.
        initView();
        initData();
        setBackListener();

        // Posted so it runs after onCreate returns; fling(0) stops any ongoing scroll and the view
        // is brought back to the top.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mScrollRoot != null) {
                    mScrollRoot.fling(0);
                    mScrollRoot.smoothScrollTo(0, 0);
                }
            }
        });
    }

    // 加载当前页面id
    private void loadPageId() {
        pageId = getIntent().getIntExtra("pageId", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the ButterKnife view fields after the activity is destroyed.
        unbinder.unbind();
        // Matches the addActivity call in initData.
        ActivityStackUtils.removeActivity(this);
    }

    /*
        初始化view
     */
    private void initView() {
        // Inflated with a null parent; initToolbar places it.
        toolbarView = LayoutInflater.from(this).inflate(R.layout.view_public_toolbar, null);
        backIcon = (ImageView) toolbarView.findViewById(R.id.iv_back);

        //标题及状态栏设置
        initToolbar(0, toolbarView, false, false);
        //底部下一步按钮颜色
        btnNext.setBackgroundColor(ThemeUtils.getThemeColor()) ;
        btnNext.setTextColor(getResources().getColor(com.lzy.imagepicker.R.color.white));
        //下一步按钮
        if (pageId == 11) {
            btnNext.setText(mBtnSubmitText);
        } else {
            btnNext.setText(mBtnNextText);
        }
    }

    //返回按钮监听
    private void setBackListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 初始化数据
    private void initData() {
        // Created before the lists and selected-location fields are filled, so callbacks from
        // runBackground have to come later on the main thread to find them set.
        presenter = new UserInfoPresenterImpl(this);
        selectEditMap = new HashMap<>();
        countryList = new ArrayList<>();
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        selectedCountry = new LocationData();
        selectedProvince = new LocationData();
        selectedCity = new LocationData();
        presenter.runBackground();
        ActivityStackUtils.addActivity(this);
    }

    // 绑定用户信息到界面
    private void bindUserInfo() {
        // A missing profile becomes an empty object, so later reads such as getCountryId and
        // getUserInfoValue see blank values.
        if (userInfo == null) {
            userInfo = new UserInfoNew();
        }
        userInfoMap = BeanToMapUtils.beanToMap(userInfo);
        // The card-login block is only kept on page 10.
        if (10 != pageId){
            layoutCardLogin.setVisibility(View.GONE);
        }

        //设置头像
        headPortraitUrl = userInfo.getHeadImage();
        if (userInfoMap != null) {
            for (String key : userInfoMap.keySet()){
                LogUtils.d(key + ":" + userInfoMap.get(key));
            }
        }
        // With no saved avatar URL the ImageView keeps its layout image.
        if (!TextUtils.isEmpty(headPortraitUrl)) {
            com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(this).load(headPortraitUrl);
            request.centerCrop();
            request.into(audienceHeadPortrait);
        }
        // 设置标题
        tvInfoTitle.setText(mTitleName);
    }

    // 根据配置项添加布局
    private void addInfoItems(List<MinePageModel> pageModels) {
        //判断是否有可编辑项目
        if (CollectionUtils.isEmpty(pageModels)) {
            return;
        }
        LogUtils.d("user config: " + pageModels.toString());
        int groupSize = pageModels.size();
        for (int i = 0; i < groupSize; i++) {
            MinePageModel minePageModel = pageModels.get(i);
            if (minePageModel == null) {
                continue;
            }
            List<MinePageModel.PsnInfo> infos = minePageModel.infor;
            if (CollectionUtils.isEmpty(infos)) {
                continue;
            }
            if (i == 0) {//第一组分组标题
                mTextTitle.setText(minePageModel.title);
            } else {//子分组标题
                layoutBasicInfo.addView(createTitleView(minePageModel.title));
            }

            // lastGroup is compared with the original index, so if the last group is skipped no
            // group counts as last.
            boolean lastGroup = (i == groupSize - 1);
            int infoCount = infos.size();
            for (int inner = 0; inner < infoCount; inner ++) {
                MinePageModel.PsnInfo psnInfo = infos.get(inner);
                // The avatar setting only shows the photo block and sets photoRequired; it gets no
                // row and is never added to dynamicViews.
                if (TextUtils.equals("headPortrait", psnInfo.keyWord)) {
                    photoRequired = psnInfo.required;
                    if (photoRequired) {
                        mTextPhotoRequire.setVisibility(View.VISIBLE);
                    }
                    //头像
                    mLinearPhotoRoot.setVisibility(View.VISIBLE);
                } else {
                    String value = getUserInfoValue(psnInfo.keyWord);
                    // Every row has a bottom line except the last row of a group that is not the
                    // last; for example in a three-row middle group rows 0 and 1 get it and row 2
                    // does not, while all rows of the last group get it.
                    boolean showBottomLine = inner != infoCount - 1 ||
                            (lastGroup);
                    View inputView = null;
                    // Row type is chosen in order: selectable first, then the "psjEmail" keyword,
                    // then height above 120 for multi-line (121 is multi-line, 120 single-line),
                    // otherwise single-line.
                    if (psnInfo.canSelect) {
                        //选择对象
                        inputView = createSelectView(psnInfo, value, showBottomLine);
                    } else {
                        if (TextUtils.equals("psjEmail", psnInfo.keyWord)) {
                            //edmil类型
                            inputView = createEmailView(psnInfo, value, showBottomLine);
                        } else if (psnInfo.height > 120){
                            //多行输入类型
                            inputView = createMultiLineView(psnInfo, value, showBottomLine);
                        } else {
                            //普通输入
                            inputView = createSingleLineView(psnInfo, value, showBottomLine);
                        }
                    }
                    layoutBasicInfo.addView(inputView);
                    dynamicViews.add(inputView);
                }
            }
        }
    }

    /*
        创建分组标题以及横线布局
    */
    private View createTitleView(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_person_info_title, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_edit_content_title);
        textView.setText(title);
        return view;
    }

    // 获取用户信息
    private String getUserInfoValue(String keyword){
        String defaultValue = "";
        if (userInfo == null
                || userInfoMap == null
                || userInfoMap.isEmpty()
                || !userInfoMap.containsKey(keyword)
                || userInfoMap.get(keyword) == null
                ) {
            return defaultValue;
        }
        return String.valueOf(userInfoMap.get(keyword));
    }

    /*
      创建单行编辑控件
   */
    private View createSingleLineView(MinePageModel.PsnInfo psnInfo, String value, boolean showBottomLine) {
        SingleLineEditText singleEditView = new SingleLineEditText(this);
        AutoLinearLayout.LayoutParams singleLineParams = new AutoLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        singleLineParams.gravity = Gravity.RIGHT;
        singleEditView.setLayoutParams(singleLineParams);
        singleEditView.showBottomLine(showBottomLine);
        // A null or empty value is passed on as "".
        singleEditView.setData(psnInfo, TextUtils.isEmpty(value) ? "" : value);
        //中文环境，mobile不可编辑
        if (TextUtils.equals("psjMobile", psnInfo.keyWord)) {
            if (LanguageUtils.isChinese(this)) {
                singleEditView.setUnEditEnable();
            }
        }
        return singleEditView;
    }

    /*
        创建Email编辑控件
     */
    private View createEmailView(MinePageModel.PsnInfo psnInfo, String value, boolean showBottomLine) {
        EmailEditTextV2 emailLineEditText = new EmailEditTextV2(this);
        AutoLinearLayout.LayoutParams singleLineParams = new AutoLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        singleLineParams.gravity = Gravity.RIGHT;
        emailLineEditText.setLayoutParams(singleLineParams);
        //是否显示底部分割线
        emailLineEditText.showBottomLine(showBottomLine);
        emailLineEditText.setData(psnInfo, TextUtils.isEmpty(value) ? "" : value);
        //英文环境，邮箱不可编辑
        if (TextUtils.equals("psjEmail", psnInfo.keyWord)) {
            if (!LanguageUtils.isChinese(this)) {
                emailLineEditText.setUnEditEnable();
            }
        }
        // The text-change hookup is put off to a later main-loop pass, after setData and after the
        // caller adds the row to the layout.
        handler.post(new Runnable() {
            @Override
            public void run() {
                emailLineEditText.addTextChange();
            }
        });
        return emailLineEditText;
    }

    /*
       创建多行编辑控件
     */
    private View createMultiLineView(MinePageModel.PsnInfo psnInfo, String value, boolean showBottomLine) {
        MulLineEditText mulLineEditText = new MulLineEditText(this);
        AutoLinearLayout.LayoutParams lineParams = new AutoLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.gravity = Gravity.RIGHT;
        mulLineEditText.setLayoutParams(lineParams);
        //是否显示底部分割线
        mulLineEditText.showBottomLine(showBottomLine);
        mulLineEditText.setData(psnInfo, TextUtils.isEmpty(value) ? "" : value);
        return mulLineEditText;
    }

    /*
     创建可选择编辑控件
  */
    private View createSelectView(MinePageModel.PsnInfo psnInfo, String value, boolean showBottomLine) {
        SelectLineEditText lineEditText = new SelectLineEditText(this);
        AutoLinearLayout.LayoutParams selectLineParams = new AutoLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectLineParams.gravity = Gravity.RIGHT;
        lineEditText.setLayoutParams(selectLineParams);
        lineEditText.setData(psnInfo, TextUtils.isEmpty(value) ? "" : value);
        lineEditText.showBottomLine(showBottomLine);

        if (TextUtils.equals(psnInfo.keyWord, "psjCountry")) {
            selectEditMap.put("psjCountry", lineEditText);
            // An empty country value leaves selectedCountry as it was and sets no id on the row.
            if (!TextUtils.isEmpty(value)) {
                if (selectedCountry == null) {
                    selectedCountry = new LocationData();
                }
                // The name is taken from value, the map entry for "psjCountry", but only when the
                // profile also has a country name; the id always comes from getCountryId.
                if (!TextUtils.isEmpty(userInfo.getCountryName())) {
                    selectedCountry.setName(value);
                    selectedCountry.setId(String.valueOf(userInfo.getCountryId()));
                }
                lineEditText.setContentId(String.valueOf(userInfo.getCountryId()));
            }
        } else if (TextUtils.equals(psnInfo.keyWord, "psjProvince")) {
            selectEditMap.put("psjProvince", lineEditText);
            if (selectedProvince == null) {
                selectedProvince = new LocationData();
            }
            if (!TextUtils.isEmpty(userInfo.getProvinceName())) {
                selectedProvince.setName(value);
                selectedProvince.setId(String.valueOf(userInfo.getProvinceId()));
            }
            // Unlike country, province and city set the row id even when value is empty, so the
            // row carries String.valueOf of whatever getProvinceId returns.
            lineEditText.setContentId(String.valueOf(userInfo.getProvinceId()));
        } else if (TextUtils.equals(psnInfo.keyWord, "psjCity")) {
            selectEditMap.put("psjCity", lineEditText);
            if (selectedCity == null) {
                selectedCity = new LocationData();
            }
            if (!TextUtils.isEmpty(userInfo.getCityName())) {
                selectedCity.setName(value);
                selectedCity.setId(String.valueOf(userInfo.getCityId()));
            }
            lineEditText.setContentId(String.valueOf(userInfo.getCityId()));
        }

        lineEditText.setOnViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are ignored so one tap cannot load and open two pickers.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(psnInfo.keyWord)) {
                    return;
                }
                //选择控件时，收起键盘
                KeyboardUtils.hideKeyboard(MyInfoActivity.this);
                if (TextUtils.equals(psnInfo.keyWord, "psjCountry")) {
                    // Countries are loaded once per screen and then reused from countryList.
                    if (!CollectionUtils.isEmpty(countryList)) {
                        showCascadePicker(lineEditText, psnInfo.keyWord, countryList);
                        return;
                    }
                    //加载国家数据
                    loadLocationOptions(lineEditText, "psjCountry", "");
                } else if (TextUtils.equals(psnInfo.keyWord, "psjProvince")) {
                    // A province needs a country id; after a new country is picked
                    // selectedProvince is null, so tapping city shows the "select province" tip
                    // until a province is chosen again.
                    if (selectedCountry == null || TextUtils.isEmpty(selectedCountry.getId())) {
                        showToast(mTipSelectCountry);
                        return;
                    }
                    //加载省/州数据
                    loadLocationOptions(lineEditText, "psjProvince", selectedCountry.getId());
                } else if (TextUtils.equals(psnInfo.keyWord, "psjCity")) {
                    if (selectedProvince == null || TextUtils.isEmpty(selectedProvince.getId())) {
                        showToast(mTipSelectProvince);
                        return;
                    }
                    //加载城市数据
                    loadLocationOptions(lineEditText, "psjCity", selectedProvince.getId());
                }
            }
        });
        return lineEditText;
    }

    /*
        加载地区数据
     */
    private void loadLocationOptions(SelectLineEditText textEdit, String content, String keyWord) {
        presenter.loadLocations(textEdit, content, keyWord);
    }

    /*
       Presenter回调：获取地区数据成功
    */
    @Override
    public void showLocations(SelectLineEditText textEdit, String content, List<LocationData> locationDataList) {
        //组装数据到View列表，给view设置数据
        if (TextUtils.equals(content, "psjCountry")) {
            countryList.clear();
            countryList.addAll(locationDataList);
            //显示国家选择列表对话框
            showCascadePicker(textEdit, content, countryList);
        } else if (TextUtils.equals(content, "psjProvince")) {
            provinceList.clear();
            provinceList.addAll(locationDataList);
            //显示省/州选择列表对话框
            showCascadePicker(textEdit, content, provinceList);
        } else if (TextUtils.equals(content, "psjCity")) {
            cityList.clear();
            cityList.addAll(locationDataList);
            //显示城市选择列表对话框
            showCascadePicker(textEdit, content, cityList);
        }
    }

    /*
        Presenter回调：获取地区数据失败
     */
    @Override
    public void onLocationError(SelectLineEditText textEdit, String content) {
        if (TextUtils.equals(content, "psjCountry")) {
            showToast(mTipLoadCountryFailed);
        } else if (TextUtils.equals(content, "psjProvince")) {
            showToast(mTipLoadProvinceFailed);
        } else if (TextUtils.equals(content, "psjCity")) {
            showToast(mTipLoadCityFailed);
        }
    }

    /*
       选择器对话框
    */
    private void showCascadePicker(SelectLineEditText textEdit, String content, List<LocationData> options) {
        showPickerDialog(textEdit, content, options);
    }

    /*
        普通对话框
     */
    private void showPickerDialog(SelectLineEditText textEdit, String content, List<LocationData> options) {
        //选择对话框中名字数组
        final List<String> names = new ArrayList<>();
        for (LocationData data : options) {
            names.add(data.getName());
        }
        String tipString = getSelectTip(content);
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //id直接存储在控件中
                if (TextUtils.equals(content, "psjCountry")) {
                    // Picking the same country again (same name and id) returns early, keeping the
                    // province and city below it.
                    if (selectedCountry != null
                            && TextUtils.equals(selectedCountry.getName(), names.get(options1))
                            && TextUtils.equals(selectedCountry.getId(), options.get(options1).getId())
                            ) {
                        return;
                    }
                    // A new country clears both the stored province and city picks and the text of
                    // their rows, since they belonged to the old country.
                    selectedCountry = options.get(options1);
                    //清除数据
                    if (selectedProvince != null) {
                        selectedProvince = null;
                    }
                    SelectLineEditText lineEditText = selectEditMap.get("psjProvince");
                    if (lineEditText != null) {
                        lineEditText.setContent("");
                    }
                    if (selectedCity != null) {
                        selectedCity = null;
                    }
                    lineEditText = selectEditMap.get("psjCity");
                    if (lineEditText != null) {
                        lineEditText.setContent("");
                    }
                } else if (TextUtils.equals(content, "psjProvince")) {
                    // Province and city are compared by name only; the same name counts as no
                    // change and nothing is cleared.
                    if (selectedProvince != null&& TextUtils.equals(selectedProvince.getName(), names.get(options1))) {
                        return;
                    }
                    selectedProvince = options.get(options1);
                    //清除数据
                    if (selectedCity != null) {
                        selectedCity = null;
                    }
                    SelectLineEditText lineEditText = selectEditMap.get("psjCity");
                    if (lineEditText != null) {
                        lineEditText.setContent("");
                    }
                }else if (TextUtils.equals(content, "psjCity")) {
                    if (selectedCity != null&& TextUtils.equals(selectedCity.getName(), names.get(options1))) {
                        return;
                    }
                    selectedCity = options.get(options1);
                }
                //选择数据显示到控件中
                textEdit.setContentAndId(names.get(options1), options.get(options1).getId());
            }
        });
        pvOptions.setTitleText(tipString);
        pvOptions.setContentTextSize(20);
        pvOptions.setDividerColor(0xFFCCCCCC);
        // The first option is preselected each time, not the current pick.
        pvOptions.setSelectOptions(0);
        pvOptions.setBgColor(Color.WHITE);
        pvOptions.setTitleBgColor(Color.WHITE);
        pvOptions.setTitleColor(Color.BLACK);
        pvOptions.setTextColorCenter(Color.BLACK);

        pvOptions.isRestoreItem(true);
        pvOptions.isCenterLabel(false);
        pvOptions.setOutSideColor(Color.parseColor("#22000000"));
        // The picker is attached to the activity's content view rather than a separate window.
        ViewGroup view = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        pvOptions.setDecorView(view);

        com.bigkoo.pickerview.view.OptionsPickerView pvOptionV1 = pvOptions.build();
        pvOptionV1.setPicker(names);
        pvOptionV1.show();
    }

    /*
      获取选择选项的提示文字
     */
    private String getSelectTip(String content) {
        String tipString = "";
        if (TextUtils.equals(content, "psjCountry")) {
            tipString = mTipSelectCountry;
        } else if (TextUtils.equals(content, "psjProvince")) {
            tipString = mTipSelectProvince;
        } else if (TextUtils.equals(content, "psjCity")) {
            tipString = mTipSelectCity;
        }
        return tipString;
    }


    /*
      界面点击事件
   */
    @OnClick({R.id.btn_next, R.id.audience_head_portrait,R.id.again_shoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audience_head_portrait:
                //点击头像上传头像
                ImageUtils.openCropPickerDefaultCode(this, false, 1, 3.0f / 4 * ScreenUtils.getScreenSize(this.getApplicationContext(), false)[0], 3.0f / 4 * ScreenUtils.getScreenSize(this.getApplicationContext(), false)[0]);
                break;
            case R.id.btn_next:
                //点击下一步
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // collectFormData returns "" when the required photo is missing and null when a
                // row fails checks, so TextUtils.isEmpty stops the send in both cases.
                String formData = collectFormData();
                if (!TextUtils.isEmpty(formData)) {
                    presenter.loadUserInfo(formData);
                }
                break;
            case R.id.again_shoot:
                // Request code 101 makes onActivityResult treat the result as a card image and
                // call uploadVcard.
                ImageUtils.openCropPicker(this, false, 1,
                        ClickUtils.dp2px(this, 187.0f)
                        ,ClickUtils.dp2px(this, 312.0f),101);
                break;
        }
    }

    /*
        收集表单数据到json字符串
     */
    private String collectFormData() {
        String formData = "";
        Map<String, Object> dataMap = new HashMap<>();
        // Checked before any row so a missing required avatar is reported first.
        if (photoRequired && TextUtils.isEmpty(headPortraitUrl)) {
            showToast(mTipUploadPhoto);
            return formData;
        }
        //头像
        if (!TextUtils.isEmpty(headPortraitUrl)) {
            dataMap.put("headPortrait", headPortraitUrl);
        }
        dataMap.put("exhibitionId", UserHelper.getInstance().getExhibitionId());
        // "cn" when getLanguageType returns 1, "en" for any other value.
        dataMap.put("languageType", LanguageUtils.getLanguageType(App.getInstance()) == 1 ? "cn" : "en");
        boolean isSuccess = true;
        for (View view : dynamicViews) {
            //可编辑view
            if (view instanceof IDynamicEditListener) {
                IDynamicEditListener editView = (IDynamicEditListener) view;
                String value = editView.getContent();
                String keyWord = editView.getkeyWord();
                //检查必填项目
                if (editView.isRequire()) {
                    if (TextUtils.isEmpty(value)) {
                        showToast(editView.getErrorTips());
                        isSuccess = false;
                        break;
                    }
                    //校验邮箱格式
                    if (TextUtils.equals(keyWord, "psjEmail")) {
                        RegexValidator validator = new RegexValidator();
                        if (!validator.isEmail(value)) {
                            showToast(mTipEmailError);
                            isSuccess = false;
                            break;
                        }
                    }
                }
                // Location rows send two values: the picked id under the short key here and the
                // displayed name under their own keyword below.
                if (TextUtils.equals("psjCountry", keyWord)) {
                    //国家id
                    dataMap.put("country",editView.getContentId());
                } else if (TextUtils.equals("psjProvince", keyWord)) {
                    //省/洲id
                    dataMap.put("province", editView.getContentId());
                } else if (TextUtils.equals("psjCity", keyWord)) {
                    //城市id
                    dataMap.put("city", editView.getContentId());
                }
                // A later row with the same keyword overwrites an earlier one in dataMap.
                dataMap.put(keyWord, value);//内容
            }
        }
        //组装数据
        if (isSuccess) {
            formData = JsonUtils.toJson(dataMap);
        } else {
            formData = null;
        }
        return formData;
    }

    @Override
    public void showUserInfo(UserInfoNew userInfo) {
        stopProgressDialog();
        layoutBasicInfo.removeAllViews();
        if (dynamicViews != null) {
            dynamicViews.clear();
        }
        this.userInfo = userInfo;

        bindUserInfo();
        addInfoItems(pageModels);
    }

    @Override
    public void showUserDetail(UserInfoNew userInfo) {
        syncMobUser(userInfo);
    }

    @Override
    public void showError(String action) {
        stopProgressDialog();
        // An empty message falls back to the generic failure tip.
        if (TextUtils.isEmpty(action)) {
            showToast(mTipHandleError);
        } else {
            showToast(action);
        }
    }

    @Override
    public void showLoadError(String action) {
        showToast(action);
    }

    @Override
    public void onUploadFailed() {
        stopProgressDialog();
        showToast(mTipUploadFailed);
    }

    //上传头像
    @Override
    public void onAvatarUploaded(ImageUploadEntity entity) {
        stopProgressDialog();
        // The URL is stored before the lifecycle checks, so a later submit still sends it even if
        // the image is not shown.
        headPortraitUrl = entity.getMessage();
        if (isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17; Glide will not load into a destroyed activity, so
        // the load is skipped then.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(this).load(headPortraitUrl);
        request.centerCrop();
        request.into(audienceHeadPortrait);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 上传头像
        if (requestCode == 100 && data != null) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // 提前压缩图片
            if (selectedImages != null && selectedImages.size() > 0) {

                ImageUtils.compressImageIfNeeded(this, selectedImages.get(0), new ImageUtils.CompressCallback() {
                    @Override
                    public void onResult(File file) {
                        // A null file from compression means no upload and no progress dialog.
                        if (file != null) {
                            // 发起请求
                            startProgressDialog(mTipLoading);
                            presenter.uploadAvatar(file);
                        }
                    }
                });
            }
            // 上传名片
        } else if (requestCode == 101 && data != null) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            // 提前压缩图片
            if (selectedImages != null && selectedImages.size() > 0) {

                ImageUtils.compressImageIfNeeded(this, selectedImages.get(0), new ImageUtils.CompressCallback() {
                    @Override
                    public void onResult(File file) {
                        // 发起请求
                        startProgressDialog(mTipLoading);
                        presenter.uploadVcard(file);
                    }
                });
            }
        }
    }

    /*
        同步im用户信息
     */
    private void syncMobUser(UserInfoNew userInfo) {
        //未开启im功能，进入app
        if (!ChatClient.getInstance().isImEnabled()) {
            //同步用户信息结束,跳转界面
            navigateAfterSave();
            return;
        }
        //更新聊天设置中用户信息缓存

        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getHeadImage())) {
                //设置头像
                MobUserHelper.setAvatar(userInfo.getHeadImage());
            }
            if (!TextUtils.isEmpty(userInfo.getName())) {
                //设置昵称
                MobUserHelper.setUserNickName(userInfo.getName());
            }
            // Refreshes the chat user cache only when a profile was passed in.
            ChatClient.getInstance().getUserCache().refresh();
        }
        //同步用户信息结束,跳转界面
        navigateAfterSave();
    }

    /*
        用户信息保存完成后跳转界面
     */
    private void navigateAfterSave() {
        // Page 11 is an edit from elsewhere: show success, broadcast "com.user.info.update" and
        // close. Pages 10 and 12 open the web tag screen with MainActivity as the next intent; any
        // other page id stays on this screen.
        if (pageId == 11) {
            showToast(mTipModifySuccess);
            BroadcastHelper.getInstance().sendBroadcast(this, "com.user.info.update");
            finish();
        } else if (pageId == 10 || pageId == 12) {
            //检验中英文环境是否一致
            if (LanguageChecker.checkLanguageMismatch(this)) {
                return;
            }
            //跳转主界面
            WebTagActivity.Entry entry = new WebTagActivity.Entry();
            entry.exhibitionId = UserHelper.getInstance().getExhibitionId();
            entry.token = SharePreferHelper.getToken();
            WebTagActivity.start(this, entry, new Intent(this, MainActivity.class));
        }
    }
}
