/*
 * Holds the member function package list for the last row of the VIP page. MyVipInfoActivity sets
 * it to null when that load fails and to the response list when it succeeds.
 */
package com.brivomex.imaster.exhibit.mine.VIP.bean;

import com.brivomex.imaster.exhibit.model.response.MemberRunctionPackageListResponse;

import java.util.List;

/**
 * @desc ${内容加购}
 */
public class VipBottomBean {
    private List<MemberRunctionPackageListResponse> VipBootemInfo ;

    public List<MemberRunctionPackageListResponse> getVipBootemInfo() {
        return VipBootemInfo;
    }

    public void setVipBootemInfo(List<MemberRunctionPackageListResponse> vipBootemInfo) {
        VipBootemInfo = vipBootemInfo;
    }
}
