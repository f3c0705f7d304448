/*
 * Holds one collection record: its own id, its exhibition and project ids, and a subject id and
 * type pair on each side (the item collected and the collector), plus enabled and deleted flags
 * and a creation time. Every accessor only reads or writes its field; the two booleans start false
 * and everything else starts null. toString is the only method with logic, and it prints every
 * field.
 */
package com.brivomex.imaster.exhibit.model.response;

public class CollectionResponse {
    private String id;
    /**
     * createTime is typed Object, so whatever value is set is kept in its own type and printed
     * through its own toString; callers must check its type before using it as a date or number.
     */
    private Object createTime;
    private boolean enabled;
    /**
     * enabled and deleted are separate flags; nothing here keeps them consistent, so a record can
     * read both true.
     */
    private boolean deleted;
    private String exhibitionId;
    private String projectId;
    private String collectionSubjectId;
    private String collectionSubjectType;
    private String collectorSubjectId;
    private String collectorSubjectType;

    public String getId() {
        return id;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getCollectionSubjectId() {
        return collectionSubjectId;
    }

    public String getCollectionSubjectType() {
        return collectionSubjectType;
    }

    public String getCollectorSubjectId() {
        return collectorSubjectId;
    }

    public String getCollectorSubjectType() {
        return collectorSubjectType;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setCollectionSubjectId(String collectionSubjectId) {
        this.collectionSubjectId = collectionSubjectId;
    }

    public void setCollectionSubjectType(String collectionSubjectType) {
        this.collectionSubjectType = collectionSubjectType;
    }

    public void setCollectorSubjectId(String collectorSubjectId) {
        this.collectorSubjectId = collectorSubjectId;
    }

    public void setCollectorSubjectType(String collectorSubjectType) {
        this.collectorSubjectType = collectorSubjectType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Fields appear in alphabetical order, not declaration order; String fields are wrapped in
        // single quotes while createTime and the booleans are not, and a null String prints as
        // 'null'.
        return "CollectionResponse{" +
                "collectionSubjectId='" + collectionSubjectId + '\'' +
                ", collectionSubjectType='" + collectionSubjectType + '\'' +
                ", collectorSubjectId='" + collectorSubjectId + '\'' +
                ", collectorSubjectType='" + collectorSubjectType + '\'' +
                ", createTime=" + createTime +
                ", deleted=" + deleted +
                ", enabled=" + enabled +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", id='" + id + '\'' +
                ", projectId='" + projectId + '\'' +
                '}';
    }
}
