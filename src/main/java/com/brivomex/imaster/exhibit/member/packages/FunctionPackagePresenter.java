/*
 * Presenter contract for loading the member package list and the current user's own packages.
 */
package com.brivomex.imaster.exhibit.member.packages;

import com.brivomex.imaster.baselib.base.Presenter;

public interface FunctionPackagePresenter extends Presenter {

    /** 会员套餐列表 */
    void loadMemberPackages();

    /** 当前用户的会员及增值套餐 */
    void loadUserPackages();
}
