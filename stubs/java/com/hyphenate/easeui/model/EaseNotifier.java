// Stand-in for the Hyphenate (Easemob) chat SDK, not served: easeui's new-message notifier: counts the messages it was told of
// since the last reset().
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {
    private int notifyCount;
    private final Set<String> fromUsers = new HashSet<>();

    public synchronized void vibrateAndPlayTone(EMMessage message) {
        notifyCount++;
        if (message != null && message.getFrom() != null) fromUsers.add(message.getFrom());
    }

    public synchronized void reset() {
        notifyCount = 0;
        fromUsers.clear();
    }

    public synchronized int getNotifyCount() {
        return notifyCount;
    }
}
