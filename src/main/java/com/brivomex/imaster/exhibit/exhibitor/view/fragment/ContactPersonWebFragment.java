/*
 * Hosts a WebView that shows the exhibition contacts page for the current user. onCreateView
 * inflates the layout, binds the WebView and empty view, hides the toolbar and registers the
 * fragment as a filter listener with MainActivity and as its own web callback. onActivityCreated
 * then reads the cached user, builds a URL carrying exhibition, user, role, language, theme and
 * app id, and loads it. Because loading happens in onActivityCreated, the views are already bound
 * when initWebView reads them. refreshData later asks the loaded page to reload its data through a
 * JavaScript call.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;
import com.brivomex.imaster.exhibit.widget.nestedscroll.ScrollableContainer;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ContactPersonWebFragment extends EFBaseWebViewFragment implements FilterActionListener, ScrollableContainer, EFBaseWebViewFragment.WebCallback {

    @BindView(R.id.ev_main_web_view_state)
    EFEmptyView mEmptyView;
    private boolean mNeedSend;
    private Unbinder mUnbinder;
    private Boolean isAudience;
    private String mUrl;
    /**
     * Filled from UserHelper on the first obtainUser call and reused afterwards.
     */
    private UserInfoNew mUserInfo;
    private String mLocalJs = "";

    /**
     * Query-parameter keys for the contacts page URL that initData builds.
     */
    public static final String USER_ACCOUNT = "account";
    public static final String USER_ID = "userId";
    public static final String SHOW_TYPE = "showType";
    public static final String EXHIBIT_ID = "exhibitionId";

    @BindView(R.id.wv_web_view)
    WebView mWebView;

    /**
     * Reads mWebView and mEmptyView bound in onCreateView and loads mUrl, so initData must have
     * set the URL first.
     */
    private void initWebView() {
        initEFEmptyView(mEmptyView);
        initWebViewSetting(mWebView);
        mWebView.loadUrl(mUrl);
    }

    @Override
    public UrlOverrideListener createInterceptor() {
        return new UrlInterceptor();
    }

    public class UrlInterceptor implements UrlOverrideListener {
        @Override
        public boolean shouldOverrideUrl(WebView view, String url) {
            return false;
        }
    }

    /**
     * Caches lazily. The cache test is on null, so if UserHelper returns null, the next call asks
     * again.
     */
    private UserInfoNew obtainUser() {
        if (mUserInfo == null) {
            mUserInfo = UserHelper.getInstance().getUserInfo();
        }
        return mUserInfo;
    }

    /**
     * Builds the page URL from the user and the session, then loads it. Example: a visitor with an
     * empty mobile and language type 1 gets showType=VISITOR, the account set to the email, and
     * languageType=cn.
     */
    public void initData(UserInfoNew userInfo) {
        isAudience = UserHelper.getInstance().isAudience();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(EXHIBIT_ID, UserHelper.getInstance().getExhibitionId());
        paramsMap.put(USER_ID, userInfo.getUserAccountId());
        paramsMap.put(SHOW_TYPE, isAudience ? "VISITOR" : "ACTOR");
        // Falls back to the email whenever the mobile is null or empty, even if the email is empty
        // as well.
        paramsMap.put(USER_ACCOUNT, !TextUtils.isEmpty(userInfo.getMobile()) ? userInfo.getMobile() : userInfo.getEmail());
        // Any language type other than 1 maps to en.
        paramsMap.put("languageType", LanguageUtils.getLanguageType(App.getInstance()) == 1 ? "cn" : "en");
        paramsMap.put("theme", "jingdong");
        paramsMap.put("bgcolor", ThemeUtils.getThemeColorHex());
        paramsMap.put("appId", AppConfig.APP_ID);
        // The base page is picked by LanguageUtils.isChinese on the activity, separately from the
        // languageType parameter above.
        mUrl = UrlUtils.buildUrl(LanguageUtils.isChinese((MainActivity) getActivity()) ? API.PAGE_EXHIBIT_CONTACTS : API.PAGE_EXHIBIT_CONTACTS_EN, paramsMap);
        mUrl += "/#/contacts";
        LogUtils.log("h5url: " + mUrl);
        initWebView();
    }

    @Override
    public void initData() {

    }

    /**
     * Runs after onCreateView, so the bound WebView exists when initData loads the URL.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(obtainUser());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_web_layout, container, false);
        // Binding fills mWebView and mEmptyView, which initWebView reads later from
        // onActivityCreated.
        mUnbinder = ButterKnife.bind(this, v);
        hiddenToolBar();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addListener(this);
        }
        addWebCallback(this);

        return v;
    }

    @Override
    public void onAction(String action, int reqCode, List<FilterExhibitorData> data) {

    }

    @Override
    public void onAction(String action, int reqCode, String urlJson) {

    }

    @Override
    public void onMyHide() {
        // Stores the hide time in epoch milliseconds in a static holder shared across the app.
        AppConfig.LaunchTimeHolder.lastHideTime = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Both scroll hooks return null, so a scrolling container gets no view from this fragment.
     */
    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public View getOtherView() {
        return null;
    }

    /**
     * Asks the loaded page to run its reloadData function with the argument '1'. The null check
     * skips the call before binding and after the bindings are cleared.
     */
    public void refreshData() {
        LogUtils.log("updateTab refreshData mWebView :" + mWebView);
        if (mWebView != null) {
            mWebView.loadUrl("javascript:reloadData('1')");
        }
    }


    private void update(int delay) {
        if (!StringUtils.isEmpty(mLocalJs) && mNeedSend) {
            io.reactivex.Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(temp -> {
                if (mWebView != null) {
                    LogUtils.log("updateTab 1111");
                    mWebView.loadUrl(mLocalJs);
                    mLocalJs = "";
                }
            });
            mNeedSend = false;
        } else {
            LogUtils.log("updateTab 222222");
        }

    }

    @Override
    public void updateTab() {
        LogUtils.log("updateTab mLocalJs " + mLocalJs);
    }

    @Override
    public void onProgress(int progress) {

    }
}
