/*
 * Bundles an exhibitor's id, name and logo with one member package and a list of increment package
 * entries, as plain properties with no logic.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class UserFuntionPackageResponse {

    private String exhibitorId;
    private String exhibitorName;
    private String logoImage;
    /**
     * A single package object, unlike the list below; it is null until set.
     */
    private UserMemberPackage userMemberPackage;
    /**
     * Uses the same FunctionList element type as the quota list inside UserMemberPackage; the
     * setter stores the given list reference itself.
     */
    private List<FunctionList> userIncrementPackageList;

    public String getExhibitorId() {
        return exhibitorId;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public UserMemberPackage getUserMemberPackage() {
        return userMemberPackage;
    }

    public void setUserMemberPackage(UserMemberPackage userMemberPackage) {
        this.userMemberPackage = userMemberPackage;
    }

    public List<FunctionList> getUserIncrementPackageList() {
        return userIncrementPackageList;
    }

    public void setUserIncrementPackageList(List<FunctionList> userIncrementPackageList) {
        this.userIncrementPackageList = userIncrementPackageList;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }
}
