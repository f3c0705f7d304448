/*
 * Decides which screen follows login, using the temporary user held by UserTemHelper and switch
 * data from AppConfigManager. routeAfterLogin is the entry point: it checks required steps in a
 * fixed order, and for visitors it refetches app config before choosing card login, visitor info
 * or registration. routeVisitorRegistration then walks through face verification, visitor info,
 * questionnaire, ticket purchase and the registration result. Most paths end in
 * loadThemeAndNavigate, which commits the temporary user, requests a token clear, loads theme
 * colours and opens MainActivity. The ticket path uses the static progressDialog and pollCount,
 * which are shared by the confirm dialog, the payment polling and the status callback.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.account.view.activity.CardLoginActivity;
import com.brivomex.imaster.exhibit.account.view.activity.FaceVerifyActivity;
import com.brivomex.imaster.exhibit.account.view.activity.ModifyPwdActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectCharacterActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectExhibitionActivity;
import com.brivomex.imaster.exhibit.account.view.activity.UserInfoActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VisitorInfoActivity;
import com.brivomex.imaster.exhibit.callback.ActivityResultListener;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.common.WebTagActivity;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibit.view.activity.RegistrationResultActivity;
import com.brivomex.imaster.exhibit.kotlin.login.bindexhibitor.view.cn.BindExhibitorActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CheckPaymentStateRequest;
import com.brivomex.imaster.exhibit.model.request.ClearTokenRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.ThemeRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitionUserCompleteStateData;
import com.brivomex.imaster.exhibit.model.response.ExhibitionUserRegisterData;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.exhibit.model.response.ThemeConfigData;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.utils.timer.TaskTimer;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 登录后根据服务器返回的数据跳转页面
 */
public class LoginNavigator {

    /**
     * Single shared loading dialog. showLoadingDialog creates it lazily and dismissProgressDialog
     * sets it back to null. Because it is static, it is bound to the Context of the screen that
     * first built it.
     */
    private static ProgressDialog progressDialog;
    /**
     * Counts the payment-state polls fired by the current startPaymentPolling run.
     * checkPaymentState reads it to tell the final attempt (3 or more) from earlier ones.
     */
    private static int pollCount;


    /**
     * Opens MainActivity and forwards only the "RegistrationResult" page id. It then clears
     * AppConfig.loginProcessing, and if a user is logged in it broadcasts so other screens
     * reselect the audience identity and refresh user info. Finally it calls
     * AppConfigManager.loginLiveUser.
     */
    private static void navigateToMain(Context context, String pageId) {
        Intent intent = new Intent(context, MainActivity.class);
        if (TextUtils.equals(pageId, "RegistrationResult")) {
            intent.putExtra("pageId", "RegistrationResult");
        }
        context.startActivity(intent);
        AppConfig.loginProcessing = false;
        if (com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils.isLoggedIn()) {
            //广播，通知个人中心等页面显示内容
            BroadcastHelper.getInstance().sendBroadcast(context, "com.user.reselect"); //全部页面重新选择观众身份
            BroadcastHelper.getInstance().sendBroadcast(context, "com.user.info.update");

        }
        AppConfigManager.loginLiveUser(context);
    }

    /**
     * 获取临时用户信息
     */
    private static UserInfoNew getTemporaryUserInfo() {
        return UserTemHelper.getInstance().getTemUserInfo();
    }


    /**
     * 是否走公共的流程
     *
     * @param context
     * @param pageId
     * @return true: 走公共流程 false：走各个situation自定义流程
     */
    public static boolean routeVisitorRegistration(Context context, String pageId) {
        UserInfoNew userInfo;
        // For "limitIdle" the stored logged-in user is used; every other page id reads the
        // temporary user produced by login.
        if (TextUtils.equals("limitIdle", pageId)) {
            userInfo = UserOptHelper.getInstance().getUserInfo();
        } else {
            userInfo = getTemporaryUserInfo();
        }
        // With no user there is nothing to route, and false tells the caller not to continue with
        // the common flow.
        if (userInfo == null) return false;
        //观众
        if (userInfo.getSubjectType() != null && userInfo.getSubjectType().equals("VISITOR")) {
            //参观者信息完善 --> 问卷填写 --> 展会注册 --> 购票界面 --> 注册结果界面 --> 首页
            //人脸识别
            SwitchData switchData = AppConfigManager.getSwitchData();
            Boolean verifyState = AppConfig.faceVerified;
            // A null switch data skips both the face check and the ticket check. Face verification
            // runs only when the switch enables it and AppConfig.faceVerified is false.
            if (switchData != null) {
                if (switchData.isFace() && !verifyState) {
                    //执行人脸识别流程
                    Intent intent = new Intent(context, FaceVerifyActivity.class);
                    // Each step that opens a screen returns false, so the caller stops and the
                    // opened screen takes over the flow.
                    intent.putExtra("pageId", pageId);
                    context.startActivity(intent);
                    return false;
                }
            }
            //参观者信息完善页
            if (!userInfo.getCompleteVisitorRegister()) {
                Intent intent = new Intent(context, VisitorInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pageId", pageId);
                intent.putExtra("visitorPreRegister", "visitorPreRegister");
                context.startActivity(intent);
                return false;
            }
            //问卷回答页
            boolean isCompleteQuestionnaire = userInfo.getCompleteQuestionnaire();
            // The questionnaire counts as done if either the given user or the temporary user says
            // so. A null flag on the temporary user counts as not done.
            UserInfoNew userInfoNew = getTemporaryUserInfo();
            boolean temIsCompleteQuestionnaire = false;
            if (userInfoNew != null && userInfoNew.getCompleteQuestionnaire() != null)
                temIsCompleteQuestionnaire = userInfoNew.getCompleteQuestionnaire();
            if (!isCompleteQuestionnaire && !temIsCompleteQuestionnaire) {
                //问卷还未填写则去填写问卷
                Intent intent = new Intent(context, MainActivity.class);
                // The web questionnaire opens unless registration is already complete and the
                // languages differ. When registration is null or false, the check short-circuits
                // and checkLanguageMismatch is never called. When registration is true and the
                // languages match, the check returns false, its negation is true, and the
                // questionnaire opens. When registration is true and the languages differ, only
                // the toast appears.
                if (userInfo.getCompleteExhibitionRegistration() == null || !userInfo.getCompleteExhibitionRegistration()
                        || !LanguageChecker.checkLanguageMismatch(context)) {
                    //进入首页，再重定向到question界面
                    WebTagActivity.Entry entry = new WebTagActivity.Entry();
                    // The exhibition id always comes from the temporary user, even on the
                    // "limitIdle" path where userInfo is the stored user.
                    entry.exhibitionId = UserTemHelper.getInstance().getTemUserInfo().getExhibitionId();
                    entry.token = SharePreferHelper.getToken();
                    entry.pageId = pageId;
                    entry.title = context.getString(R.string.login_visitor_registration);
                    WebTagActivity.start(context, entry, intent);
                }
                return false;
            }
            boolean isCompletePaid = userInfo.getCompletePaid();
            //购票并支付页
            if (switchData != null) {
                // When tickets are switched on and payment is not complete, the purchase page
                // opens, and the confirm dialog and polling handle the rest.
                if (switchData.isTicket() && !isCompletePaid) {
                    openTicketPurchase(userInfo.getExhibitionId(), userInfo.getVisitorId(), context, pageId);
                    return false;
                }
            }

            // All steps have passed, so registration is marked complete and "register later" is
            // cleared before the result screen opens.
            ExhibitUserInfoUtils.setCompleteExhibitionRegistration(true);
            ExhibitUserInfoUtils.setTempPreRegistrationLater(false);
            //注册结果显示页
            Intent intent = new Intent(context, RegistrationResultActivity.class);
            intent.putExtra("pageId", pageId);
            context.startActivity(intent);
        }
        // Non-visitor subjects skip every step above and return true.
        return true;
    }

    /**
     * Resets the counter and schedules checks with a delay of 0 and a period of 3000 ms. On the
     * third run pollCount reaches 3 and the timer is cancelled, but that run still makes its own
     * check, so three requests go out.
     */
    private static void startPaymentPolling(Context context, String pageId) {
        pollCount = 0;
        TaskTimer timer = new TaskTimer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                pollCount++;
                if (pollCount >= 3) {
                    timer.cancel();
                }
                checkPaymentState(context, pageId);
            }
        }, 0, 3000);
    }

    static void hideProgress(Context context) {
        dismissProgressDialog(context);
    }

    /**
     * A paid (true) answer hides the loading dialog, marks registration complete and opens the
     * result screen. Unpaid answers and failures are ignored until pollCount is at least 3. At
     * that point the user is told, the user is marked as registering later, and the flow continues
     * through loadThemeAndNavigate.
     */
    public static void checkPaymentState(Context context, String pageId) {
        CheckPaymentStateRequest checkPaymentStateRequest = new CheckPaymentStateRequest();
        new BaseNewRequest<>(checkPaymentStateRequest).post(new EFDataCallback<Boolean>(Boolean.class) {

            @Override
            public void onDataSuccess(Boolean data) {
                if (data) {
                    hideProgress(context);
                    ExhibitUserInfoUtils.setCompleteExhibitionRegistration(true);
                    ExhibitUserInfoUtils.setTempPreRegistrationLater(false);
                    //注册结果显示页
                    Intent intent = new Intent(context, RegistrationResultActivity.class);
                    intent.putExtra("pageId", pageId);
                    context.startActivity(intent);
                } else {
                    // Earlier unpaid answers do nothing and leave the next scheduled poll to
                    // retry.
                    if (pollCount >= 3) {
                        Toast.makeText(context, "获取支付状态失败！", Toast.LENGTH_SHORT).show();
                        hideProgress(context);
                        ExhibitUserInfoUtils.setCompleteExhibitionRegistration(false);
                        ExhibitUserInfoUtils.setTempPreRegistrationLater(true);
                        loadThemeAndNavigate(context,pageId);

                    }
                }
            }

            @Override
            public void onFailed(String errStr) {
                // Request errors are handled like an unpaid answer, and only the final attempt
                // shows errStr.
                if (pollCount >= 3) {
                    Toast.makeText(context, errStr, Toast.LENGTH_SHORT).show();
                    hideProgress(context);
                    ExhibitUserInfoUtils.setCompleteExhibitionRegistration(false);
                    ExhibitUserInfoUtils.setTempPreRegistrationLater(true);
                    loadThemeAndNavigate(context,pageId);
                }
            }

        });

    }

    public static void loadThemeAndNavigate(Context context, String pageId) {
        //限制性闲时，无需从服务器获取展会配置。
        if (TextUtils.equals(pageId, "limitIdle")) {
            // On "limitIdle" the stored user takes the temporary user's pre-registration,
            // registration and card-number fields. If the login-state flag is unset, the temporary
            // user is saved instead. The login activities are then finished without a theme
            // request or a MainActivity launch.
            UserInfoNew newUserInfo = UserOptHelper.getInstance().getUserInfo();
            UserInfoNew temUserInfo = UserTemHelper.getInstance().getTemUserInfo();
            newUserInfo.setPreRegistrationLater(temUserInfo.getPreRegistrationLater());
            newUserInfo.setCompleteExhibitionRegistration(temUserInfo.getCompleteExhibitionRegistration());
            newUserInfo.setCardNumber(temUserInfo.getCardNumber());
            UserOptHelper.getInstance().updateUserInfo(!SharePreferHelper.getLoginState() ? temUserInfo : newUserInfo);
            ActivityStackUtils.finishLoginFlow();
            return;
        }

        //获取展会配置
        UserInfoNew temUserInfo = UserTemHelper.getInstance().getTemUserInfo();
        // Read here because commitTemporaryUser clears the temporary user. A null user or an empty
        // id sends an empty exhibitionId.
        String exhibitionId = temUserInfo != null && !TextUtils.isEmpty(temUserInfo.getExhibitionId()) ? temUserInfo.getExhibitionId() : "";

        // The temporary user is committed and the token saved before the theme request, so this
        // happens whatever the request's outcome.
        commitTemporaryUser();
        // Nothing waits for this call; its callbacks ignore the result, so navigation does not
        // depend on it.
        clearToken();

        ExhIdRequest request = new ThemeRequest();
        request.exhibitionId = exhibitionId;
        // Every outcome (failure message, transport failure or success) ends in navigateToMain, so
        // a missing theme never blocks entry to the app.
        new BaseNewRequest<>(request).post(new EFCallback<BaseResponse<ThemeConfigData>>(ThemeConfigData.class) {

            @Override
            public void onFailed(String msgStr) {
                navigateToMain(context, pageId);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                navigateToMain(context, pageId);
            }

            @Override
            public void onSuccess(BaseResponse<ThemeConfigData> data) {
                if (data.getData() != null) {
                    // The theme config is stored as JSON, and its navigation, header and button
                    // gradients are applied. A null data payload leaves the current theme in
                    // place.
                    SharePreferHelper.putThemeConfigData(JsonUtils.toJson(data.getData()));
                    ThemeUtils.setNavigationColor(data.getData().getNavigation().getColorStart(), data.getData().getNavigation().getColorEnd());
                    ThemeUtils.setHeaderColor(data.getData().getHeader().getColorStart(), data.getData().getHeader().getColorEnd());
                    ThemeUtils.setButtonColor(data.getData().getButton().getColorStart(), data.getData().getButton().getColorEnd());
                }
                navigateToMain(context, pageId);
            }
        });
    }

    /**
     * 登录成功后
     *
     * @param response 登录返回后的接口数据
     * @param context
     * @param pageId
     */
    public static void routeAfterLogin(LoginResponse response, Context context, String pageId) {
        //临时用户信息（登录返回的用户信息）
        UserInfoNew userInfo = getTemporaryUserInfo();
        // Without a temporary user, no screen opens.
        if (userInfo == null) return;

        //更新用户密码
        if (userInfo.getRequiredSetPassword()) {
            // Required steps are checked in a fixed order: password, exhibition, subject,
            // exhibitor binding. The first required one opens its screen and returns, so later
            // checks wait for a later call.
            Intent intent = new Intent(context, ModifyPwdActivity.class);
            intent.putExtra("pageId", pageId);
            context.startActivity(intent);
            return;
        }
        //选择展会
        if (userInfo.getRequiredSelectExhibition()) {
            Intent intent = new Intent(context, SelectExhibitionActivity.class);
            intent.putExtra("pageId", pageId);
            context.startActivity(intent);
            return;
        }

        //选择身份
        if (userInfo.getRequiredSelectSubject()) {
            Intent intent = new Intent(context, SelectCharacterActivity.class);
            intent.putExtra("pageId", pageId);
            context.startActivity(intent);
            return;
        }

        //绑定参展商
        if (userInfo.getRequiredBindExhibitor()) {
            Intent intent = new Intent(context, BindExhibitorActivity.class);
            intent.putExtra("pageId", pageId);
            context.startActivity(intent);
            return;
        }

        //userInfo信息是否需要完善
        final boolean isRequiredCompleteUserInfo = userInfo.getRequiredCompleteUserInfo();

        //是否完善观众信息
        final boolean completeVisitor = userInfo.getCompleteVisitor();


        // Visitors need fresh switch data, so the cached app config is cleared and fetched again,
        // and routing happens in onAccept. onReject is empty, so on rejection no screen opens.
        if (userInfo.getSubjectType().equals("VISITOR")) {

            AppConfigManager.clearAppConfigResponse();
            AppConfigManager.fetchAppConfigWithCallback(new ActivityResultListener() {
                @Override
                public void onAccept() {
                    final SwitchData switchData = AppConfigManager.getSwitchData();

                    // An incomplete visitor profile leads to card login if the business-card
                    // switch is on, otherwise to the visitor info screen. If registration is
                    // already complete and the languages differ, only the toast appears.
                    if (!completeVisitor) {

                        if (switchData.isBusinessCard()) {
                            Intent intent = new Intent(context, CardLoginActivity.class);
                            intent.putExtra("pageId", pageId);
                            context.startActivity(intent);
                        } else {
                            if (userInfo.getCompleteExhibitionRegistration() != null && userInfo.getCompleteExhibitionRegistration()) {
                                if (LanguageChecker.checkLanguageMismatch(context)) return;
                            }
                            StatisticsHelper.byNoCardClick(context);
                            Intent intent = new Intent(context, VisitorInfoActivity.class);
                            intent.putExtra("pageId", pageId);
                            context.startActivity(intent);
                        }
                    } else {
                        //参会
                        if (!userInfo.getCompleteExhibitionRegistration()) {

                            // An unregistered visitor with visitor delay enabled has registration
                            // postponed and enters the app. Otherwise the registration steps run.
                            if (switchData != null && switchData.isVisitorDelay()) {
                                //跳过参会
                                ExhibitUserInfoUtils.setTempPreRegistrationLater(true);
                                loadThemeAndNavigate(context, pageId);
                                return;

                            }
                            routeVisitorRegistration(context, pageId);
                        } else {
                            // An already-registered visitor has both flags set consistently before
                            // entering the app.
                            ExhibitUserInfoUtils.setCompleteExhibitionRegistration(true);
                            ExhibitUserInfoUtils.setTempPreRegistrationLater(false);
                            loadThemeAndNavigate(context,pageId);

                        }

                    }
                }

                @Override
                public void onReject() {

                }
            });

        } else {
            //完善用户信息
            if (isRequiredCompleteUserInfo) {
                // A non-visitor who needs to complete the profile skips that screen on a language
                // mismatch and enters the app directly.
                if (SharePreferHelper.getUserLoginLangugae() != LanguageUtils.getLanguageType(context)) {
                    loadThemeAndNavigate(context,pageId);
                    return;
                }
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.putExtra("pageId", pageId);
                context.startActivity(intent);
                return;
            }
            //打开首页
            loadThemeAndNavigate(context,pageId);
        }
    }


    /**
     * Dismissal is skipped when the context is a finishing Activity. Dismissing a dialog whose
     * window is detached can throw IllegalArgumentException, which is caught here. The reference
     * is set to null only when the dialog was showing.
     */
    private static void dismissProgressDialog(Context context) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请服务器清掉之前的账号登录状态（做挤号处理）
     */
    public static void clearToken() {
        // The callbacks are empty or defer to the base class, so the outcome never affects
        // navigation.
        new BaseNewRequest<>(new ClearTokenRequest()).post(new EFDataCallback<String>(String.class) {
            @Override
            public void onDataSuccess(String data) {
            }

            @Override
            public void onFailed(String msgStr) {
            }

            @Override
            public void onDevFailed(String msgStr) {
                super.onDevFailed(msgStr);
            }
        });
    }

    /**
     * 是否完成登录：完成登录=可以跳过登录直接进app
     */
    public static boolean isLoginComplete(LoginResponse response) {

        // Works on the raw login response, not the temporary user. Any pending exhibition, subject
        // or exhibitor step means the login is incomplete. Visitors also need the questionnaire
        // and visitor info done, and non-visitors must not need profile completion. A missing
        // registration block or missing visitor state counts as complete. For example, a VISITOR
        // with completeQuestionnaire true and completeVisitor false returns false.
        if (response == null) return false;

        if (response.isRequiredSelectExhibition()) return false;

        if (response.isRequiredSelectSubject()) return false;

        if (response.isRequireBindExhibitor()) return false;

        ExhibitionUserRegisterData data = response.getExhibitionUserRegister();

        if (data != null) {
            if (TextUtils.equals("VISITOR", data.getSubjectType())) {
                ExhibitionUserCompleteStateData completeData = data.getExhibitionUserCompleteState();
                if (completeData != null) {
                    if (!completeData.isCompleteQuestionnaire()) return false;
                    if (!completeData.isCompleteVisitor()) return false;
                }
            } else {
                if (response.isRequiredCompleteUserInfo()) return false;
            }
        }

        return true;
    }


    /**
     * Promotes the temporary user to the stored user and then clears it. The token from
     * AppConfig.token and the login state are saved even when no temporary user exists.
     */
    public static void commitTemporaryUser() {
        if (UserTemHelper.getInstance().getTemUserInfo() != null) {
            UserOptHelper.getInstance().updateUserInfo(UserTemHelper.getInstance().getTemUserInfo());
            UserTemHelper.getInstance().clearTemUserInfo();
        }
        SharePreferHelper.putToken(AppConfig.token);//将token提取出来
        SharePreferHelper.setLoginState();
    }

    /**
     * 打开购票
     *
     * @param context
     */
    private static void openTicketPurchase(String exhibitionId, String visitorId, Context context, String pageId) {
        // Builds the buy-ticket page URL from exhibitionId, visitorId and the saved token, then
        // opens it with an ACTION_VIEW intent. A failure to start the viewer is only printed, and
        // the confirm dialog appears either way.
        Map<String, String> params = new HashMap<>();
        params.put("exhibitionId", exhibitionId);
        params.put("visitorId", visitorId);
        params.put("token", SharePreferHelper.getToken());
        String url = UrlUtils.buildUrl(API.PAGE_TAG_BUY_TICKET, params);
        LogUtils.log("url: " + url);
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String msg = "是否完成购票支付？";
        showPaymentConfirmDialog(msg, context, pageId);
    }

    private static void showPaymentConfirmDialog(String msg, Context context, String pageId) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_message, null);
        TextView tvDialogContent = contentView.findViewById(R.id.tv_dialog_content);
        tvDialogContent.setText(msg);

        // One listener marks registration as postponed and enters the app. The other shows the
        // loading dialog and starts payment polling.
        DialogHelper.showViewDialog(context, contentView, "温馨提示", context.getString(R.string.Paid), "未支付", (dialog, which) -> {
            dialog.dismiss();
            ExhibitUserInfoUtils.setCompleteExhibitionRegistration(false);
            ExhibitUserInfoUtils.setTempPreRegistrationLater(true);
            loadThemeAndNavigate(context,pageId);
        }, (dialog, which) -> {
            showLoadingDialog("获取支付状态中...", context);
            startPaymentPolling(context, pageId);
            dialog.dismiss();
        });
    }

    private static void showLoadingDialog(String msg, Context context) {
        // An existing dialog is reused, so it keeps the Context it was first built with. It is
        // shown only when the context is an Activity that is not finishing; otherwise only its
        // message is updated.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(msg);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
            }
        }
    }
}
