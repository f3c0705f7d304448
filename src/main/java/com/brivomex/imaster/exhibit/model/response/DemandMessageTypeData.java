/*
 * Holds one demand message type as read from JSON: four fields are bound by Gson @SerializedName
 * to the keys id, deleted, enabled and name, and four more carry no annotation. Getters and
 * setters only read and write the fields, and toString prints all eight for logging.
 */
package com.brivomex.imaster.exhibit.model.response;

import com.google.gson.annotations.SerializedName;

public class DemandMessageTypeData {
    @SerializedName(value = "id")
    private String id;
    /**
     * Bound to the JSON key deleted, so renaming this field does not change what Gson reads or
     * writes; the getter and setter keep the field's own spelling.
     */
    @SerializedName(value = "deleted")
    private Boolean demanDeleted;
    @SerializedName(value = "enabled")
    private Boolean demandEnabled;
    @SerializedName(value = "name")
    private String name;

    /**
     * No annotation, so Gson matches these by field name under its default naming policy.
     */
    private String exhibitionId;
    private String subjectType;
    private String createTime;
    private String updateTime;

    public Boolean getDemanDeleted() {
        return demanDeleted;
    }

    public Boolean getDemandEnabled() {
        return demandEnabled;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setDemanDeleted(Boolean demanDeleted) {
        this.demanDeleted = demanDeleted;
    }

    public void setDemandEnabled(Boolean demandEnabled) {
        this.demandEnabled = demandEnabled;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    @Override
    public String toString() {
        return "DemandMessageTypeData{" +
                "id='" + id + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", name='" + name + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", demandEnabled=" + demandEnabled +
                ", demanDeleted=" + demanDeleted +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
