/*
 * Describes one package record: a name, a validity period held as begin and end time strings,
 * order and trade fields, the amount paid, an icon, the cycle count and unit, and a list of
 * IncrementOrMembersContentBean features. Beside the response data it keeps a selection flag,
 * isCheck, read with getCheck and changed with setCheck, so the selection travels with the object
 * when it is serialized.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 增值服务
 */

public class IncrementOrMembersListBean implements Serializable {
    private String functionPackageName;//功能名称
    private String cycleUnit;//周期单位
    private String packageBeginTime;//开始时间
    private String packageEndTime;//结束时间
    private String tradeType;//订单类型
    private String orderState;//订单状态
    /**
     * Boxed but initialised to false, so getCheck gives false on a fresh object; setCheck(null)
     * can still store null and break callers that unbox it.
     */
    private Boolean isCheck = false;//是否被选中
    private String membershipIcon;//商品海报图片
    private String id;
    /**
     * Boxed Double, null when no amount was set; as a binary floating-point value it cannot hold
     * every decimal amount exactly, e.g. 0.1.
     */
    private Double amountPaid;//'支付金额';
    /**
     * Stored and returned by reference without a copy; null until set.
     */
    private List< IncrementOrMembersContentBean > content;
    /**
     * Primitive ints here and in level and orderType default to 0 when absent.
     */
    private int cycleNumber;//周期数
    private int level;
    private int orderType;
    public int getCycleNumber() {
        return cycleNumber;
    }

    public void setCycleNumber(int cycleNumber) {
        this.cycleNumber = cycleNumber;
    }

    public String getMembershipIcon() {
        return membershipIcon;
    }

    public void setMembershipIcon(String membershipIcon) {
        this.membershipIcon = membershipIcon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(Double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public List< IncrementOrMembersContentBean > getContent() {
        return content;
    }

    public void setContent(List< IncrementOrMembersContentBean > content) {
        this.content = content;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public String getFunctionPackageName() {
        return functionPackageName;
    }

    public void setFunctionPackageName(String functionPackageName) {
        this.functionPackageName = functionPackageName;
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

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }


    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
