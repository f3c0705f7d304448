// Stand-in for the Hyphenate (Easemob) chat SDK, not served: groups; this app keeps none, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /**
     * Empty here; the SDK loads the groups saved on the device into memory.
     */
    public void loadAllGroups() {
    }
}
