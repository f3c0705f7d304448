/*
 * Holds one entry of the package list reply: the package's price, ids, code and type, the benefit
 * it grants, the sale cycle and its limits, and display fields such as the background image and
 * sale channel. Each member is a plain field with a getter and setter that store and return the
 * value unchanged. There are no checks, defaults or derived values, so the object carries exactly
 * what its producer put in.
 */
package com.brivomex.imaster.exhibit.model.response;

/**
 * 套餐列表接口返回数据
 */
public class PackageListVipResponse {
    /*实际售价*/
    private Double currentPrice;
    /*原价*/
    private int originalCost;
    /*套餐id*/
    private String functionPackageId;
    /*套餐编码*/
    private String functionPackageCode;
    /*套餐种类*/
    private int packageType;
    /*权益id*/
    private String functionId;
    /*权益编码*/
    private String functionCode;
    /*权益名称*/
    private String functionName;
    /*权益描述*/
    private String functionDescription;

    /**
     * Item id, kept apart from functionPackageId and functionId; its accessors use the spelling
     * getFunctionpackageitemId and setFunctionpackageitemId, so callers must match that exact
     * name.
     */
    private String functionpackageitemId;

    /**
     * 售卖周期数
     */
    private int cycleNumber;
    /**
     * Unit of cycleNumber, held as free text; nothing here checks or converts it.
     */
    private String cycleUnit;
    /**
     * 功能数量限制
     */
    private int cycleLimit;
    /**
     * A second unit string, separate from cycleUnit; this class never compares or syncs the two,
     * so each must be set on its own.
     */
    private String functionCycleUnit;
    /**
     * Held as a String rather than a flag; no allowed values are checked here.
     */
    private String saleState;
    /**
     * 渠道配置
     */
    private String saleChannel;
    /**
     * 口播地址
     */
    private String description;
    /**
     * 功能背景图
     */
    private String advertsImage;
    /**
     * 是否有限制
     */
    private boolean limit;

    /**
     * 名称
     */
    private String functionPackageName;

    public String getAdvertsImage() {
        return advertsImage;
    }

    /**
     * Returns null when no price was set, since currentPrice is a boxed Double; unboxing it to
     * double without a null check throws NullPointerException.
     */
    public Double getCurrentPrice() {
        return currentPrice;
    }

    public int getCycleLimit() {
        return cycleLimit;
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

    public String getFunctionCode() {
        return functionCode;
    }

    public String getFunctionCycleUnit() {
        return functionCycleUnit;
    }

    public String getFunctionDescription() {
        return functionDescription;
    }

    public String getFunctionId() {
        return functionId;
    }

    public String getFunctionName() {
        return functionName;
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

    public String getFunctionpackageitemId() {
        return functionpackageitemId;
    }

    /**
     * originalCost is an int while currentPrice is a Double, so comparing or subtracting them
     * needs a conversion and a null check on the price; an unset originalCost reads as 0.
     */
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

    /**
     * Boolean accessor with the is prefix; returns false until setLimit(true) is called.
     */
    public boolean isLimit() {
        return limit;
    }

    public void setAdvertsImage(String advertsImage) {
        this.advertsImage = advertsImage;
    }

    public void setCurrentPrice(Double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setCycleLimit(int cycleLimit) {
        this.cycleLimit = cycleLimit;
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

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public void setFunctionCycleUnit(String functionCycleUnit) {
        this.functionCycleUnit = functionCycleUnit;
    }

    public void setFunctionDescription(String functionDescription) {
        this.functionDescription = functionDescription;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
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

    public void setFunctionpackageitemId(String functionpackageitemId) {
        this.functionpackageitemId = functionpackageitemId;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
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
}
