/*
 * Carries the data for full-screen photo viewing and can be passed through a Parcel. create copies
 * the input lists: null paths become an empty list, while null rects stay null to mean there are
 * no positions. writeToParcel and the Parcel constructor use the same field order.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图的数据：图片地址、各图片在屏幕上的位置（用于进入/退出动画，可为空）、当前显示第几张
 */
public class PhotoInfo implements Parcelable {
    private List<String> paths;
    private List<Rect> rects;
    private int position;

    public static PhotoInfo create(List<String> paths, List<Rect> rects, int position) {
        PhotoInfo info = new PhotoInfo();
        // The lists are copied, so later changes to the caller's lists do not alter this object.
        info.paths = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        info.rects = rects == null ? null : new ArrayList<>(rects);
        info.position = position;
        return info;
    }

    private PhotoInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts the object.
     */
    protected PhotoInfo(Parcel in) {
        paths = in.createStringArrayList();
        rects = in.createTypedArrayList(Rect.CREATOR);
        position = in.readInt();
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<Rect> getRects() {
        return rects;
    }

    public int getPosition() {
        return position;
    }

    /**
     * This is the path count. position is not checked against it, so callers must keep position
     * within 0 to count minus 1.
     */
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(paths);
        // A null rects list is written as a null typed list and comes back as null, so "no
        // positions" survives the round trip.
        dest.writeTypedList(rects);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
