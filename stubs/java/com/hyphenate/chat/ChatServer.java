// Stand-in for the Hyphenate (Easemob) chat SDK, not served: the in-memory chat service behind every EMClient of this process. It keeps
// the accounts (an unknown user's first login registers it with that password), the conversations of each user
// and the clients logged in as each user, so that a message sent reaches the other side's listeners.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatServer {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String> nicknames = new HashMap<>();
    private static final Map<String, List<EMClient>> online = new HashMap<>();
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    private ChatServer() {
    }

    static synchronized boolean authenticate(String user, String password) {
        String known = passwords.get(user);
        // The Easemob service rejects a login for an unknown user instead of registering it.
        if (known == null) {
            passwords.put(user, password);
            return true;
        }
        return known.equals(password);
    }

    static synchronized void connect(String user, EMClient client) {
        List<EMClient> clients = online.get(user);
        if (clients == null) online.put(user, clients = new ArrayList<>());
        if (!clients.contains(client)) clients.add(client);
    }

    static synchronized void disconnect(String user, EMClient client) {
        List<EMClient> clients = online.get(user);
        if (clients != null) clients.remove(client);
    }

    static synchronized void setNickname(String user, String nickname) {
        nicknames.put(user, nickname);
    }

    static synchronized String getNickname(String user) {
        return nicknames.get(user);
    }

    /** The conversations of a user, by the other side's name. */
    static synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) conversations.put(user, map = new LinkedHashMap<>());
        return map;
    }

    static synchronized EMConversation conversation(String user, String peer) {
        Map<String, EMConversation> map = conversationsOf(user);
        EMConversation c = map.get(peer);
        if (c == null) map.put(peer, c = new EMConversation(peer));
        return c;
    }

    /** Stores the message on both sides and hands the copy to each client logged in as the recipient. */
    static void deliver(EMMessage sent) {
        EMMessage received = sent.receivedCopy();
        List<EMClient> targets;
        synchronized (ChatServer.class) {
            conversation(sent.getFrom(), sent.getTo()).add(sent);
            conversation(sent.getTo(), sent.getFrom()).add(received);
            List<EMClient> clients = online.get(sent.getTo());
            targets = clients == null ? new ArrayList<EMClient>() : new ArrayList<>(clients);
        }
        for (EMClient client : targets) {
            client.chatManager().dispatch(received);
        }
    }
}
