/*
 * View contract paired with FunctionPackagePresenter. Each of the two loads has a success method
 * that takes the parsed response and an error method that takes the failure message.
 */
package com.brivomex.imaster.exhibit.member.packages;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.MemberRunctionPackageListResponse;
import com.brivomex.imaster.exhibit.model.response.UserFuntionPackageResponse;

import java.util.List;

public interface FunctionPackageView extends BaseView<FunctionPackagePresenter> {

    void showMemberPackages(List<MemberRunctionPackageListResponse> packageListResponses);

    void showMemberPackageError(String msg);

    void showUserPackages(UserFuntionPackageResponse response);

    void showUserPackageError(String msg);
}
