// Stand-in for the Hyphenate (Easemob) chat SDK, not served: sends messages and keeps the logged-in user's conversations.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends as the logged-in user; the message's status callback hears the outcome. */
    public void sendMessage(EMMessage message) {
        // The status and callback are settled before this returns, on the caller's thread; the SDK
        // sends in the background and calls back later from another thread.
        String user = client.getCurrentUser();
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (message.callback != null) message.callback.onError(com.hyphenate.EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        message.setFrom(user);
        message.setStatus(EMMessage.Status.SUCCESS);
        ChatServer.deliver(message);
        if (message.callback != null) message.callback.onSuccess();
    }

    /** The conversations are held by the service in memory: nothing to read from disk. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? Collections.<String, EMConversation>emptyMap() : ChatServer.conversationsOf(user);
    }

    public EMConversation getConversation(String username) {
        return getAllConversations().get(username);
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation c : getAllConversations().values()) count += c.getUnreadMsgCount();
        return count;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation c : getAllConversations().values()) c.markAllMessagesAsRead();
    }

    void dispatch(EMMessage message) {
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener l : listeners) {
            if (message.getType() == EMMessage.Type.CMD) l.onCmdMessageReceived(messages);
            else l.onMessageReceived(messages);
        }
    }
}
