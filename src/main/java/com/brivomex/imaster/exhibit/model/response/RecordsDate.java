/*
 * Serializable entry placed in Records.list, holding an int id, its own dateStr, a name, a
 * description, an image URL and a long start date with plain accessors.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 往期直播
 */
public class RecordsDate implements Serializable {

    private int id;
    /**
     * Repeats the date string also held by the enclosing Records group; nothing here keeps the two
     * in step.
     */
    private String dateStr;
    private String liveName;
    private String liveDesc;
    private String liveImgUrl;
    /**
     * Long value with no unit or time zone attached in this class; callers formatting it must
     * agree with the source.
     */
    private long liveStartDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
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

    public long getLiveStartDate() {
        return liveStartDate;
    }

    public void setLiveStartDate(long liveStartDate) {
        this.liveStartDate = liveStartDate;
    }
}
