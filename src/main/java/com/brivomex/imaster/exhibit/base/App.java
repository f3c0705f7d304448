/*
 * Application subclass that sets up locale, multidex, push, statistics, image loading and theme
 * colors at startup, and exposes itself through static getters. attachBaseContext runs before
 * onCreate, so locale wrapping and multidex install happen first, and onCreate then assigns the
 * singleton and runs the remaining setup. A lifecycle callback counts started activities to detect
 * foreground and background switches, and tracks the current and last started activity.
 * showExitDialog reads those tracked activities to find a host for the session-timeout dialog when
 * the caller passes no activity.
 */
package com.brivomex.imaster.exhibit.base;

import com.facebook.drawee.backends.pipeline.Fresco;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.AppContextHolder;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.login.Cancelable;
import com.brivomex.imaster.exhibit.account.CancelableImpl;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.AppSetting;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.model.response.ThemeConfigData;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.utils.LogoutExitListener;
import com.brivomex.imaster.exhibit.utils.PushHelper;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.dialog.ExitDialog;
import com.liu.languagelib.LanguageUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;

import app.analytics.StatsManager;
import app.analytics.backend.AnalyticsBackend;

public class App extends BaseApp {
    /**
     * Assigned only in onCreate, after push and language setup; until then all three static
     * getters return null.
     */
    private static App sInstance;

    private IWXAPI wxApi;

    /**
     * Weak, so a stopped activity can still be collected; showExitDialog uses it as the last
     * fallback host.
     */
    private WeakReference<Activity> lastActivityRef;

    private Cancelable lifecycleListener = new CancelableImpl();
    private Activity currentActivity;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; 0 means no activity
     * of the app is started.
     */
    private int activeCount = 0;  //当前打开了几个Acitivity数量

    public static App getInstance() {
        return sInstance;
    }

    public static App getApp() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static AnalyticsBackend getAppComponent() {
        return StatsManager.getInstance().getBackend();
    }

    private void initPushService() {
        PushHelper.getInstance().init(getApplicationContext());
    }

    /**
     * 应用App主题配置。
     */
    private void applyThemeConfig() {
        // Stored theme JSON; if it is null or empty, no colors are set here.
        String themeConfig = SharePreferHelper.getThemeConfigData();
        if (!TextUtils.isEmpty(themeConfig)) {
            // Any exception is caught and printed, whether from parsing or from a missing
            // navigation, header or button section, so colors set before the failing call stay
            // applied.
            try {
                ThemeConfigData configData = JsonUtils.fromJson(themeConfig, ThemeConfigData.class);
                ThemeUtils.setNavigationColors(
                        configData.getNavigation().getColorStart(),
                        configData.getNavigation().getColorEnd());
                ThemeUtils.setHeaderColors(
                        configData.getHeader().getColorStart(),
                        configData.getHeader().getColorEnd());
                ThemeUtils.setButtonColors(
                        configData.getButton().getColorStart(),
                        configData.getButton().getColorEnd());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Runs on every activity destruction, not only when the last activity goes.
                if (lifecycleListener != null) {
                    lifecycleListener.cancel();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
                lastActivityRef = new WeakReference<>(activity);
                // 下面使用计数的方式
                activeCount++;
                // The count moves from 0 to 1 only on a return to the foreground. For example,
                // with A then B started the count is 2, stopping A leaves 1, and starting A again
                // makes 2, so no broadcast is sent. The broadcast is also skipped on the splash
                // screen and when the user is not logged in.
                if (activeCount == 1) {
                    //从后台切换到前台
                    LogUtils.log("从后台切换到前台");
                    if (!(activity instanceof SplashActivity)) {
                        if (SharePreferHelper.getLoginState()) {
                            BroadcastHelper.getInstance().sendBroadcast(sInstance, "com.app.window.switch.back.to.font");
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Clears the current activity only when the stopped one has the same class name,
                // so another instance of that class also matches.
                if (activity != null && currentActivity != null) {
                    if (activity.getClass() != null && currentActivity.getClass() != null &&
                            TextUtils.equals(activity.getClass().getName(), currentActivity.getClass().getName())) {
                        currentActivity = null;
                    }
                }

                // Drops the fallback reference on any stop while it still points to a live
                // activity.
                if (lastActivityRef != null && lastActivityRef.get() != null) {
                    lastActivityRef = null;
                }
                activeCount--;
                if (activeCount == 0) {
                    //从前台切换到后台
                    LogUtils.log("从前台切换到后台");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied before the superclass stores the base context, so resources
        // resolve in the chosen language; MultiDex has to be installed before code from secondary
        // dex files is loaded.
        LanguageUtil.attach(base);
        super.attachBaseContext(LanguageUtil.wrap(base));
        MultiDex.install(this);
        AppContextHolder.init(this);
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPushService();
        LanguageUtil.init(this);
        sInstance = this;
        initStats();
        init(this);
        Fresco.initialize(this);
        AppSetting.init(this);
        registerActivityCallbacks();
        // Theme colors come from the stored config and are applied after all other setup.
        applyThemeConfig();
    }

    /**
     * 统计初始化：appkey 与渠道取自 manifest 的 UMENG_APPKEY / UMENG_CHANNEL
     */
    private void initStats() {
        String appKey = null;
        String channel = null;
        try {
            // Reads application meta-data. If it is absent or the package lookup fails, appKey and
            // channel stay null and init2 still runs with those nulls.
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                appKey = meta.getString("UMENG_APPKEY");
                channel = meta.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        StatsManager.getInstance().init2(this, appKey, channel, null);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    /**
     * 打开调试模式：统计日志输出
     */
    public void onDebugEnabled() {
        getAppComponent().setLogEnabled(true);
    }

    /**
     * 初始化框架
     */
    public void reinitFramework() {
        // Runs the base-class init again with this application, as onCreate does.
        init(this);
    }

    @Override
    public String getBaseUrl() {
        return API.BASE_API;
    }

    /**
     * token超时提示
     */
    public void showExitDialog(Context context, int tag) {
        // Host lookup order: the passed context if it is an Activity, then currentActivity, then
        // the weakly held last started activity. If none is found, only an error is logged and no
        // dialog is shown. The tag goes to ExitDialog unchanged.
        Activity cur = null;
        if (context != null && context instanceof Activity) {
            Activity tmp = (Activity) context;
            cur = tmp;
        }
        if (cur == null) {
            if (currentActivity != null) {
                cur = currentActivity;
            } else {
                if (lastActivityRef != null && lastActivityRef.get() != null) {
                    cur = lastActivityRef.get();
                }
            }
        }
        if (cur != null) {
            ExitDialog.getInstance().show(cur, new LogoutExitListener(), tag);
        } else {
            Log.e("liu", "login time out,activity is null");
        }
    }
}
