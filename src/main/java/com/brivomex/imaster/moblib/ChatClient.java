/*
 * Process-wide singleton through which the app reaches the EMClient IM SDK. It forwards the IM
 * switch to AppConfigManager and logout to EMClient. It also owns one UserProfileManager, one
 * UserCache and one NotificationManager, created with the singleton and handed out by its getters.
 * addContacts and loadUserInfo both only fill the nickname cache, which takes each contact's
 * nickname from the messages of that user's conversation in the chat manager.
 */
package com.brivomex.imaster.moblib;

import android.content.Context;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用使用 IM（环信 EMClient）的入口：IM 开关、退出、用户资料、联系人资料缓存、消息通知开关
 */
public class ChatClient {

    private static ChatClient instance;

    private final UserProfileManager profileManager = new UserProfileManager();
    private final UserCache userCache = new UserCache();
    private final NotificationManager notificationManager = new NotificationManager();

    private ChatClient() {
    }

    /**
     * Being synchronized keeps two threads that call it first at the same moment from building two
     * instances, each with its own cache.
     */
    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    /**
     * 展会配置是否开启了 IM 单聊
     */
    public boolean isImEnabled() {
        return AppConfigManager.isImEnabled();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindToken, callback);
    }

    /**
     * Does the same as loadUserInfo: the shown code only reads nicknames into the cache.
     */
    public void addContacts(String[] usernames) {
        userCache.load(usernames);
    }

    public void loadUserInfo(String[] usernames) {
        userCache.load(usernames);
    }

    public UserProfileManager getUserProfileManager() {
        return profileManager;
    }

    public UserProfileManager getProfileManager() {
        return profileManager;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public UserCache getUserCache() {
        return userCache;
    }

    /**
     * 联系人的昵称：取自对方发来的消息里的 nickname 扩展字段
     */
    public static class UserCache {

        /**
         * Maps a username to its last known nickname. A value is null when no received message
         * carried a nickname, and such entries are read again on the next getNickname. The
         * LinkedHashMap keeps usernames in the order they were first loaded.
         */
        private final Map<String, String> nicknames = new LinkedHashMap<>();

        public synchronized void load(String[] usernames) {
            if (usernames == null) {
                return;
            }
            for (String username : usernames) {
                if (!TextUtils.isEmpty(username)) {
                    // Overwrites any cached value, so reloading a user picks up a newer nickname
                    // or resets it to null.
                    nicknames.put(username, readNickname(username));
                }
            }
        }

        public synchronized void refresh() {
            // Copies the keys into an array before load writes back into the same map. Calling the
            // synchronized load from here works because the monitor is reentrant.
            load(nicknames.keySet().toArray(new String[0]));
        }

        public synchronized String getNickname(String username) {
            // A missing or null entry triggers a fresh read, so a user with no nickname yet is
            // looked up again on every call.
            if (!nicknames.containsKey(username) || nicknames.get(username) == null) {
                nicknames.put(username, readNickname(username));
            }
            return nicknames.get(username);
        }

        private static String readNickname(String username) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
            String nickname = null;
            if (conversation != null) {
                // Walks the messages in the order getAllMessages returns them. Each received
                // message's attribute replaces the value found so far, using that value as the
                // default, so received messages carrying "A", then nothing, then "B" give "B".
                // Sent messages are skipped because they carry this user's own nickname.
                for (EMMessage message : conversation.getAllMessages()) {
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        nickname = message.getStringAttribute(UserProfileManager.ATTR_NICKNAME, nickname);
                    }
                }
            }
            return nickname;
        }
    }

    /**
     * 新消息通知开关（默认开）
     */
    public static class NotificationManager {

        private static final String PREFS = "moblib_notification";

        private static android.content.SharedPreferences prefs() {
            return BaseApp.getAppInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        public void setEnabled(boolean enabled) {
            // Stored under the key enabled in a private preferences file. apply writes to disk in
            // the background, but isEnabled sees the new value at once.
            prefs().edit().putBoolean("enabled", enabled).apply();
        }

        public boolean isEnabled() {
            // Stays true until setEnabled has stored a value.
            return prefs().getBoolean("enabled", true);
        }
    }
}
