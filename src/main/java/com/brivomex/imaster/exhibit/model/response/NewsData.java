/*
 * Holds one news list item and lets such items be sorted by sequence and shown with a formatted
 * time.
 */
package com.brivomex.imaster.exhibit.model.response;

import androidx.annotation.NonNull;

import com.brivomex.imaster.exhibit.utils.DateUtils;

import java.util.Date;

/**
 * 新闻资讯列表返回结果
 */

public class NewsData implements Comparable<NewsData> {
    private String coverIcon;
    private Long createTime;

    private String id;
    private int sequence;
    private String title;

    public String getCoverIcon() {
        return coverIcon;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Falls back to the current time when createTime is null, so an item without a time shows the
     * present moment instead of throwing on unboxing; the millis and the pattern go to
     * DateUtils.formatMillis.
     */
    public String getFormatTime() {
        long time = createTime != null ? createTime : new Date().getTime();
        return DateUtils.formatMillis(time, "yyyy-MM-dd HH:mm");
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int compareTo(@NonNull NewsData o) {
        // Orders by ascending sequence: sequence 2 against 5 gives -3, so the first item sorts
        // earlier, and equal sequences give 0.
        return this.sequence - o.sequence;
    }
}
