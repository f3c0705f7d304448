/*
 * Pairs a location result with the System.nanoTime value taken when the wrapper is built, so the
 * time between results can be measured; it counts as a success only when a location is present and
 * its coordinates report valid.
 */
package cn.welnetra.uppc.debugs.data;

import cn.welnetra.uppc.TACoordinates;
import cn.welnetra.uppc.TALocation;

/**
 * 用于保存连续定位时刻为每一次定位data打上时间戳
 *
 */
public class LocationWrapper implements java.io.Serializable {
    private TALocation location;
    private long mTimeStamp;

    public LocationWrapper(TALocation location) {
        this.location = location;
        // Only differences between such values mean anything; callers divide them by 1e9 to get
        // seconds.
        mTimeStamp = System.nanoTime();
    }

    public TACoordinates getCoords() {
        return location.getCoords();
    }

    public TALocation getLocation() {
        return location;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public boolean isSuccess() {
        return location != null && location.getCoords().isValid();
    }

}
