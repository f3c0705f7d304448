/*
 * Carries the header data of the VIP page: exhibitor identity and logo, membership type, level and
 * mark image, and the package ids and validity period. MyVipInfoActivity keeps one instance and on
 * every successful user-package load overwrites each of its fields with values from the response.
 * It does this before adding the instance as the first row of the list. No field is checked or
 * converted here, so nulls and raw strings from the response pass through unchanged.
 */
package com.brivomex.imaster.exhibit.mine.VIP.bean;

/**
 * @desc ${头部实体类}
 */
public class VipHeadBean {
    /**
     * 展商id
     */
    private String exhibitorId;

    /**
     * 展商名称
     */
    private String exhibitorName;

    /**
     * 套餐id
     */
    private String functionPackageId;

    /**
     * 头像路径
     */
    private String logoImage;

    /**
     * 会员类型id
     */
    private String membershipId;

    /**
     * 会员等级标识图片
     */
    private String membershipMarkImage;

    /**
     * 会员类型名字
     */
    private String membershipName;

    /**
     * 会员等级
     */
    private int membershiplevel;

    /**
     * 套餐开始时间
     */
    private String packageBeginTime;

    /**
     * 套餐结束时间
     */
    private String packageEndTime;

    /**
     * 用户套餐ID
     */
    private String userFunctionPackageId;

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public String getFunctionPackageId() {
        return functionPackageId;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getMembershipMarkImage() {
        return membershipMarkImage;
    }

    public String getMembershipName() {
        return membershipName;
    }

    /**
     * The field is a primitive int, so this returns 0 until it is set. The String getters return
     * null until set.
     */
    public int getMembershiplevel() {
        return membershiplevel;
    }

    public String getPackageBeginTime() {
        return packageBeginTime;
    }

    /**
     * Returns the raw string from the response as it was stored. Any date parsing or formatting is
     * left to the code that reads it.
     */
    public String getPackageEndTime() {
        return packageEndTime;
    }

    public String getUserFunctionPackageId() {
        return userFunctionPackageId;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public void setFunctionPackageId(String functionPackageId) {
        this.functionPackageId = functionPackageId;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public void setMembershipMarkImage(String membershipMarkImage) {
        this.membershipMarkImage = membershipMarkImage;
    }

    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    /**
     * Stored as given, with no range check on the level value.
     */
    public void setMembershiplevel(int membershiplevel) {
        this.membershiplevel = membershiplevel;
    }

    public void setPackageBeginTime(String packageBeginTime) {
        this.packageBeginTime = packageBeginTime;
    }

    public void setPackageEndTime(String packageEndTime) {
        this.packageEndTime = packageEndTime;
    }

    public void setUserFunctionPackageId(String userFunctionPackageId) {
        this.userFunctionPackageId = userFunctionPackageId;
    }
}
