// Stand-in for the Hyphenate (Easemob) chat SDK, not served: its easeui kit, here only the entry point to the new-message notifier.
package com.hyphenate.easeui;

import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static EaseUI instance;
    private final EaseNotifier notifier = new EaseNotifier();

    public static synchronized EaseUI getInstance() {
        if (instance == null) instance = new EaseUI();
        return instance;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
