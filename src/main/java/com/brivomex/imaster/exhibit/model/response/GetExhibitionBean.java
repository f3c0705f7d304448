/*
 * Carries one exhibition's details as plain fields: text identifiers and names, start and end
 * times held as longs, two separate image fields and a boolean flag. Every getter returns its
 * field unchanged and every setter overwrites it, so the object applies no validation, and fields
 * never set stay null, 0 or false.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class's
 * structure; adding, removing or retyping a field changes that value, and copies serialized before
 * the change then fail to deserialize.
 */
public class GetExhibitionBean implements Serializable {
    private String id;
    private String name;
    private String enName;
    private String address;
    private String organizer;
    /**
     * startTime and endTime are independent longs; nothing here requires startTime to come before
     * endTime, and both read 0 until set.
     */
    private long startTime;
    private long endTime;
    private String logoImage;
    private String projectId;

    /**
     * exhibitionLogo is kept apart from logoImage, each with its own accessor pair, and neither
     * falls back to the other when null.
     */
    private String exhibitionLogo;
    private boolean existUnregisterExhibition;

    public String getAddress() {
        return address;
    }

    public String getEnName() {
        return enName;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getExhibitionLogo() {
        return exhibitionLogo;
    }

    public String getId() {
        return id;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getName() {
        return name;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getProjectId() {
        return projectId;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isExistUnregisterExhibition() {
        return existUnregisterExhibition;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExhibitionLogo(String exhibitionLogo) {
        this.exhibitionLogo = exhibitionLogo;
    }

    public void setExistUnregisterExhibition(boolean existUnregisterExhibition) {
        this.existUnregisterExhibition = existUnregisterExhibition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
