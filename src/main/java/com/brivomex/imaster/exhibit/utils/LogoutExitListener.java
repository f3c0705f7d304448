/*
 * Handles the exit action from ExitDialog by clearing the signed-in session and sending the user
 * to a screen chosen by the activity that asked. logout clears the cached app configuration, the
 * push alias and notifications, the chat session, user data and the stored login state. onExit
 * decides whether to call it and where to go next.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.Intent;

import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectExhibitionActivity;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.jpush.JPushHelper;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.company.activity.ReceptionistListActivity;
import com.brivomex.imaster.exhibit.widget.dialog.ExitDialog;
import com.brivomex.imaster.moblib.ChatClient;
import com.hyphenate.EMCallBack;

/**
 * 退出登录
 */
public class LogoutExitListener implements ExitDialog.OnExitListener {

    public void logout(Activity activity) {

        if (activity == null) {
            return;
        }
        // The config cleanup is wrapped so that a failure there is only printed and the rest of
        // the logout still runs.
        try {
            AppConfigManager.clearAppConfigResponse();
            LocalHelper.removeAppConfigNewCache();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppConfig.loggedIn = false;
        // 删除极光服务alias
        JPushHelper.deleteAlias(activity);
        JPushHelper.clearNotifications(activity);

        //退出环信
        ChatClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
                // If the first logout call fails, a second call is made with false and no
                // callback, and its result is not checked.
                ChatClient.getInstance().logout(false, null);
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });

        //信息清理
        UserHelper.getInstance().release();

        SharePreferHelper.loginOut();
        LocalHelper.loginOut();
    }

    @Override
    public void onExit(Activity activity) {
        if (activity instanceof MainActivity) {
            logout(activity);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        } else if (activity instanceof ReceptionistListActivity) {
            activity.startActivity(new Intent(activity, SelectExhibitionActivity.class).putExtra("pageId","loginIdle"));
            activity.finish();
        } else {
            // The current activity is not finished here; MainActivity is opened with loginOut set
            // to true.
            logout(activity);
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("loginOut", true);
            activity.startActivity(intent);
        }
    }
}
