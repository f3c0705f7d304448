// Stand-in for the Hyphenate (Easemob) chat SDK, not served: the contact list's listener.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

public class EMContactManager {
    private EMContactListener contactListener;

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        // Kept only; this stub never passes it a contact change, as the SDK does.
        this.contactListener = listener;
    }
}
