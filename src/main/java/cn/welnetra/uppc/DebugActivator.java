/*
 * Switches TALocationManager's debug coordinate conversion on or off, and can only be built with a
 * non-null DebugActivity; otherwise TAUppcException is thrown.
 */
package cn.welnetra.uppc;

import cn.welnetra.uppc.debugs.DebugActivity;

// 启动 Debug 用途，部分模块需要在 Debug 模块中才能调用
public class DebugActivator {
    public DebugActivator(DebugActivity activity) {
        if (activity == null) {
            throw new TAUppcException("not allowed");
        }
    }

    public void active(TALocationManager manager, boolean active) {
        manager.enableOrDisableUppcXcorrInfo(active);
    }
}
