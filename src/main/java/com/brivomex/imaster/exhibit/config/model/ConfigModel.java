/*
 * Serializable app configuration holding the theme colour, date range, service phone, feature
 * switches, home banners and message settings.
 */
package com.brivomex.imaster.exhibit.config.model;

import java.io.Serializable;

/**
 * app 配置：主题色、展期、客服电话、功能开关
 */
public class ConfigModel implements Serializable {

    public String themeColor;
    public String startDate;
    public String endDate;
    public String serviceMobile;
    public Boolean faceRecognition;
    /**
     * Starts as true on a new instance until something sets it.
     */
    public boolean invitatManage = true;
    public HomeBannerData banners;
    public Message message;

    /**
     * 消息模块配置
     */
    public static class Message implements Serializable {
        public boolean isIM;
    }
}
