/*
 * Describes one exhibitor entry as eight strings plus a boolean collected flag, with one getter
 * and one setter per field and no logic between them.
 */
package com.brivomex.imaster.exhibit.model.response;

public class HomeBrandExhibitor {
    private String actorId;  //实体ID
    private String actorName; // 名称
    /**
     * actorRanking is a String, so sorting by it compares text: "10" sorts before "9" unless
     * callers parse it to a number first.
     */
    private String actorRanking; // 排名
    private String bthCode; // 展位
    private String pavilionCode; // 展馆Code
    private String icon;
    private String imUserName; // 名称
    /**
     * collectionId and collected are set separately; nothing ties a true collected flag to a
     * non-null collectionId, so callers that change one must update the other themselves.
     */
    private String collectionId; // 收藏ID
    private boolean collected; // 是否收藏


    public String getActorId() {
        return actorId;
    }

    public String getActorName() {
        return actorName;
    }

    public String getActorRanking() {
        return actorRanking;
    }

    public String getBthCode() {
        return bthCode;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getIcon() {
        return icon;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getPavilionCode() {
        return pavilionCode;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public void setActorRanking(String actorRanking) {
        this.actorRanking = actorRanking;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

}
