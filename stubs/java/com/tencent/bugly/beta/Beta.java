// Stand-in for Tencent Bugly's upgrade/hot-fix SDK (com.tencent.bugly:crashreport_upgrade): the served AAR's classes
// fail the JVM's bytecode verifier (no stack map frames), so they cannot load under Robolectric. The app calls only
// installTinker(), which loads the hot-fix patches Bugly delivered; there is no patch service here, so there is
// nothing to load.
package com.tencent.bugly.beta;

public class Beta {

    public static void installTinker() {
    }
}
