// Stand-in for the Hyphenate (Easemob) chat SDK, not served: the nickname shown in the logged-in user's push notices.
package com.hyphenate.chat;

public class EMPushManager {
    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** @return false when no user is logged in */
    public boolean updatePushNickname(String nickname) {
        String user = client.getCurrentUser();
        if (user == null || nickname == null) return false;
        ChatServer.setNickname(user, nickname);
        return true;
    }
}
