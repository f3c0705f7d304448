/*
 * Describes one product entry, the element type of LiveDetailResponse's productList, as seven
 * String fields with plain getters and setters; each value is returned exactly as set, with no
 * parsing or checks.
 */
package com.brivomex.imaster.exhibit.model.response;

public class LiveProductListData {


    private String id; //  商品id
    private String pdtName; //  商品名称
    private String icon; //  商品icon
    private String exhibitionName; //  所属展会
    /**
     * Spelled typName; if the field is renamed, keep the getter and setter names in line, since
     * they define the bean property.
     */
    private String typName; //  商品所属类别
    private String actorId; //  商品参展商id
    /**
     * Kept as a String; unlike LiveDetailResponse's liveStartDate, no getter here parses it.
     */
    private String createTime; //  商品创建时间

    public String getActorId() {
        return actorId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPdtName() {
        return pdtName;
    }

    public String getTypName() {
        return typName;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public void setTypName(String typName) {
        this.typName = typName;
    }
}
