/*
 * Holds one activity configuration entry as four String values, set at construction and changeable
 * afterwards through setters.
 */
package com.brivomex.imaster.exhibit.model.response;

public class LiveActivityTypeResponse {

    private String id; //活动配置id
    private String exhibitionId; //展会id
    private String useType; //使用类型
    private String activityType; //活动类型     所需type

    /**
     * This is the only constructor, so Java generates no no-argument one, and every instance
     * starts with all four values. Those values may still be null and are stored without checks;
     * the setters can later replace any of them.
     */
    public LiveActivityTypeResponse(String id, String exhibitionId, String useType, String activityType) {
        this.id = id;
        this.exhibitionId = exhibitionId;
        this.useType = useType;
        this.activityType = activityType;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getId() {
        return id;
    }

    public String getUseType() {
        return useType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
