package com.brivomex.imaster.exhibit.utils.location;

import cn.welnetra.uppc.TALocationManager;

public class LocationHelper {
    /**
     * destroy location client
     */
    public static void destroyLocation() {
        try {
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
