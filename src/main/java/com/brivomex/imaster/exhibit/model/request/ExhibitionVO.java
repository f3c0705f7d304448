/*
 * Plain holder of one exhibition's details: address, Chinese and English names, start and end
 * times, id, logo image, organizer, project id, and an optional unregistered exhibition. It does
 * not extend ExhIdRequest and has no @Expose fields, so it carries none of the common request
 * fields. Values are reached only through its getters and setters.
 */
package com.brivomex.imaster.exhibit.model.request;

public class ExhibitionVO {
    private String address;
    private String enName;
    private long endTime;
    private String id;
    private String logoImage;
    private String name;
    private String organizer;
    private String projectId;
    private long startTime;
    /**
     * The three unregister fields are not set by the constructor. They stay null, null and false
     * until their setters are called.
     */
    private String unregisterExhibitionId;
    private String unregisterExhibitionName;
    private boolean existUnregisterExhibition;
    /**
     * Sets nine of the twelve fields. Note that endTime comes before id and startTime comes last,
     * so callers must pass the two times in those separate positions.
     */
    public ExhibitionVO(String address, String enName, long endTime, String id, String logoImage, String name, String organizer, String projectId, long startTime) {
        this.address = address;
        this.enName = enName;
        this.endTime = endTime;
        this.id = id;
        this.logoImage = logoImage;
        this.name = name;
        this.organizer = organizer;
        this.projectId = projectId;
        this.startTime = startTime;
    }

    public String getAddress() {
        return address;
    }

    public String getEnName() {
        return enName;
    }

    public long getEndTime() {
        return endTime;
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

    public String getUnregisterExhibitionId() {
        return unregisterExhibitionId;
    }

    public String getUnregisterExhibitionName() {
        return unregisterExhibitionName;
    }

    /**
     * False unless setExistUnregisterExhibition was called, whether or not the unregister id and
     * name are present.
     */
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

    public void setUnregisterExhibitionId(String unregisterExhibitionId) {
        this.unregisterExhibitionId = unregisterExhibitionId;
    }

    public void setUnregisterExhibitionName(String unregisterExhibitionName) {
        this.unregisterExhibitionName = unregisterExhibitionName;
    }

}
