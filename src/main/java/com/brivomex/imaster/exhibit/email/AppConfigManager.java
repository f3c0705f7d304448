/*
 * Holds the app's exhibition configuration in static fields and serves it to callers, and also
 * starts background requests for live rooms, exhibition data and email codes. Two sources feed it.
 * One is a ConfigModel read through LocalHelper and applied by applyConfigModel, which also sets
 * the theme color and Mapper. The other is an AppConfigResponse that the getters reload from
 * LocalHelper, fetch over the network when it is missing or incomplete, and mirror into
 * SharePreferHelper as JSON. Getters fall back to that JSON and then to empty lists, null or fixed
 * defaults. Each network call runs on its own new Thread, and its result only changes static
 * state, starts activities or reaches a listener; most failures are dropped.
 */
package com.brivomex.imaster.exhibit.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.callback.ActivityResultListener;
import com.brivomex.imaster.exhibit.callback.ErrorListener;
import com.brivomex.imaster.exhibit.config.model.ConfigModel;
import com.brivomex.imaster.exhibit.config.model.HomeBannerData;
import com.brivomex.imaster.exhibit.config.model.HomeBannerModel;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.main.utils.Mapper;
import com.brivomex.imaster.exhibit.model.request.AppConfigRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetExhibitionRequest;
import com.brivomex.imaster.exhibit.model.request.GetLiveDetailRequest;
import com.brivomex.imaster.exhibit.model.request.SourceObtainManualRequest;
import com.brivomex.imaster.exhibit.model.request.getUserSigRequest;
import com.brivomex.imaster.exhibit.model.response.AppConfigResponse;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.ConfigData;
import com.brivomex.imaster.exhibit.model.response.GetExhibitionBean;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.tlive.liteav.lvb.liveroom.IMLVBLiveRoomListener;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.anchor.TCCameraAnchorActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.login.TCUserMgr;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveTransitionActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.playback.TCPlaybackActivity;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.LogoutExitListener;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AppConfigManager {

    /**
     * Configuration model, loaded lazily by ensureConfigModel or set by applyConfigModel, and
     * cleared by reset.
     */
    private static ConfigModel appConfig;
    /**
     * Copied from appConfig.message.isIM in applyConfigModel. It stays false until then, keeps its
     * old value when message is null, and reset sets it back to false.
     */
    private static boolean imEnabled; // 是否IM单聊
    /**
     * Replaced by the LocalHelper copy on every loadAppConfigResponse call and by each non-null
     * network result; only clearAppConfigResponse sets it to null.
     */
    private static AppConfigResponse appConfigResponse; // 从服务器返回的完整数据
    /**
     * Login form field list from the last saveAppConfigToPrefs. The fetch methods skip the network
     * when this is non-empty and a response is in memory.
     */
    private static List<VisitorInfoListData> visitorFormFields; // 表单数据

    /**
     * Reads the stored model only while appConfig is null. If LocalHelper returns null,
     * applyConfigModel ignores it, so each later getter retries the read and returns its default.
     */
    private static void ensureConfigModel() {
        if (null == appConfig) {
            applyConfigModel(LocalHelper.getAppConfig());
        }
    }

    /**
     * 加载应用配置响应数据到内存变量
     */
    private static void loadAppConfigResponse() {
        // Reloads from local storage on every call, so callers see the stored copy rather than an
        // older in-memory one.
        appConfigResponse = LocalHelper.getAppConfigNew();
        // With nothing stored, a fetch is started on another thread and this returns at once. The
        // caller still sees null and falls back to SharePreferHelper.
        if (appConfigResponse == null) {
            // 如果本地没有数据，立即调用appConfig加载
            fetchAppConfig();
        } else {
            // 验证数据是否有效且完整
            if (isConfigComplete()) {
                // Complete data is mirrored into preferences and visitorFormFields on each call,
                // so that copy follows the stored response.
                saveAppConfigToPrefs(appConfigResponse);
            } else {
                // 数据不完整，重新请求
                fetchAppConfig();
            }
        }
    }

    /**
     * 获取应用配置数据（带数据校验）
     */
    public static void fetchAppConfig() {
        // 如果内存中有有效数据，则不请求
        if (appConfigResponse != null && !CollectionUtils.isEmpty(visitorFormFields)) {
            // The guard checks visitorFormFields from the last save, not the current response.
            // When it passes, the in-memory response is saved again and no request is sent.
            saveAppConfigToPrefs(appConfigResponse);
            return;
        }
        // The request runs on a new thread per call, so calls made before one finishes each send
        // their own request.
        new Thread() {
            @Override
            public void run() {
                AppConfigRequest appConfigRequest = new AppConfigRequest();

                BaseNewRequest<AppConfigRequest> baseRequest = new BaseNewRequest<>(appConfigRequest);
                baseRequest.post(new EFDataCallback<AppConfigResponse>(AppConfigResponse.class) {
                    @Override
                    public void onDataSuccess(AppConfigResponse bean) {
                        // A null body is ignored, and memory and storage stay as they were.
                        if (null == bean) return;
                        appConfigResponse = bean;
                        // Stored through LocalHelper so that the next loadAppConfigResponse reads
                        // this result instead of fetching again.
                        LocalHelper.putAppConfigNew(bean);
                        // Also refreshes the preference JSON and visitorFormFields, which the
                        // getters use as a fallback and the guard above reads.
                        saveAppConfigToPrefs(bean);
                    }

                    // Failures are dropped. The next getter call that finds no stored or complete
                    // data starts another fetch.
                    @Override
                    public void onFailed(String reason) {
                    }

                    @Override
                    public void onDevFailed(String reason) {
                    }
                });
            }

        }.start();
    }

    /**
     * 获取首页Banner数据
     * @return 首页Banner数据列表
     */
    public static List<HomeBannerModel> getHomeBanners() {
        ensureConfigModel();
        // A missing config, banners object or home list each gives a new empty list, so callers
        // never get null.
        if (appConfig != null && appConfig.banners != null && appConfig.banners.getHome() != null) {
            return appConfig.banners.getHome();
        }
        return new ArrayList<>();
    }

    /**
     * 获取应用配置数据
     * @return ConfigData 返回配置数据对象
     */
    public static ConfigData getConfigData() {
        // After this call appConfigResponse is non-null whenever LocalHelper holds a copy, so the
        // preference branch below runs only when nothing was stored locally.
        loadAppConfigResponse();

        if (appConfigResponse != null) {
            // Returned without a null check, so a stored response with no config section gives
            // null here.
            return appConfigResponse.getConfig();
        }

        // 如果内存中没有，尝试从SharePreferHelper读取
        String configJson = SharePreferHelper.getConfigApp();
        // saveAppConfigToPrefs writes "" for a missing section, and this check turns that into a
        // null result without parsing.
        if (!TextUtils.isEmpty(configJson)) {
            try {
                // Unreadable JSON is logged and treated the same as missing data.
                return JsonUtils.fromJson(configJson, ConfigData.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * 获取产品表单字段列表
     * @return 产品表单字段列表
     */
    public static List<VisitorInfoListData> getProductFormFields() {
        loadAppConfigResponse();

        if (appConfigResponse != null) {
            // The response's product list is returned as is; only the preference fallback below
            // turns missing data into an empty list.
            return appConfigResponse.getFormFieldProductList();
        }

        // 如果内存中没有，尝试从SharePreferHelper读取
        String configJson = SharePreferHelper.getProductFormFieldList();
        if (!TextUtils.isEmpty(configJson)) {
            try {
                // Parse failures give an empty list rather than null, as do blank preferences.
                return JsonUtils.fromJsonList(configJson, VisitorInfoListData.class);
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        return new ArrayList<>();
    }

    /**
     * 获取用户信息页面第二页的表单字段列表
     * @return 表单字段列表
     */
    public static List<VisitorInfoListData> getSecondUserInfoFields() {
        loadAppConfigResponse();

        if (appConfigResponse != null) {
            // isConfigComplete does not check the step-two list, so a stored response lacking it
            // is returned without a refetch.
            return appConfigResponse.getFormFieldStepTwoList();
        }

        // 如果内存中没有，尝试从SharePreferHelper读取
        String configJson = SharePreferHelper.getConfigSecondUserInfo();
        if (!TextUtils.isEmpty(configJson)) {
            try {
                return JsonUtils.fromJsonList(configJson, VisitorInfoListData.class);
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        return new ArrayList<>();
    }

    /**
     * 获取用户信息页面的表单字段列表
     * @return 表单字段列表
     */
    public static List<VisitorInfoListData> getUserInfoFields() {
        loadAppConfigResponse();

        if (appConfigResponse != null) {
            // This list is one of the three sections isConfigComplete requires, so an empty stored
            // list makes loadAppConfigResponse try a refresh, subject to the fetch guard.
            return appConfigResponse.getFormFieldList();
        }

        // 如果内存中没有，尝试从SharePreferHelper读取
        String configJson = SharePreferHelper.getConfigUserInfo();
        if (!TextUtils.isEmpty(configJson)) {
            try {
                return JsonUtils.fromJsonList(configJson, VisitorInfoListData.class);
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        return new ArrayList<>();
    }

    public static String getStartDate() {
        ensureConfigModel();
        // Returns "" only when no model is loaded; a null startDate in a loaded model comes back
        // as null.
        return null == appConfig ? "" : appConfig.startDate;
    }

    public static String getEndDate() {
        ensureConfigModel();
        return null == appConfig ? "" : appConfig.endDate;
    }

    public static boolean isImEnabled() {
        ensureConfigModel();
        // Reflects the last applyConfigModel. ensureConfigModel changes it only if it loads a
        // model that has a message section.
        return imEnabled;
    }

    public static String getServiceMobile() {
        ensureConfigModel();
        return null == appConfig ? "" : appConfig.serviceMobile;
    }

    /**
     * 获取功能开关配置
     * @return 开关配置数据
     */
    public static SwitchData getSwitchData() {
        // Same lookup order as getConfigData: the stored response first, then the switch JSON in
        // preferences, then null.
        loadAppConfigResponse();

        if (appConfigResponse != null) {
            return appConfigResponse.getConfigSwitch();
        }

        // 如果内存中没有，尝试从SharePreferHelper读取
        String configJson = SharePreferHelper.getConfigSwitch();
        if (!TextUtils.isEmpty(configJson)) {
            try {
                return JsonUtils.fromJson(configJson, SwitchData.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * Called only from applyConfigModel after appConfig is set, because appConfig is used here
     * without a check. An invalid value is replaced in the model itself by the default before
     * formatting.
     */
    @NonNull
    private static String getThemeColor() {
        if (!isValidColor(appConfig.themeColor)) {
            appConfig.themeColor = "61399c";
        }
        // Turns the value into the #-prefixed form that Color.parseColor reads: "0xff8888" becomes
        // "#ff8888", "FF8888" becomes "#FF8888", and "#FF8888" is kept.
        if (appConfig.themeColor.startsWith("0x")) {
            return appConfig.themeColor.replace("0x", "#");
        } else if (appConfig.themeColor.startsWith("#")) {
            return appConfig.themeColor;
        } else {
            return ("#" + appConfig.themeColor);
        }

    }

    /**
     * 观众信息审核开关
     *
     * @return boolean
     */
    public static boolean isInvitationManage() {
        ensureConfigModel();
        // Defaults to true when no model could be loaded.
        return null == appConfig ? true : appConfig.invitatManage;
    }

    /**
     * 获取是否支持人脸识别
     *
     * @return boolean
     */
    public static boolean isFaceRecognitionEnabled() {
        ensureConfigModel();
        // faceRecognition is a Boolean; a missing model and a null value both read as false.
        return null != appConfig && appConfig.faceRecognition != null ? appConfig.faceRecognition : false;
    }

    /**
     * 清除应用配置响应数据
     * 用于主动失效缓存，需要重新获取配置数据时调用
     */
    public static void clearAppConfigResponse() {
        // Getters reload from LocalHelper anyway, so this mainly affects the fetch guards: the
        // next fetchAppConfig or fetchAppConfigWithCallback goes to the network.
        if (appConfigResponse != null) {
            appConfigResponse = null;
        }
    }

    /**
     * 清除内存中的配置（退出登录时）
     */
    public static void reset() {
        // appConfigResponse and the preference JSON are left in place; clearAppConfigResponse
        // drops the in-memory response.
        appConfig = null;
        imEnabled = false;
        // With this null, the fetch guards fail and the next fetch goes to the network.
        visitorFormFields = null;
    }

    public static void applyConfigModel(ConfigModel config) {
        // A null model is ignored, so the earlier model and theme stay active.
        if (null == config) return;
        appConfig = config;
        // Without a message section, imEnabled keeps its previous value.
        if (null != appConfig.message) {
            imEnabled = appConfig.message.isIM;
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as a
        // three-digit "#abc" that isValidColor accepts. The catch then applies the default theme
        // color.
        try {
            String themeColor = getThemeColor();
            ThemeUtils.setThemeColor(Color.parseColor(themeColor));
            applyStatusBarColor(themeColor);
        } catch (Exception e) {
            e.printStackTrace();
            ThemeUtils.setThemeColor(Color.parseColor("#61399c"));
            applyStatusBarColor("#61399c");
        }
        // Mapper is initialized with the new model after the theme is set, even when color parsing
        // failed.
        Mapper.init(appConfig);
    }

    /**
     * 登录直播
     *
     * @param context 上下文
     */
    public static void loginLiveUser(Context context) {
        // Requests the user signature on a new thread and passes the returned data to
        // TCUserMgr.loginMLVB. Both login outcomes are only logged, and a failed request is
        // dropped.
        new Thread() {
            @Override
            public void run() {
                getUserSigRequest getUserSigRequest = new getUserSigRequest();
                BaseNewRequest<getUserSigRequest> baseRequest = new BaseNewRequest<>(getUserSigRequest, true);
                baseRequest.post(new EFCallback<BaseResponse<String>>(String.class) {

                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        Log.i("getUserSig", "onSuccess");
                        //登录方式
                        TCUserMgr.getInstance().loginMLVB(bean.getData(),new IMLVBLiveRoomListener.LoginCallback() {
                            @Override
                            public void onError(int errCode, String errInfo) {
                                Log.i("getUserSig", "loginMLVB-onError--" + errInfo);
                            }

                            @Override
                            public void onSuccess() {
                                Log.i("getUserSig", "loginMLVB-onSuccess");
                            }
                        });
                    }

                    @Override
                    public void onFailed(String error) {
                    }
                });
            }

        }.start();

    }

    public static void saveToken(String token) {
        // Stores the token under the "token" key, using the app instance from BaseApp as the
        // context, so callers need no context of their own.
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), "token", token);
    }

    /**
     * 保存应用配置数据到SharedPreferences
     * 如果数据为空，将对应的键设置为空字符串
     *
     * @param bean 应用配置响应数据
     */
    private static void saveAppConfigToPrefs(AppConfigResponse bean) {
        // 保存表单字段列表
        visitorFormFields = bean.getFormFieldList();
        // Each of the five sections is written as JSON or as "", so a section missing from a new
        // response clears the value left by an earlier one. The getters treat "" as missing. bean
        // must be non-null.
        if (!CollectionUtils.isEmpty(visitorFormFields)) {
            SharePreferHelper.putConfigUserInfo(JsonUtils.toJson(visitorFormFields));
        } else {
            // 如果没有数据，设置为空字符串
            SharePreferHelper.putConfigUserInfo("");
        }

        // 保存第二步数据
        if (!CollectionUtils.isEmpty(bean.getFormFieldStepTwoList())) {
            SharePreferHelper.putConfigSecondUserInfo(JsonUtils.toJson(bean.getFormFieldStepTwoList()));
        } else {
            // 如果没有数据，设置为空字符串
            SharePreferHelper.putConfigSecondUserInfo("");
        }

        // 保存应用配置
        ConfigData configData = bean.getConfig();
        // ConfigData and SwitchData are single objects, so null, not emptiness, decides between
        // JSON and "".
        if (configData != null) {
            SharePreferHelper.putConfigApp(JsonUtils.toJson(configData));
        } else {
            // 如果没有数据，设置为空字符串
            SharePreferHelper.putConfigApp("");
        }

        // 保存开关配置
        SwitchData switchData = bean.getConfigSwitch();
        if (switchData != null) {
            SharePreferHelper.putConfigSwitch(JsonUtils.toJson(switchData));
        } else {
            // 如果没有数据，设置为空字符串
            SharePreferHelper.putConfigSwitch("");
        }

        // 产品表单字段列表
        List<VisitorInfoListData> products = bean.getFormFieldProductList();
        if (!CollectionUtils.isEmpty(products)) {
            SharePreferHelper.putProductFormFieldList(JsonUtils.toJson(products));
        } else {
            // 如果没有数据，设置为空字符串
            SharePreferHelper.putProductFormFieldList("");
        }
    }

    /**
     * 进入直播间
     *
     * @param context 上下文
     * @param liveId 直播ID
     */
    public static void openLiveRoom(Context context, int liveId, Boolean authority) {
        // Loads the live detail on a new thread and opens a screen by live state: 1 for preview, 2
        // for live, 3 for playback; any other value opens nothing. In those three cases authority
        // is unboxed, so it must not be null, and true always opens the anchor screen.
        new Thread() {
            @Override
            public void run() {

                GetLiveDetailRequest oRequest = new GetLiveDetailRequest();
                oRequest.liveId = liveId;
                BaseNewRequest<GetLiveDetailRequest> baseRequest = new BaseNewRequest<>(oRequest);
                baseRequest.post(new EFDataCallback<LiveDetailResponse>(LiveDetailResponse.class) {
                    @Override
                    public void onDataSuccess(LiveDetailResponse bean) {
                        if (null != bean) {
                            Intent intent = new Intent();
                            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // non-Activity context, such as an application context.
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            // When handleAudienceRegistration returns true, no screen is opened
                            // here.
                            if (!UserCheckUtils.handleAudienceRegistration(context)) {
                                int liveState = (bean.getLiveState());
                                switch (liveState) {
                                    case 1://直播预告
                                        if (authority) {
                                            startAnchorActivity(context, intent, bean);
                                        } else {
                                            // A true result means the contact dialog was shown
                                            // instead, so the viewer screen is skipped.
                                            if (checkAudienceContact(context, bean)) return;
                                            intent.setClass(context, TCLiveTransitionActivity.class);
                                            intent.putExtra("liveId", liveId);
                                            context.startActivity(intent);
                                        }
                                        break;
                                    case 2://直播中
                                        if (authority) {
                                            startAnchorActivity(context, intent, bean);
                                        } else {
                                            if (checkAudienceContact(context, bean)) return;
                                            // The pull URL and anchor id are also written to the
                                            // static AppConfig.LiveRoomInfo, replacing any
                                            // previous room's values.
                                            AppConfig.LiveRoomInfo.pullUrl = bean.getPullUrl();
                                            AppConfig.LiveRoomInfo.anchorId = bean.getAnchorId();
                                            intent.setClass(context, TCAudienceActivity.class);
                                            // Numeric values are sent as strings through + "", and
                                            // play_type and timestamp carry the literal text
                                            // "null".
                                            intent.putExtra("LIVE_ID", bean.getId() + "");
                                            intent.putExtra("play_url", bean.getPullUrl()); //默认播放地址
                                            intent.putExtra("pusher_id", bean.getAnchorId()); //主播id
                                            intent.putExtra("pusher_name", bean.getAnchorName());
                                            intent.putExtra("pusher_avatar", bean.getAnchorImgUrl());
                                            intent.putExtra("heart_count", bean.getLiveLikeCount() + "");
                                            intent.putExtra("member_count", bean.getLiveWatchCount() + "");
                                            intent.putExtra("group_id", bean.getStreamName() + "");
                                            intent.putExtra("play_actorid", bean.getLiveSponsorId());
                                            intent.putExtra("play_type", "null");
                                            intent.putExtra("file_id", "");
                                            intent.putExtra("cover_pic", bean.getLiveImgUrl());
                                            intent.putExtra("timestamp", "null");
                                            intent.putExtra("room_title", bean.getLiveName());
                                            intent.getExtras();
                                            context.startActivity(intent);//启动活动
                                        }
                                        break;
                                    case 3://直播回放
                                        if (authority) {
                                            startAnchorActivity(context, intent, bean);
                                        } else {
                                            if (checkAudienceContact(context, bean)) return;
                                            intent.setClass(context, TCPlaybackActivity.class);
                                            intent.putExtra("LIVE_ID", bean.getId() + "");
                                            // Playback sends getPlayBackUrl as play_url and sets
                                            // no LiveRoomInfo fields.
                                            intent.putExtra("play_url", bean.getPlayBackUrl());
                                            intent.putExtra("pusher_id", bean.getAnchorId());
                                            intent.putExtra("pusher_name", bean.getAnchorName());
                                            intent.putExtra("pusher_avatar", bean.getAnchorImgUrl());
                                            intent.putExtra("heart_count", bean.getLiveLikeCount() + "");
                                            intent.putExtra("member_count", bean.getLiveWatchCount() + "");
                                            intent.putExtra("group_id", bean.getStreamName());
                                            intent.putExtra("play_actorid", bean.getLiveSponsorId());
                                            intent.putExtra("play_type", "null");
                                            intent.putExtra("file_id", "");
                                            intent.putExtra("cover_pic", bean.getLiveImgUrl());
                                            intent.putExtra("timestamp", "null");
                                            intent.putExtra("room_title", bean.getLiveName());
                                            intent.getExtras();
                                            context.startActivity(intent);//启动活动
                                        }
                                        break;
                                }
                            }
                        }
                    }

                    // Failures are dropped, so nothing opens and the caller is not told.
                    @Override
                    public void onFailed(String reason) {
                    }

                    @Override
                    public void onDevFailed(String reason) {
                    }
                });
            }

        }.start();
    }

    /**
     * Shared by all three live states when authority is true. It stores the push URL in
     * AppConfig.LiveRoomInfo, fills the anchor extras and starts TCCameraAnchorActivity with the
     * caller's intent, keeping any FLAG_ACTIVITY_NEW_TASK already added.
     */
    private static void startAnchorActivity(Context context, Intent intent, LiveDetailResponse bean) {
        intent.setClass(context, TCCameraAnchorActivity.class);
        if (null != intent) {
            AppConfig.LiveRoomInfo.pushUrl = bean.getPushUrl();
            intent.putExtra("room_title", bean.getLiveName());
            intent.putExtra("user_id", bean.getAnchorId());
            intent.putExtra("user_nick", bean.getAnchorName());
            intent.putExtra("user_headpic", bean.getAnchorImgUrl());
            intent.putExtra("cover_pic", bean.getLiveImgUrl());
            intent.putExtra("user_group_id", bean.getStreamName());
            intent.putExtra("user_location", "");
            intent.putExtra("ShareImgUrl", bean.getShareImgUrl());
            intent.putExtra("LiveDesc", bean.getLiveDesc());
            intent.putExtra("LIVE_ID", bean.getId() + "");
            context.startActivity(intent);
        }
    }

    /**
     * @param colorString the type must be like "0xff8888", "#FF8888" or "FF8888", otherwise return false
     * @return boolean
     */
    private static boolean isValidColor(String colorString) {
        // Null and empty strings fail.
        if (TextUtils.isEmpty(colorString)) {
            return false;
        }
        // With a "0x" prefix only the total length is checked, 8 or 10, as in "0xff8888" (8) or
        // "0xff000000" (10); the digits themselves are not examined.
        if (colorString.startsWith("0x")) {
            if (colorString.length() != 8 && colorString.length() != 10) {
                // the color type like "0xff000000" or "0x00000000"
                return false;
            }
            return true;
        } else if (colorString.startsWith("#")) {
            // With "#", exactly 6 or 3 hex digits pass: "#FF8888" and "#F88" match, while
            // "#FF888888" does not.
            Pattern pattern = Pattern
                    .compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$");
            return pattern.matcher(colorString).matches();
        } else {
            // Without a prefix only the length counts: 6 or 8 characters, such as "FF8888".
            return colorString.length() == 6 || colorString.length() == 8;
        }
    }

    private static void applyStatusBarColor(String color) {
    }

    /**
     * 获取App配置数据（异步版本，支持回调）
     *
     * @param listener 回调监听器
     */
    public static void fetchAppConfigWithCallback(ActivityResultListener listener) {
        // 如果内存中有有效数据，则不请求
        if (appConfigResponse != null && !CollectionUtils.isEmpty(visitorFormFields)) {
            // listener must be non-null. On this cached path onAccept runs on the caller's thread
            // before this method returns.
            saveAppConfigToPrefs(appConfigResponse);
            // 执行成功回调
            listener.onAccept();
            return;
        }

        // Otherwise the result arrives later from the request callback: onAccept after the data is
        // stored, or onReject for a null body or either failure.
        new Thread() {
            @Override
            public void run() {
                AppConfigRequest appConfigRequest = new AppConfigRequest();

                BaseNewRequest<AppConfigRequest> baseRequest = new BaseNewRequest<>(appConfigRequest);
                baseRequest.post(new EFDataCallback<AppConfigResponse>(AppConfigResponse.class) {
                    @Override
                    public void onDataSuccess(AppConfigResponse bean) {
                        if (null == bean) {
                            // 执行失败回调
                            listener.onReject();
                            return;
                        }
                        appConfigResponse = bean;
                        LocalHelper.putAppConfigNew(bean);
                        saveAppConfigToPrefs(bean);
                        // 执行成功回调
                        listener.onAccept();
                    }

                    @Override
                    public void onFailed(String reason) {
                        // 执行失败回调
                        listener.onReject();
                    }

                    @Override
                    public void onDevFailed(String reason) {
                        // 执行失败回调
                        listener.onReject();
                    }
                });
            }
        }.start();
    }


    /**
     * 验证本地存储的应用配置数据是否完整
     *
     * @return 数据完整返回true，否则返回false
     */
    private static boolean isConfigComplete() {
        if (appConfigResponse == null) {
            return false;
        }

        // 检查各个必要数据是否存在
        List<VisitorInfoListData> formFields = appConfigResponse.getFormFieldList();
        // Only the form field list, config and switch sections are required; the step-two and
        // product lists may be missing from complete data.
        ConfigData configData = appConfigResponse.getConfig();
        SwitchData switchData = appConfigResponse.getConfigSwitch();

        // 表单字段、配置数据和开关配置都存在才认为数据完整
        return !CollectionUtils.isEmpty(formFields) && configData != null && switchData != null;
    }

    /**
     * Requests the manual source-obtain state for the current exhibitor on a new thread.
     */
    public static void checkSourceObtainManual(Activity context) {
        new Thread() {
            @Override
            public void run() {

                SourceObtainManualRequest oRequest = new SourceObtainManualRequest();
                // getUserInfo() is used without a check, so user info must be present when this
                // thread runs.
                oRequest.actorId = UserOptHelper.getInstance().getUserInfo().getExhibitorId();
                BaseNewRequest<SourceObtainManualRequest> baseRequest = new BaseNewRequest<>(oRequest);
                baseRequest.post(new EFDataCallback<SourceObtainManualResponse>(SourceObtainManualResponse.class) {
                    @Override
                    public void onDataSuccess(SourceObtainManualResponse bean) {
                        if (null == bean) return;
                        // When isWhereEnter is true, the user sees a toast and is sent through
                        // LogoutExitListener.onExit, and the response is not stored.
                        if (bean.isWhereEnter()) {
                            ToastUtils.show(context, context.getString(R.string.visitoriswhereenter));
                            new LogoutExitListener().onExit(context);
                        } else {
                            // Otherwise the response is kept in the static
                            // AppConfig.sourceObtainManual, replacing any earlier one.
                            AppConfig.sourceObtainManual = bean;
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                    }

                    @Override
                    public void onDevFailed(String reason) {
                    }
                });

            }

        }.start();

    }

    /**
     * 刷新展会配置
     *
     * @param context 上下文
     */
    public static void refreshExhibition(Context context) {
        Thread mThread = new Thread() {
            @Override
            public void run() {
                GetExhibitionRequest getExhibitionRequest = new GetExhibitionRequest();

                BaseNewRequest<GetExhibitionRequest> baseRequest = new BaseNewRequest<>(getExhibitionRequest);
                baseRequest.post(new EFDataCallback<GetExhibitionBean>(GetExhibitionBean.class) {

                    @Override
                    public void onDataSuccess(GetExhibitionBean getExhibitionBean) {
                        // Only the exhibition name is copied into the stored user info, which is
                        // saved back before the broadcast.
                        if (getExhibitionBean != null) {
                            UserInfoNew userInfo = UserOptHelper.getInstance().getUserInfo();
                            userInfo.setExhibitionName(getExhibitionBean.getName());
                            UserOptHelper.getInstance().updateUserInfo(userInfo);
                            // Receivers registered for the "com.app.language.change" action get
                            // this broadcast after the new name is saved.
                            BroadcastHelper.getInstance().sendBroadcast(context, "com.app.language.change");
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                    }

                    @Override
                    public void onDevFailed(String reason) {
                    }
                });
            }
        };
        mThread.start();
    }

    /**
     * 检查直播状态并开始直播操作
     * @param context 上下文对象
     * @param liveId 直播ID
     */
    public static void checkLiveStateAndStart(Context context, int liveId, Boolean authority) {
        // LiveStateChecker asks whether the live can start, then opens the anchor path through
        // openLiveRoom or opens TCLiveTransitionActivity.
        new LiveStateChecker(liveId, context).start();
    }

    /**
     * 观众未满足联系条件时弹出邀约对话框
     */
    public static Boolean checkAudienceContact(Context context, LiveDetailResponse bean) {
        // Returns true only for audience users whose live detail has judgeContact false. The
        // dialog's confirm button dismisses it and opens InvitationEditActivity for the live
        // sponsor; the other button only dismisses it. Callers stop opening the room on true.
        if (UserHelper.getInstance().isAudience() && !bean.getJudgeContact()) {
            DialogHelper.showNoticeDialog(context, R.layout.layout_base_dialog, R.id.tv_base_content, R.id.tv_base_goto,
                    R.id.tv_base_stay_here, context.getString(R.string.live_show_judge_dialog), context.getString(R.string.dialog_limit_see_exhibit_positive),
                    context.getString(R.string.invite_label_cancel), (dialog, v) -> {
                        dialog.dismiss();
                        String username = bean.getLiveSponsorName();
                        // The sponsor id is turned into a string for InvitationIntentExtra, and
                        // its three remaining fields are empty strings.
                        String liveSponsorId = String.valueOf(bean.getLiveSponsorId());
                        InvitationEditActivity.start(context, new InvitationIntentExtra(liveSponsorId, username, "", "", ""));
                    }, (dialog, v) -> dialog.dismiss());
            return true;
        }
        return false;
    }

    public static void sendEmailCode(Context context, String email, ErrorListener listener) {
        // EmailCodeCallback reads listener and context from a SendEmailCodeThread to report the
        // result.
        new SendEmailCodeThread(email, listener, context).start();
    }
}
