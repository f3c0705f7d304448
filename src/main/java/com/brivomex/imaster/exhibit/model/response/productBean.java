/*
 * Holds one product as received: its title, an icon, its type under three names, the exhibition
 * and exhibitor it belongs to, a creation time and a recommended flag, all with plain getters and
 * setters.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * 产品Model
 */
public class productBean {

    /**
     * No format is imposed on the id; it is stored and returned as given.
     */
    private String id;
    private String pdtName;//产品标题
    private String enTypeName;//英文种类名字
    private String cnTypeName;//中文种类名字
    private String icon;//图标
    private String exhibitionName;//展会名字
    /**
     * Stored apart from cnTypeName and enTypeName; no getter here chooses between them by
     * language, so a caller picks the one to show.
     */
    private String typName;//产品种类
    private String actorId;//展商Id
    /**
     * Kept as the raw string with no parsing or format check here.
     */
    private String createTime;//创建时间
    /**
     * Defaults to false until setRecommend(true) is called.
     */
    private boolean recommend;//是否推荐

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPdtName() {
        return pdtName;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public String getEnTypeName() {
        return enTypeName;
    }

    public void setEnTypeName(String enTypeName) {
        this.enTypeName = enTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public String getCnTypeName() {
        return cnTypeName;
    }

    public void setCnTypeName(String cnTypeName) {
        this.cnTypeName = cnTypeName;
    }

    public String getTypName() {
        return typName;
    }

    public void setTypName(String typName) {
        this.typName = typName;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
