/*
 * Holds what a replay view draws: the latest successful coordinates, their reported accuracy, and
 * a radius derived from them. updateReplayStatus keeps at most distanceSize entries, newest first,
 * reusing the oldest object once the list is full. TagPosition changes only through tagPosition(x,
 * y). Its Path and Region are transient, so Java serialization skips them.
 */
package cn.welnetra.uppc.debugs.data;

import android.graphics.Path;
import android.graphics.Region;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 位置状态
 *
 */
public class ReplayStatus implements Serializable {

    /**
     * 标签位置
     */
    private final TagPosition tagPosition;

    /**
     * Newest entry at index 0; the size never exceeds distanceSize.
     */
    private final List<LocationDistance> locationDistanceList;

    /**
     * 测距误差
     */
    private float rangeAccuracy;

    /**
     * 最大半径范围（用于求最大偏移量）
     */
    private float maxRangeRadius;

    /**
     * With 1, the list holds only the latest fix.
     */
    private int distanceSize;

    /**
     * 位置距离
     */
    @Deprecated
    private final LocationDistance locationDistance;

    public ReplayStatus() {
        tagPosition = new TagPosition();
        locationDistanceList = new ArrayList<>();
        locationDistance = new LocationDistance();
        rangeAccuracy = 0f;
        // Default radius until the first successful update or initReplayStatus.
        maxRangeRadius = 10f;
        distanceSize = 1;
    }

    public void clear() {
        locationDistanceList.clear();
    }

    public float[] getCurrentTagPositionXY() {
        float[] xy = new float[2];
        xy[0] = tagPosition.getX();
        xy[1] = tagPosition.getY();
        return xy;
    }

    public LocationDistance getLocation() {
        return locationDistance;
    }

    public List<LocationDistance> getLocationDistanceList() {
        return locationDistanceList;
    }

    public float getMaxRangeRadius() {
        return maxRangeRadius;
    }

    public float getRangeAccuracy() {
        return rangeAccuracy;
    }

    public TagPosition getTagPosition() {
        return tagPosition;
    }

    public void setMaxRangeRadius(float maxRangeRadius) {
        this.maxRangeRadius = maxRangeRadius;
    }

    public void setRangeAccuracy(float rangeAccuracy) {
        this.rangeAccuracy = rangeAccuracy;
    }

    @SuppressWarnings("unused")
    public void tagPosition(float x, float y) {
        tagPosition.updateOf(x, y);
    }

    public void updateReplayStatus(LocationWrapper wrapper) {
        if (wrapper.isSuccess()) {
            LocationDistance locationDistance;
            // Below capacity a new entry is made; otherwise the last, oldest entry is taken out
            // and reused.
            if (locationDistanceList.size() < distanceSize) {
                locationDistance = new LocationDistance();
            } else {
                locationDistance = locationDistanceList.remove(locationDistanceList.size() - 1);
            }
            float distanceX = (float) wrapper.getCoords().getX();
            float distanceY = (float) wrapper.getCoords().getY();
            rangeAccuracy = wrapper.getCoords().getAccuracy();
            locationDistance.updateOf(distanceX, distanceY);
            locationDistanceList.add(0, locationDistance);
            // Twice the larger absolute coordinate, e.g. x=3 and y=-4.5 give 9.
            maxRangeRadius = Math.max(Math.abs(distanceX * 2), Math.abs(distanceY * 2));
        }
    }

    public static class LocationDistance implements Serializable {
        private float distanceX;
        private float distanceY;

        public float getDistanceX() {
            return distanceX;
        }

        public float getDistanceY() {
            return distanceY;
        }

        void updateOf(float x, float y) {
            this.distanceX = x;
            this.distanceY = y;
        }
    }

    public static class TagPosition implements Serializable {
        private float x;
        private float y;

        /**
         * transient, so it is not written by serialization.
         */
        private final transient Path mPath;

        private final transient Region mRegion;

        @SuppressWarnings("all")
        public TagPosition() {
            mPath = new Path();
            mRegion = new Region();
        }

        @SuppressWarnings("unused")
        public Path getPath() {
            return mPath;
        }

        @SuppressWarnings("unused")
        public Region getRegion() {
            return mRegion;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        void updateOf(float x, float y) {
            this.x = x;
            this.y = y;
        }

    }
}
