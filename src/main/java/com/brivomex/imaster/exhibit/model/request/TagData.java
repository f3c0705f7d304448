/*
 * Parcelable tag with an id and a name, both exposed for Gson serialization and carried between
 * components through a Parcel.
 */
package com.brivomex.imaster.exhibit.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 标签
 */
public class TagData implements Parcelable {

    @Expose
    private String tagId;
    @Expose
    private String tagName;

    public TagData() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, id then name; changing one
     * order without the other would swap the values.
     */
    protected TagData(Parcel in) {
        tagId = in.readString();
        tagName = in.readString();
    }

    /**
     * Required Parcelable factory; newArray allocates a null-filled array of the given size.
     */
    public static final Creator<TagData> CREATOR = new Creator<TagData>() {
        @Override
        public TagData createFromParcel(Parcel in) {
            return new TagData(in);
        }

        @Override
        public TagData[] newArray(int size) {
            return new TagData[size];
        }
    };

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagId);
        dest.writeString(tagName);
    }
}
