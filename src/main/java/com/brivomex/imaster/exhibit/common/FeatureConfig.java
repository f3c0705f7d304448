/*
 * Reports whether instant messaging is switched on, by delegating to AppConfigManager.
 */
package com.brivomex.imaster.exhibit.common;

import com.brivomex.imaster.exhibit.email.AppConfigManager;

/**
 * 应用配置中的功能开关
 */
public class FeatureConfig {

    public static boolean isImEnabled() {
        return AppConfigManager.isImEnabled();
    }
}
