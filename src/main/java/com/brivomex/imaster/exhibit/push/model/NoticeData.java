package com.brivomex.imaster.exhibit.push.model;

public class NoticeData {
    private String id;
    private String exhibitionId;
    private String type;
    private String noticeType;
    private String todoTime;
    private String businessId;
    private String exhibitionName;
    private String subjectType;

    public String getBusinessId() {
        return businessId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public String getId() {
        return id;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getTodoTime() {
        return todoTime;
    }

    public String getType() {
        return type;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setTodoTime(String todoTime) {
        this.todoTime = todoTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Fields are joined with +, so a null field prints as id='null', which looks the same as
        // the text null.
        return "NoticeData{" +
                "id='" + id + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", type='" + type + '\'' +
                ", noticeType='" + noticeType + '\'' +
                ", todoTime='" + todoTime + '\'' +
                ", businessId='" + businessId + '\'' +
                ", exhibitionName='" + exhibitionName + '\'' +
                ", subjectType='" + subjectType + '\'' +
                '}';
    }
}
