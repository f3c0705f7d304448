/*
 * Describes one entry with an id, exhibition id, icon URL, category, title, sort number, URL type,
 * URL and local resource id, as a Serializable value filled either by the nine-argument
 * constructor or field by field through setters.
 */
package com.brivomex.imaster.exhibit.entity;

import java.io.Serializable;

public class MainIndexFunc implements Serializable{

    /**
     * id : 主键
     * exhID : 展会ID
     * iconUrl : 图标URL
     * inClass : 所属类别
     * title : 标题(中文名称)
     * sequence : 排序号
     * urlType : URL类型
     * url : URL
     * resId   图片资源
     */

    public static final String ALL_FUN_SHOW_ACTIVITY = "FunShowActivity";

    /**
     * Fixed so that serialized instances stay readable after the class changes, as long as this
     * value is kept.
     */
    private static final long serialVersionUID = 141315161718191143L;

    private String id;
    private String exhID;
    private String iconUrl;
    private String inClass;
    private String title;
    /**
     * An Integer rather than int, so it can be null when no sort number is given; unboxing a null
     * here throws NullPointerException.
     */
    private Integer sequence;
    private String urlType;
    private String url;
    /**
     * A primitive int, so it is 0 when never set, unlike the nullable sequence.
     */
    private int resId;

    /**
     * Stores all nine values as given, with no checks or defaults.
     */
    public MainIndexFunc(String id, String exhID, String iconUrl, String inClass, String title,
                         Integer sequence, String urlType, String url, int resId) {
        this.id = id;
        this.exhID = exhID;
        this.iconUrl = iconUrl;
        this.inClass = inClass;
        this.title = title;
        this.sequence = sequence;
        this.urlType = urlType;
        this.url = url;
        this.resId = resId;
    }

    /**
     * Leaves every reference field null and resId 0 until the setters run.
     */
    public MainIndexFunc() {
    }

    public String getExhID() {
        return exhID;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getInClass() {
        return inClass;
    }

    public int getResId() {
        return resId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setExhID(String exhID) {
        this.exhID = exhID;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInClass(String inClass) {
        this.inClass = inClass;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }
}
