/*
 * Holds one positioning result: x, y and z coordinates, plus the block number, device id string
 * and accuracy that came with them. The coordinates can be replaced in place through xyzOf, while
 * the id, block number and accuracy stay fixed after construction. Distance, validity, the bounds
 * check and ordering all use only x and y and ignore z.
 */
package cn.welnetra.uppc.inner;

import androidx.annotation.NonNull;

import cn.welnetra.uppc.utils.Objects;

import java.util.Locale;

public final class UppcCoords implements Comparable<UppcCoords> {

    private double y;
    private double x;
    private double z;
    private final String deviceId;
    private final int blockNumber;
    private final float accuracy;
    private int borderCount = 0;
    public UppcCoords(double[] xyz, int blockNumber, String deviceId) {
        this(xyz, blockNumber, deviceId, 0f);
    }
    /**
     * xyzArray must have at least three entries, read in x, y, z order. The values are copied, so
     * later changes to the array do not affect this object.
     */
    public UppcCoords(double[] xyzArray, int blockNumber, String deviceId, float accuracy) {
        this.x = xyzArray[0];
        this.y = xyzArray[1];
        this.z = xyzArray[2];
        this.deviceId = deviceId;
        this.blockNumber = blockNumber;
        this.accuracy = accuracy;
    }

    /**
     * This is a planar distance that ignores z, so (0,0,5) and (3,4,0) are 5 apart.
     */
    public double distanceOf(@NonNull UppcCoords another) {
        return Math.hypot(this.x - another.x, this.y - another.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UppcCoords)) {
            return false;
        }
        final UppcCoords another = (UppcCoords) obj;
        // All six fields must match, so two readings at the same spot from different devices or
        // blocks are unequal. hashCode hashes the same six fields to stay consistent with this.
        return Objects.equals(this.blockNumber, another.blockNumber)
                && Objects.equals(this.deviceId, another.deviceId)
                && Objects.equals(this.accuracy, another.accuracy)
                && Objects.equals(this.x, another.x)
                && Objects.equals(this.y, another.y)
                && Objects.equals(this.z, another.z);
    }

    public float getAccuracy() {
        return accuracy;
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public int getBorderCount() { return borderCount; }

    public String getDeviceId() {
        return deviceId;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.deviceId, this.blockNumber, this.accuracy, this.x, this.y, this.z);
    }

    // 判断坐标是否可信(在围栏内部)
    public boolean isDependable() {
        // Accepts a point only when 0 < x < 103, 0 < y < 324 and 52x − 51.428y − 2681.744 ≤ 0.
        // Every bound is strict except the last, so points exactly on that line still count.
        return x > 0 && x < 103 && y > 0 && y < 324
                && (x * 52.0 - 51.428 * y - 2681.744 <= 0);
    }

    public boolean isVliad() {
        // True for any point that is not at the origin in x and y; z is not considered.
        return Math.hypot(this.x, this.y) > 0;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "id=%s, number=%d\nx=%.3f, y=%.3f, z=%.3f",
                this.deviceId, this.blockNumber, x, y, z);
    }

    public double[] toXYZ() {
        return new double[]{x, y, z};
    }

    public void xyzOf(double[] xyzArray) {
        this.x = xyzArray[0];
        this.y = xyzArray[1];
        this.z = xyzArray[2];
    }

    /**
     * 排序规则：按照距离(0, 0)由近到远排序
     */
    @Override
    public int compareTo(@NonNull UppcCoords another) {
        // This compares distances from the origin in the x-y plane. Two points at the same
        // distance therefore compare as 0 even when equals returns false.
        return Double.compare(
                Math.hypot(this.x, this.y),
                Math.hypot(another.x, another.y));
    }
}
