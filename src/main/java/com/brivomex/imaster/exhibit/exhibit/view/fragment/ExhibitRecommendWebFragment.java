/*
 * Shows a web page of exhibit recommendations. When the activity is created, the fragment takes
 * the cached or newly fetched user and builds a query with the exhibition id, user id,
 * visitor-or-actor role, mobile-or-email account, language, theme, background colour and app id.
 * It appends that query to the Chinese or English page address and loads the result into the bound
 * WebView. It registers as a filter listener on MainActivity but leaves filter and progress
 * callbacks empty, and it records visibility and hide time in AppConfig.LaunchTimeHolder.
 */
package com.brivomex.imaster.exhibit.exhibit.view.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseWebViewFragment;
import com.brivomex.imaster.exhibit.callback.UrlOverrideListener;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitRecommendWebFragment extends EFBaseWebViewFragment implements FilterActionListener {

    /**
     * Keys of the query built in initData; languageType, theme, bgcolor and appId are added there
     * as literals.
     */
    public static final String EXHIBIT_ID = "exhibitionId";
    public static final String USER_ACCOUNT = "account";
    public static final String USER_ID = "userId";
    public static final String SHOW_TYPE = "showType";

    @BindString(R.string.toast_nouse)
    String mNoneNetWorkStr;
    /**
     * Filled lazily by obtainUser and reused afterwards, so later user changes are not picked up
     * by this fragment.
     */
    private UserInfoNew mUserInfo;
    private String mUrl;
    private Unbinder mUnbinder;
    @BindView(R.id.wv_web_view)
    WebView mWebView;
    @BindView(R.id.ev_main_web_view_state)
    EFEmptyView mEmptyView;
    /**
     * Boxed; stays null until initData sets it.
     */
    private Boolean isAudience;

    /**
     * Needs mUrl set and the views bound first, which initData and onCreateView provide.
     */
    private void initWebView() {
        initEFEmptyView(mEmptyView);
        initWebViewSetting(mWebView);
        mWebView.loadUrl(mUrl);
    }

    private UserInfoNew obtainUser() {
        if (mUserInfo == null) {
            mUserInfo = UserHelper.getInstance().getUserInfo();
        }
        return mUserInfo;
    }

    @Override
    public UrlOverrideListener createInterceptor() {
        return new UrlInterceptor();
    }

    public class UrlInterceptor implements UrlOverrideListener {
        @Override
        public boolean shouldOverrideUrl(WebView view, String url) {
            // Declines every URL, so no link is intercepted by this fragment.
            return false;
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onAction(String action, int sum, String name) {

    }

    @Override
    public void onAction(String action, int sum, List<FilterExhibitorData> filterExhibitorData) {

    }


    /**
     * This no-argument hook does nothing; loading happens in initData(UserInfoNew), called from
     * onActivityCreated.
     */
    @Override
    public void initData() {
    }

    /**
     * user must be non-null, since its id, mobile and email are read without a check.
     */
    public void initData(UserInfoNew user) {
        isAudience = UserHelper.getInstance().isAudience();

        Map<String, String> query = new HashMap<>();
        query.put(EXHIBIT_ID, UserHelper.getInstance().getExhibitionId());
        query.put(USER_ID, user.getUserAccountId());
        query.put(SHOW_TYPE, isAudience ? "VISITOR" : "ACTOR");
        // Sends the mobile number unless it is null or empty; an empty mobile sends the email
        // instead.
        query.put(USER_ACCOUNT, !TextUtils.isEmpty(user.getMobile()) ? user.getMobile() : user.getEmail());
        // Language code 1 maps to cn; any other value, including 0, sends en.
        query.put("languageType", LanguageUtils.getLanguage(App.getInstance()) == 1 ? "cn" : "en");
        query.put("theme", "jingdong");
        query.put("bgcolor", ThemeUtils.getBgColor());
        query.put("appId", AppConfig.appId);
        // Choose the page matching the current language
        mUrl = UrlUtils.buildUrl(LanguageUtils.isCn((MainActivity) getActivity()) ? API.PAGE_EXHIBIT_RECOMMENDED : API.PAGE_EXHIBIT_RECOMMENDED_EN, query);
        LogUtils.print("url: " + mUrl);
        initWebView();
    }

    /**
     * Runs after onCreateView, so mWebView and mEmptyView are already bound when initData loads
     * the page.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(obtainUser());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web_layout, container, false);
        // View fields are valid only after this call; the returned Unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        hiddenToolBar();
        // Registers as a filter listener only when hosted by MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addListener(this);
        }
        return view;
    }


    /**
     * Marks LaunchTimeHolder visible; onMyHide clears the flag and stamps the hide time in epoch
     * milliseconds.
     */
    @Override
    protected void onMyShow() {
        AppConfig.LaunchTimeHolder.visible = true;
    }

    @Override
    public void onMyHide() {
        AppConfig.LaunchTimeHolder.hideTime = Calendar.getInstance().getTimeInMillis();
        AppConfig.LaunchTimeHolder.visible = false;
    }

    /**
     * Asks the loaded page to run its reloadData script instead of reloading mUrl; does nothing
     * while mWebView is null.
     */
    public void refreshData() {
        if (null != mWebView) {
            mWebView.loadUrl("javascript:reloadData()");
        }
    }

}
