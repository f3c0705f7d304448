/*
 * Gates features on the signed-in user's registration state, using UserHelper to tell audience
 * members from exhibitors and acting only for the matching role. Each check returns true when the
 * user is blocked, after it has shown a toast or opened the screen needed to continue.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.exhibit.view.activity.RegistrationResultActivity;
import com.brivomex.imaster.jingdong.R;

/**
 * 检查用户当前审核状态
 */
public class UserCheckUtils {
    /**
     * 检查当前展商是否完成报名
     *
     * @param context 上下文对象，用于显示 Toast
     * @return 如果不是观众且展商未完成报名，返回 true；否则返回 false
     */
    public static boolean ensureExhibitorRegistered(Context context) {
        if(UserHelper.getInstance().isAudience()){
            return false;
        }
        // Exhibitor path: an incomplete registration shows a toast and returns true.
        final boolean completeExhibitorBooth = UserHelper.getInstance().getUserInfo().getCompleteExhibitorRegister();
        if(!completeExhibitorBooth){
            ToastUtils.showToast(context,context.getString(R.string.visitorWhereEnterToast));
        }
        return !completeExhibitorBooth;
    }

    /**
     * 处理观众的报名状态
     *
     * @param context 上下文对象
     * @return 如果已跳转观众报名界面或报名结果界面，返回 true；否则返回 false
     */
    public static boolean handleAudienceRegistration(Context context) {
        if (!UserHelper.getInstance().isAudience()) {
            return false;
        }
        final boolean preRegistrationLater = ExhibitUserInfoUtils.isPreRegistrationLater();
        // When registration is deferred, unpaid users have their temporary questionnaire flag and
        // face photo URL reset before being routed to visitor registration with limitIdle; this
        // branch always returns true.
        if (preRegistrationLater) {
            if (!ExhibitUserInfoUtils.getCurrentUserInfo().getCompletePaid()) {
                UserTemHelper.getInstance().getTemUserInfo().setCompleteQuestionnaire(false);
                UserTemHelper.getInstance().getTemUserInfo().setFacePhotoUrl("");
            }
            LoginNavigator.routeVisitorRegistration(context, "limitIdle");
            return preRegistrationLater;
        }
        // Otherwise the user is blocked only if no registration result is stored and neither the
        // user's audit state nor AppConfig.auditState is APPROVE.
        if(!SharePreferHelper.getRegistrationResult() &&
                !TextUtils.equals(ExhibitUserInfoUtils.getCurrentUserInfo().getAuditState(),"APPROVE") &&
                !TextUtils.equals(AppConfig.auditState,"APPROVE")) {
            Intent intent = new Intent(context, RegistrationResultActivity.class);
            intent.putExtra("pageId", "limitIdle");
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 观众未完成报名或展商未完成报名时受限（已做相应跳转/提示）
     */
    public static boolean isRestricted(Activity activity) {
        // Each check returns false for the other role, so only one of them acts; the audience
        // check runs first and short-circuits.
        return handleAudienceRegistration(activity) || ensureExhibitorRegistered(activity);
    }

    /**
     * 未登录时打开登录页
     *
     * @return 未登录返回 true
     */
    public static boolean needLogin(Context context) {
        // Reads the stored login flag; when it is false, the login screen is started and true
        // tells the caller to stop.
        if (SharePreferHelper.getLoginState()) {
            return false;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return true;
    }
}
