/*
 * Static wrapper around the TALocationManager SDK, initialized with a fixed app key and map id,
 * then started, destroyed or uninitialized through the same class. Every call sits in a try/catch
 * that only prints the stack trace, so SDK failures never reach the caller.
 */
package com.brivomex.imaster.exhibit.utils.location;

import android.content.Context;

import cn.welnetra.uppc.TALocationManager;

public class LocationHelper {
    /**
     * 定位 SDK 的 appKey 与场馆地图 id（星座坐标按此地图加载，服务地址见 assets/uppc.ini）
     */
    private static final String UPPC_APP_KEY = "imaster";
    private static final String UPPC_MAP_ID = "001";

    /**
     * init location client: loads the venue's constellation coordinates
     */
    public static void initLocation(Context context) {
        try {
            TALocationManager.init(context.getApplicationContext(), UPPC_APP_KEY, UPPC_MAP_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * destroy location client
     */
    public static void destroyLocation() {
        try {
            // destroy acts on the SDK instance, while uninitLocation calls the separate static
            // unInit.
            TALocationManager.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uninitLocation() {
        try {
            TALocationManager.unInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startLocation() {
        try {
            TALocationManager.getInstance().start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
