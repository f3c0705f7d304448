/*
 * Describes one membership package: its ids, membership name and level, begin and end times, mark
 * image and a list of FunctionList quota entries. All members are plain getters and setters that
 * store and return values unchanged.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class UserMemberPackage {

    /**
     * functionPackageId and userFunctionPackageId are separate strings; neither is derived from or
     * checked against the other.
     */
    private String functionPackageId;
    private String membershipId;
    private String membershipName;
    /**
     * An int, so an unset level reads as 0 and cannot be told apart from a level of 0.
     */
    private int membershiplevel;
    /**
     * Begin and end times are kept as raw strings; nothing here parses them or checks that begin
     * precedes end.
     */
    private String packageBeginTime;
    private String packageEndTime;
    /**
     * The getter returns this same list reference, so callers that modify it change this object's
     * state.
     */
    private List<FunctionList> functionPackageQuotaList;
    private String userFunctionPackageId;
    private String membershipMarkImage;

    public String getFunctionPackageId() {
        return functionPackageId;
    }

    public void setFunctionPackageId(String functionPackageId) {
        this.functionPackageId = functionPackageId;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    public int getMembershiplevel() {
        return membershiplevel;
    }

    public void setMembershiplevel(int membershiplevel) {
        this.membershiplevel = membershiplevel;
    }

    public String getPackageBeginTime() {
        return packageBeginTime;
    }

    public void setPackageBeginTime(String packageBeginTime) {
        this.packageBeginTime = packageBeginTime;
    }

    public String getPackageEndTime() {
        return packageEndTime;
    }

    public void setPackageEndTime(String packageEndTime) {
        this.packageEndTime = packageEndTime;
    }

    public List<FunctionList> getFunctionPackageQuotaList() {
        return functionPackageQuotaList;
    }

    public void setFunctionPackageQuotaList(List<FunctionList> functionPackageQuotaList) {
        this.functionPackageQuotaList = functionPackageQuotaList;
    }

    public String getUserFunctionPackageId() {
        return userFunctionPackageId;
    }

    public void setUserFunctionPackageId(String userFunctionPackageId) {
        this.userFunctionPackageId = userFunctionPackageId;
    }

    public String getMembershipMarkImage() {
        return membershipMarkImage;
    }

    public void setMembershipMarkImage(String membershipMarkImage) {
        this.membershipMarkImage = membershipMarkImage;
    }
}
