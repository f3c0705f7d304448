/*
 * Holds a live-state result as two plain values, a boolean flag read through isCanLiveState and an
 * int liveState, each set and read with no checks or conversion.
 */
package com.brivomex.imaster.exhibit.model.response;

public class GetCanLiveStateResponse {
    private boolean canLiveState;

    private int liveState;

    public int getLiveState() {
        return liveState;
    }

    public boolean isCanLiveState() {
        return canLiveState;
    }

    public void setCanLiveState(boolean canLiveState) {
        this.canLiveState = canLiveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }
}
