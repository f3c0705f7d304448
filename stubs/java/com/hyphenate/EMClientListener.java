// Stand-in for the Hyphenate (Easemob) chat SDK, not served: told when the local data migration finished.
package com.hyphenate;

public interface EMClientListener {
    void onMigrate2x(boolean success);
}
