/*
 * Holds one function package row as plain fields with getters and setters, plus an isCheck flag
 * that no other field feeds. Unlike MeetingResponse in the same package, the class does not
 * implement Serializable, so it cannot go through Java serialization as is.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class MemberRunctionPackageListResponse{
    private String advertsImage;
    /**
     * A boxed Double, so it is null when unset, and a caller that assigns getCurrentPrice() to a
     * primitive double gets a NullPointerException in that case. originalCost is a plain int that
     * starts at 0.
     */
    private Double currentPrice;
    private int cycleNumber;
    private String cycleUnit;
    private String description;
    /**
     * Null until setFunctionList runs; getFunctionList returns the stored reference itself.
     */
    private List<FunctionList> functionList;
    private String functionPackageCode;
    private String functionPackageId;
    private String functionPackageName;
    private String membershipId;
    private String membershipMarkImage;
    private String membershipName;
    /**
     * Spelled with a lower-case l, so the accessors are getMembershiplevel and setMembershiplevel,
     * and any code that finds the property by name sees membershiplevel.
     */
    private int membershiplevel;
    private int originalCost;
    private int packageType;
    /**
     * saleChannel and saleState are free strings; nothing here restricts them to a set of values.
     */
    private String saleChannel;
    private String saleState;
    private String userFunctionPackageId;
    /**
     * A primitive boolean that starts false, read through isWhetherMember.
     */
    private boolean whetherMember;
    /**
     * The field's name already starts with "is", so its accessors are isCheck and setCheck; tools
     * that derive property names from accessors under JavaBeans rules see a property called check,
     * not isCheck.
     */
    private boolean isCheck = false;

    public String getAdvertsImage() {
        return advertsImage;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public int getCycleNumber() {
        return cycleNumber;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public String getDescription() {
        return description;
    }

    public List<FunctionList> getFunctionList() {
        return functionList;
    }

    public String getFunctionPackageCode() {
        return functionPackageCode;
    }

    public String getFunctionPackageId() {
        return functionPackageId;
    }

    public String getFunctionPackageName() {
        return functionPackageName;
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

    public int getMembershiplevel() {
        return membershiplevel;
    }

    public int getOriginalCost() {
        return originalCost;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getSaleChannel() {
        return saleChannel;
    }

    public String getSaleState() {
        return saleState;
    }

    public String getUserFunctionPackageId() {
        return userFunctionPackageId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isWhetherMember() {
        return whetherMember;
    }

    public void setAdvertsImage(String advertsImage) {
        this.advertsImage = advertsImage;
    }

    /**
     * Writes the isCheck field; the parameter is named check, so the assignment needs no "this."
     * prefix.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCurrentPrice(Double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setCycleNumber(int cycleNumber) {
        this.cycleNumber = cycleNumber;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFunctionList(List<FunctionList> functionList) {
        this.functionList = functionList;
    }

    public void setFunctionPackageCode(String functionPackageCode) {
        this.functionPackageCode = functionPackageCode;
    }

    public void setFunctionPackageId(String functionPackageId) {
        this.functionPackageId = functionPackageId;
    }

    public void setFunctionPackageName(String functionPackageName) {
        this.functionPackageName = functionPackageName;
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

    public void setMembershiplevel(int membershiplevel) {
        this.membershiplevel = membershiplevel;
    }

    public void setOriginalCost(int originalCost) {
        this.originalCost = originalCost;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public void setUserFunctionPackageId(String userFunctionPackageId) {
        this.userFunctionPackageId = userFunctionPackageId;
    }

    public void setWhetherMember(boolean whetherMember) {
        this.whetherMember = whetherMember;
    }

}
