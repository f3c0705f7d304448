/*
 * Holds one debug session: the success and failure counts, the start timestamp and elapsed
 * seconds, the CPS and replay sub-statuses, every result, and the last success.
 * TADebugDataManager.updateDebugData writes these fields. The sub-statuses and the list are final,
 * so clearData empties them in place. References returned by their getters therefore keep pointing
 * at the live data.
 */
package cn.welnetra.uppc.debugs.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 本次数据微操保存的数据
 */

public class DebugData implements Serializable {
    private int successCount;//成功的次数

    private int failedCount;//失败的次数

    /**
     * A System.nanoTime value; 0 means no result has arrived yet.
     */
    private long startTime;//开始时间戳

    /**
     * Whole seconds between startTime and the latest result.
     */
    private long duration;//持续的时间

    private final CpsStatus cpsStatus;//流速的状态

    private final ReplayStatus replayStatus;//误差和标签位置的信息状态

    private final List<LocationWrapper> locationList;//保存的LocationWrapper

    private LocationWrapper lastSuccessLocation;//上一次成功的Location

    public DebugData() {
        this(0, 0, 0, 0, new CpsStatus(), new ReplayStatus(), new ArrayList<LocationWrapper>(), null);
    }

    public DebugData(int successCount, int failedCount, long startTime, long duration, CpsStatus cpsStatus, ReplayStatus replayStatus, List<LocationWrapper> locationList, LocationWrapper lastSuccessLocation) {
        this.successCount = successCount;
        this.failedCount = failedCount;
        this.startTime = startTime;
        this.duration = duration;
        this.cpsStatus = cpsStatus;
        this.replayStatus = replayStatus;
        this.locationList = locationList;
        this.lastSuccessLocation = lastSuccessLocation;
    }

    /**
     * duration keeps its value until the next updateDebugData, which restarts the clock from that
     * result and stores 0.
     */
    public void clearData() {
        successCount = 0;
        failedCount = 0;
        startTime = 0;
        cpsStatus.clearStatus();
        // Empties only the replay distance list.
        replayStatus.clear();
        locationList.clear();
        lastSuccessLocation = null;
    }

    public CpsStatus getCpsStatus() {
        return cpsStatus;
    }

    public long getDuration() {
        return duration;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public LocationWrapper getLastSuccessLocation() {
        return lastSuccessLocation;
    }

    public List<LocationWrapper> getLocationList() {
        return locationList;
    }

    public ReplayStatus getReplayStatus() {
        return replayStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public void setLastSuccessLocation(LocationWrapper lastSuccessLocation) {
        this.lastSuccessLocation = lastSuccessLocation;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
}
