/*
 * Serializable record with an int id, a string activity id, name, description, two image URLs, a
 * long start date and an int wantLive, all exposed through plain getters and setters.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 直播
 */
public class RecordsBean implements Serializable {

    private int id;
    private String activityId;
    private String liveName;
    private String liveDesc;
    private String liveImgUrl;
    private String shareImgUrl;
    /**
     * Held as a long rather than a date object; this class fixes no unit or time zone, so any
     * conversion must match what the source supplies.
     */
    private long liveStartDate;
    /**
     * An int, not a boolean, so values other than 0 and 1 can be stored and pass through the
     * accessors unchanged.
     */
    private int wantLive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public String getLiveImgUrl() {
        return liveImgUrl;
    }

    public void setLiveImgUrl(String liveImgUrl) {
        this.liveImgUrl = liveImgUrl;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public long getLiveStartDate() {
        return liveStartDate;
    }

    public void setLiveStartDate(long liveStartDate) {
        this.liveStartDate = liveStartDate;
    }

    public int getWantLive() {
        return wantLive;
    }

    public void setWantLive(int wantLive) {
        this.wantLive = wantLive;
    }
}
