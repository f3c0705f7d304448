/*
 * Holds a live-stream state as four plain fields: an int id and an int state, plus the push
 * address and stream name as strings. The accessors read and overwrite the fields directly, so
 * ints never set stay 0 and strings stay null.
 */
package com.brivomex.imaster.exhibit.model.response;

public class HomeLiveStateResponse {
    private int liveId;
    private int liveState;
    private String pushUrl;
    private String streamName;

    public int getLiveId() {
        return liveId;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }
}
