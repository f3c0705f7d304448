/*
 * Carries one notice entry as plain mutable fields with a getter and setter each; nothing is
 * validated, derived or shared, so every value read back is exactly what was last set, or null
 * (false for seen) if never set.
 */
package com.brivomex.imaster.exhibit.model.response;

public class IndexNoticeResponse {

    private String noticeType;
    private String subjectId;
    private String title;
    private String content;
    private String enContent;
    /**
     * Kept as a String and returned untouched; no parsing or formatting of the time happens here.
     */
    private String createTime;
    /**
     * A primitive, so it reads false until setSeen is called.
     */
    private boolean seen;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnContent() {
        return enContent;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnContent(String enContent) {
        this.enContent = enContent;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
