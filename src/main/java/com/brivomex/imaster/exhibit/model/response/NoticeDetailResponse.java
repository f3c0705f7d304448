/*
 * Holds one notice's details as strings, with three constants for verifyState values. No method
 * here reads or compares verifyState, so any check against the constants is left to code that uses
 * this class.
 */
package com.brivomex.imaster.exhibit.model.response;

public class NoticeDetailResponse {
    /**
     * Compare with equals or TextUtils.equals, not ==, because == compares references, and a
     * String set through setVerifyState need not be the same instance as this constant.
     */
    public static final String PENDING = "PENDING";//审批中
    public static final String APPROVE = "APPROVE";//审批通过
    public static final String DISAPPROVE = "DISAPPROVE";//审批不通过

    private String businessId;
    private String content;
    /**
     * This is a String here, while NoticeListData keeps createTime as a Long, so values cannot be
     * copied between the two without conversion.
     */
    private String createTime;
    private String exhibitionId;
    private String id;
    private String noticeType;
    private String phone;
    private String verifyState;

    public String getBusinessId() {
        return businessId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getId() {
        return id;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }
}
