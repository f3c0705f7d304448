/*
 * Singleton helper for IM screens. It reports login state from EMClient and supplies an
 * EaseNotifier whose tone and vibration are skipped while ChatClient's notification switch is off.
 * It forwards profile access to ChatClient and keeps an activity list with the most recently
 * pushed first.
 */
package com.brivomex.imaster.moblib;

import android.app.Activity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 帮助类：登录状态、新消息提醒（受通知开关控制）、前台页面栈、用户资料
 */
public class MobHelper {

    private static MobHelper instance;

    private final List<Activity> activityList = new ArrayList<>();

    private final EaseNotifier notifier = new EaseNotifier() {
        @Override
        public synchronized void vibrateAndPlayTone(EMMessage message) {
            // The switch is read for each message, so turning it off applies from the next message
            // without replacing the notifier.
            if (ChatClient.getInstance().getNotificationManager().isEnabled()) {
                super.vibrateAndPlayTone(message);
            }
        }
    };

    private MobHelper() {
    }

    public static synchronized MobHelper getInstance() {
        if (instance == null) {
            instance = new MobHelper();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public UserProfileManager getUserProfileManager() {
        return ChatClient.getInstance().getUserProfileManager();
    }

    public void preloadUserProfiles(String[] usernames) {
        ChatClient.getInstance().loadUserInfo(usernames);
    }

    public void pushActivity(Activity activity) {
        // A repeated push leaves the activity where it is instead of moving it to the front.
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }
}
