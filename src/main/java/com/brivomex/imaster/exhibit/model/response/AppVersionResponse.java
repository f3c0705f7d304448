/*
 * Read-only holder of version data with no setters or constructor, so its five fields stay at
 * their defaults (0, null, false) unless filled by reflection, such as JSON deserialization;
 * unlike most neighbouring types it does not implement Serializable.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * 最新版本信息（versionInfo/getAppVersion）
 */
public class AppVersionResponse {

    /**
     * 最新版本号，与 versionCode 比较
     */
    private int versionCode;
    private String versionName;
    /**
     * 安装包下载地址
     */
    private String downloadUrl;
    /**
     * 更新说明
     */
    private String updateContent;
    /**
     * 是否强制更新
     */
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
