/*
 * Statistics event report that implements IGetHttpApi directly instead of extending ExhIdRequest.
 * Callers get a blank instance from createRequest, then set type, site, event, time, appKey,
 * userId and an optional PropBean through setters. The EVENT, SOURCE and TYPE constants supply
 * codes for those fields. getParams returns null, so every value travels in the exposed fields and
 * none in a parameter map.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * 统计事件数据上报请求
 * <p>
 * type：数据类型，参考大类分类字段
 * site：事件代码，参考小类分类字段
 * time：发生时间，例如：20180122024400053（精确到毫秒）
 * event：事件名称
 * appKey：应用编号
 * userId ：用户ID
 * prop：事件发生时已知的属性(事件标签)
 */
public class StasticsRequest implements IGetHttpApi {

    /**
     * Event codes, kept as strings so their leading zeros survive serialization.
     */
    public static final String EVENT_INVITE = "001011000";
    public static final String EVENT_DETAIL = "001011001";
    public static final String EVENT_IM = "001011002";
    public static final String EVENT_COLLECTION = "001011003";
    public static final String EVENT_VIRTUAL_CALL = "001011004";
    /* 分类代码 */
    public static final String SOURCE_HOME = "101011001";
    public static final String SOURCE_RECOMMEND = "101011002";
    /**
     * 000000001 代表普通用户
     */
    public static final String TYPE_AUDIENCE = "000000001";
    /**
     * Codes for the type field, also strings so the leading zeros are kept.
     */
    public static final String TYPE_EXHIBITOR = "000000002";

    /**
     * Returns an instance whose fields are all null; callers fill them through the setters.
     */
    public static StasticsRequest createRequest() {
        StasticsRequest request = new StasticsRequest();
        return request;
    }

    @Override
    public String getCmd() {
        return API.STATISTICS_URL;
    }

    /**
     * Always returns null, so any caller that reads this map must handle null.
     */
    @Override
    public Map<String, String> getParams() {
        return null;
    }

    /**
     * 数据类型
     */
    @Expose
    private String type;

    /**
     * 请求时间
     */
    @Expose
    private String time;

    /**
     * 应用编号
     */
    @Expose
    private String appKey;

    @Expose
    private String userId;

    /**
     * 分类代码
     */
    @Expose
    private String site;

    /**
     * 事件名称
     */
    @Expose
    private String event;

    /**
     * 事件发生时已知的属性
     */
    @Expose
    private PropBean prop;


    public String getAppKey() {
        return appKey;
    }

    public String getEvent() {
        return event;
    }

    public PropBean getProp() {
        return prop;
    }

    public String getSite() {
        return site;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setProp(PropBean prop) {
        this.prop = prop;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Extra event properties sent under the key prop. Its source, type and userId are set
     * separately from the outer fields of the same names.
     */
    public static class PropBean {
        @Expose
        private String source;
        @Expose
        private String type;
        @Expose
        private String userId;

        public String getSource() {
            return source;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
