/*
 * Holds a point's x, y and z in metres, plus an optional vendor, type label and accuracy. It can
 * be stored through Java serialization or passed as an Android Parcel; writeToParcel and the
 * Parcel constructor must keep the same field order. Instances built from an array take its first
 * three elements as x, y and z.
 */
package cn.welnetra.uppc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class TACoordinates implements Serializable, Parcelable {
    public static final String TYPE_PLANE = "plane";

    private String vendor;
    private String type;
    private double x;
    private double y;
    private double z;
    /**
     * Stays 0 unless setAccuracy is called, because no constructor sets it.
     */
    private float accuracy;

    public TACoordinates() {
    }

    /**
     * Reads only indexes 0 to 2: extra elements are ignored, and an array shorter than three
     * throws ArrayIndexOutOfBoundsException.
     */
    public TACoordinates(double[] res) {
        this.x = res[0];
        this.y = res[1];
        this.z = res[2];
    }

    public TACoordinates(String vendor, double[] res) {
        this.vendor = vendor;
        this.x = res[0];
        this.y = res[1];
        this.z = res[2];
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getType() {
        return type;
    }

    public String getVendor() {
        return vendor;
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

    /**
     * Returns true for every instance without checking any field.
     */
    public boolean isValid() {
        return true;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    @Override
    public String toString() {
        // Leaves out z; %f prints six decimals with the default locale's separator, so x=1.5, y=2
        // gives (x=1.500000 m, y=2.000000 m).
        return String.format(Locale.getDefault(), "(x=%f m, y=%f m)", x, y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes vendor, type, x, y, z, accuracy in that order. TALocation embeds these same
        // fields inline, so reordering them breaks both readers.
        dest.writeString(this.vendor);
        dest.writeString(this.type);
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
        dest.writeDouble(this.z);
        dest.writeFloat(this.accuracy);
    }

    protected TACoordinates(Parcel in) {
        this.vendor = in.readString();
        this.type = in.readString();
        this.x = in.readDouble();
        this.y = in.readDouble();
        this.z = in.readDouble();
        this.accuracy = in.readFloat();
    }

    /**
     * Used by Parcel readers to rebuild single instances and typed arrays.
     */
    public static final Creator<TACoordinates> CREATOR = new Creator<TACoordinates>() {
        @Override
        public TACoordinates createFromParcel(Parcel source) {
            return new TACoordinates(source);
        }

        @Override
        public TACoordinates[] newArray(int size) {
            return new TACoordinates[size];
        }
    };
}
