/*
 * Holds one invited visitor (id, name, English name, easemobAccount, avatar) and moves it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, because the Parcel stores values without names.
 */
package com.brivomex.imaster.exhibit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteBean implements Parcelable {

    /**ID*/
    private String id;
    /**对方姓名*/
    private String visitorName;
    /**对方英文名*/
    private String visitorEnName;
    /**对方环信账号*/
    private String easemobAccount;
    /**对方头像*/
    private String headPortrait;

    /**
     * Parameter order puts visitorEnName before visitorName, the reverse of the Parcel order;
     * swapping these arguments silently swaps the two names.
     */
    public InviteBean( String id, String visitorEnName, String visitorName, String easemobAccount, String headPortrait) {
        this.id = id;
        this.visitorEnName = visitorEnName;
        this.visitorName = visitorName;
        this.easemobAccount = easemobAccount;
        this.headPortrait = headPortrait;
    }

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getVisitorEnName() {
        return visitorEnName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setEasemobAccount(String easemobAccount) {
        this.easemobAccount = easemobAccount;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVisitorEnName(String visitorEnName) {
        this.visitorEnName = visitorEnName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    /**
     * Leaves every field null; Parcel.writeString accepts null and readString gives it back as
     * null, so an empty bean still round-trips.
     */
    public InviteBean() {
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, visitorName, visitorEnName, easemobAccount, headPortrait; a new field
        // must be appended here and read at the same position below.
        dest.writeString(this.id);
        dest.writeString(this.visitorName);
        dest.writeString(this.visitorEnName);
        dest.writeString(this.easemobAccount);
        dest.writeString(this.headPortrait);
    }

    protected InviteBean(Parcel in) {
        // Reads in exactly the order written by writeToParcel; any mismatch puts values into the
        // wrong fields.
        this.id = in.readString();
        this.visitorName = in.readString();
        this.visitorEnName = in.readString();
        this.easemobAccount = in.readString();
        this.headPortrait = in.readString();
    }

    /**
     * The Parcelable contract needs this static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<InviteBean> CREATOR = new Creator<InviteBean>() {
        @Override
        public InviteBean createFromParcel(Parcel source) {
            return new InviteBean(source);
        }

        @Override
        public InviteBean[] newArray(int size) {
            return new InviteBean[size];
        }
    };
}
