/*
 * Holds one feedback entry: the submitted content, its creation time, the exhibition it belongs
 * to, an optional reply with its time, and the subject the suggestion is about. Every field is a
 * String, the two times included, and they are stored as given and never parsed here. The class
 * only stores and exposes values, and toString prints all eight fields.
 */
package com.brivomex.imaster.exhibit.model.response;

public class FeedbackResponse {
    /**
     * 内容
     */
    private String content;

    /**
     * 创建日期
     */
    private String createTime;

    /**
     * 所属展会ID
     */
    private String exhibitionId;

    /**
     * 唯一标识
     */
    private String id;

    /**
     * 回复内容
     */
    private String replyContent;

    /**
     * 回复日期
     */
    private String replyTime;

    /**
     * 建议主体ID（类型为场馆时存场馆信息）
     */
    private String suggestSubjectId;

    /**
     * 建议主体（场馆：VENUE ）
     */
    private String suggestSubjectType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returned as the raw string, with no format checked or enforced here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Like every getter here, this returns null until a value is set, because no field has a
     * default.
     */
    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getSuggestSubjectId() {
        return suggestSubjectId;
    }

    public void setSuggestSubjectId(String suggestSubjectId) {
        this.suggestSubjectId = suggestSubjectId;
    }

    public String getSuggestSubjectType() {
        return suggestSubjectType;
    }

    public void setSuggestSubjectType(String suggestSubjectType) {
        this.suggestSubjectType = suggestSubjectType;
    }

    @Override
    public String toString() {
        // Prints values in declaration order, each wrapped in single quotes; a null field prints
        // as 'null' inside the quotes.
        return "FeedbackResponse{" +
                "content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", id='" + id + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", replyTime='" + replyTime + '\'' +
                ", suggestSubjectId='" + suggestSubjectId + '\'' +
                ", suggestSubjectType='" + suggestSubjectType + '\'' +
                '}';
    }
}
