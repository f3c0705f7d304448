// Stand-in for the Hyphenate (Easemob) chat SDK, not served: one device's connection to the chat service (getInstance() is this app's;
// each other instance stands for another device). Accounts, conversations and delivery are in ChatServer.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMPushManager pushManager = new EMPushManager(this);
    private final List<EMClientListener> clientListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) instance = new EMClient();
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            if (callback != null) callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
            return;
        }
        // Checked and answered at once on the caller's thread; the SDK's login runs in the
        // background and calls back later.
        if (!ChatServer.authenticate(username, password)) {
            if (callback != null) callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid password");
            return;
        }
        if (currentUser != null) ChatServer.disconnect(currentUser, this);
        currentUser = username;
        ChatServer.connect(username, this);
        if (callback != null) callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        // The unbindToken argument is ignored here; the SDK uses it to unbind the device's push
        // token on logout.
        String user = currentUser;
        if (user != null) ChatServer.disconnect(user, this);
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addClientListener(EMClientListener listener) {
        if (listener != null && !clientListeners.contains(listener)) clientListeners.add(listener);
    }

    public void removeClientListener(EMClientListener listener) {
        clientListeners.remove(listener);
    }
}
