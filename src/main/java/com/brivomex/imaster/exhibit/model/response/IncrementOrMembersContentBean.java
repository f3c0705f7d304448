/*
 * Describes one feature inside a package: its name and code, how many times it may be used within
 * one cycle, and that cycle's unit, all set by the constructor and replaceable through setters.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 增值服务
 */

public class IncrementOrMembersContentBean implements Serializable {
    private int cycleLimit;//周期内可用次数
    private String cycleUnit;//周期单位
    private String name;//功能名称
    private String code;//功能code

    /**
     * Parameter order (name, code, cycleLimit, cycleUnit) differs from the field declaration
     * order, so positional calls must follow this signature.
     */
    public IncrementOrMembersContentBean(String name, String code, int cycleLimit, String cycleUnit) {
        this.name = name;
        this.code = code;
        this.cycleLimit = cycleLimit;
        this.cycleUnit = cycleUnit;
    }

    public String getCode() {
        return code;
    }

    public int getCycleLimit() {
        return cycleLimit;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCycleLimit(int cycleLimit) {
        this.cycleLimit = cycleLimit;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public void setName(String name) {
        this.name = name;
    }
}
