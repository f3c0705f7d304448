/*
 * Holds one location result: scene, floor and room ids, coordinates, a global flag with a block
 * number, and a device id. Any of these may be unset. It travels by Java serialization or as a
 * Parcel, and its parcel form places the coordinate fields directly behind a presence byte.
 */
package cn.welnetra.uppc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * 定义位置相关信息，所有信息存在不同位置并不一定都有
 */
public class TALocation implements Serializable, Parcelable {
    private String mSceneId;    // 场景的 ID
    private int mFloorId;       // 楼层 ID
    private int mRoomId;        // 房间 ID
    private TACoordinates mCoords;
    private boolean global;     // 是否是全局坐标
    private int blockNumber;    // 全局块ID
    /**
     * Identifier printed by toString; no constructor sets it.
     */
    private String deviceId;

    /**
     * Leaves the ints at 0, the flag false, and the strings and coords null;
     * TALocationManager.simulate fills in only the coordinates.
     */
    public TALocation() {
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public TACoordinates getCoords() {
        return mCoords;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getFloorId() {
        return mFloorId;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public String getSceneId() {
        return mSceneId;
    }

    public boolean isGlobalized() {
        return global;
    }

    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
    }

    public void setCoords(TACoordinates coords) {
        mCoords = coords;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFloorId(int floorId) {
        mFloorId = floorId;
    }

    public void setGlobalized(boolean globalized) {
        global = globalized;
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public void setSceneId(String sceneId) {
        mSceneId = sceneId;
    }

    @Override
    public String toString() {
        // Prints only deviceId, blockNumber and coords, so an empty location gives Id:null,
        // number:0, a new line, then coords:null.
        return String.format(Locale.getDefault(), "Id:%s, number:%d.\ncoords:%s", deviceId, blockNumber, mCoords);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSceneId);
        dest.writeInt(this.mFloorId);
        dest.writeInt(this.mRoomId);
        // Writes a 1 or 0 byte to mark whether coordinates follow, because a null cannot go
        // through TACoordinates.writeToParcel.
        dest.writeByte(this.mCoords != null ? (byte) 1 : (byte) 0);
        if (this.mCoords != null) {
            // Writes the coordinate fields inline with no class name, so the reader has to call
            // the TACoordinates Parcel constructor directly.
            this.mCoords.writeToParcel(dest, flags);
        }
        dest.writeByte(this.global ? (byte) 1 : (byte) 0);
        dest.writeInt(this.blockNumber);
        dest.writeString(this.deviceId);
    }

    protected TALocation(Parcel in) {
        this.mSceneId = in.readString();
        this.mFloorId = in.readInt();
        this.mRoomId = in.readInt();
        // Reads in exactly the order writeToParcel wrote; the presence byte decides whether the
        // six coordinate fields are consumed.
        this.mCoords = in.readByte() != 0 ? new TACoordinates(in) : null;
        this.global = in.readByte() != 0;
        this.blockNumber = in.readInt();
        this.deviceId = in.readString();
    }

    public static final Creator<TALocation> CREATOR = new Creator<TALocation>() {
        @Override
        public TALocation createFromParcel(Parcel source) {
            return new TALocation(source);
        }

        @Override
        public TALocation[] newArray(int size) {
            return new TALocation[size];
        }
    };
}
