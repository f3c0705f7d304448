/*
 * Describes one function in a user's package together with its usage quota: the total allowed
 * uses, the uses already consumed, a per-cycle limit with its cycle unit, and the package period.
 * The class only stores values. Nothing here checks expend against total or cycleLimit, or
 * compares the period strings with the current time.
 */
package com.brivomex.imaster.exhibit.model.response;

public class FunctionList {

    private String code;
    // 周期可使用次数
    private int cycleLimit;
    // 周期单位 DAY= 日  MONTH= 月  YEAR= 年
    private String cycleUnit;
    private String name;
    // 可使用次数
    private int total;
    // 已消费次数
    private int expend;

    // 备注
    private String description;
    private boolean limit;
    private String functionId;
    private String  functionPackageId;
    private String id;
    // 套餐周期开始时间
    private String packageBeginTime;
    // 套餐周期结束时间
    private String packageEndTime;
    private String userFunctionPackageId;

    /**
     * Sets only the six quota fields; description, limit, the id fields and the period times stay
     * null or false until their setters are called. Example: new FunctionList(code, 3, "DAY",
     * name, 10, 4) describes 10 uses in total with 4 spent and 3 per day, which leaves 6 by plain
     * subtraction that this class does not perform.
     */
    public FunctionList(String code, int cycleLimit, String cycleUnit, String name, int total, int expend) {
        this.code = code;
        this.cycleLimit = cycleLimit;
        this.cycleUnit = cycleUnit;
        this.name = name;
        this.total = total;
        this.expend = expend;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCycleLimit() {
        return cycleLimit;
    }

    public void setCycleLimit(int cycleLimit) {
        this.cycleLimit = cycleLimit;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * total and expend are plain ints with no range check, so any value set through the
     * constructor or setters is kept, even if expend exceeds total.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getExpend() {
        return expend;
    }

    public void setExpend(int expend) {
        this.expend = expend;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionPackageId() {
        return functionPackageId;
    }

    public void setFunctionPackageId(String functionPackageId) {
        this.functionPackageId = functionPackageId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserFunctionPackageId() {
        return userFunctionPackageId;
    }

    public void setUserFunctionPackageId(String userFunctionPackageId) {
        this.userFunctionPackageId = userFunctionPackageId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returned as the raw string; no format is enforced here, and the same holds for
     * packageEndTime.
     */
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
}
