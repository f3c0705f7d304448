/*
 * Holds one titled section of the VIP page: a title, a subtitle line and the FunctionList entries
 * under it. MyVipInfoActivity fills two instances. One is for membership privileges and ends with
 * a placeholder entry. The other is for added benefits and has an empty subtitle.
 */
package com.brivomex.imaster.exhibit.mine.VIP.bean;

import com.brivomex.imaster.exhibit.model.response.FunctionList;

import java.util.List;

/**
 * @desc ${会员特权}
 */
public class VipContentBean {
    private String title;

    private String title_tips;

    private List<FunctionList> functionPackageList;

    public List<FunctionList> getFunctionPackageList() {
        return functionPackageList;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_tips() {
        return title_tips;
    }

    public void setFunctionPackageList(List<FunctionList> functionPackageList) {
        this.functionPackageList = functionPackageList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_tips(String title_tips) {
        this.title_tips = title_tips;
    }
}
