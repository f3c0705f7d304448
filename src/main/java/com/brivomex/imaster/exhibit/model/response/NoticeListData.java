/*
 * Holds one entry of a notice list and derives three things from it: a display title chosen by
 * noticeType, whether the entry has been read, and whether it belongs to the exhibition returned
 * by UserHelper.getInstance().getExhibitionId(). Every comparison uses TextUtils, which handles
 * null as an ordinary value instead of throwing.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.UserHelper;

public class NoticeListData {
    /**
     * The seen field is a String, so the unread marker is the literal text "false", not a boolean.
     */
    public static final String MESSAGE_UNREAD = "false";
    public static final String NOTICE_TYPE_INVITE = "INVITE";//邀约
    public static final String NOTICE_TYPE_ADMISSION = "ADMISSION";//入场
    public static final String NOTICE_TYPE_COMMENT = "COMMENT";//评论
    public static final String NOTICE_TYPE_CHECKRESULT = "CHECKRESULT";//消息审核
    public static final String NOTICE_TYPE_SPONSOR = "SPONSOR";//主办通知
    /**
     * Lower-case unlike the other type constants, and getNoticeTitle compares case-sensitively, so
     * only the exact text "schedule" gets its own title.
     */
    public static final String NOTICE_TYPE_SCHEDULE = "schedule";//日程提醒

    private String content;
    private String businessId;

    private Long createTime;
    private String exhibitionId;
    private String id;
    private String inviteTime;
    private String noticeType;
    private String phone;
    private String seen;
    private String title;
    private String verifyState;

    public String getBusinessId() {
        return businessId;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getId() {
        return id;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public String getNoticeTitle() {
        // A null or empty noticeType returns the same default title as an unknown type. Every
        // other case is an exact, case-sensitive match, so "invite" in lower case falls through to
        // the default.
        if (TextUtils.isEmpty(noticeType)) {
            return "通知";
        } else if (TextUtils.equals(noticeType, NOTICE_TYPE_INVITE)) {
            return "邀约";
        } else if (TextUtils.equals(noticeType, NOTICE_TYPE_CHECKRESULT)) {
            return "消息审核";
        } else if (TextUtils.equals(noticeType, NOTICE_TYPE_COMMENT)) {
            return "评论通知";
        } else if (TextUtils.equals(noticeType, NOTICE_TYPE_ADMISSION)) {
            return "入场提醒";
        } else if (TextUtils.equals(noticeType, NOTICE_TYPE_SPONSOR)) {
            return "主办通知";
        } else if (TextUtils.equals(noticeType, NOTICE_TYPE_SCHEDULE)) {
            return "日程提醒";
        } else {
            return "通知";
        }
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSeen() {
        return seen;
    }

    public String getTitle() {
        return title;
    }

    public String getVerifyState() {
        return verifyState;
    }

    /**
     * 消息读取状态
     */
    public boolean isRead() {
        // TextUtils.equals is null-safe: a seen value of "false" gives false, while null, "true"
        // or any other text gives true, so a missing value is treated as read.
        return !TextUtils.equals(MESSAGE_UNREAD, seen);
    }

    /**
     * 是否属于当前展会消息
     */
    public boolean isCurrentSession() {
        // TextUtils.equals returns true when both sides are null, so an entry with no exhibitionId
        // matches whenever the current exhibition id from UserHelper is also null. The id is read
        // on each call, not cached.
        if (TextUtils.equals(UserHelper.getInstance().getExhibitionId(), exhibitionId))
            return true;
        else
            return false;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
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

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }
}
