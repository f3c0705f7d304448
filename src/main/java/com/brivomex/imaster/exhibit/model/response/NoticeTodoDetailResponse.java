/*
 * Holds the details of one to-do notice as strings plus a list of NoticeTodoData items, with plain
 * getters and setters and no logic of its own.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

//观展待办详情
public class NoticeTodoDetailResponse {

    private String content;
    private String subjectName;
    private String inviteTime;
    private String id;
    private String exhibitionId;
    private String phone;
    private String businessId;
    /**
     * createTime and inviteTime are both Strings here, unlike the Long createTime in
     * NoticeListData, and no conversion happens in this class.
     */
    private String createTime;

    /**
     * noticeType and verifyState are free strings; the type and state constants are defined in
     * NoticeListData and NoticeDetailResponse, and this class compares against none of them.
     */
    private String noticeType;
    private String verifyState;
    /**
     * Null until setList runs, so readers must check for null as well as for an empty list;
     * getList returns the stored reference, not a copy.
     */
    private List<NoticeTodoData> list;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public String getBusinessId() {
        return businessId;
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

    public String getSubjectName() {
        return subjectName;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public List<NoticeTodoData> getList() {
        return list;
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

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setList(List<NoticeTodoData> list) {
        this.list = list;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }
}
