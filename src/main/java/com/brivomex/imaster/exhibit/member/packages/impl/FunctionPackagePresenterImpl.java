/*
 * Runs the two package loads declared by FunctionPackagePresenter and passes each result to the
 * FunctionPackageView given in the constructor. Each load is a separate BaseNewRequest post with
 * its own pair of success and error methods on the view, so the two can finish in any order.
 * UserFunctionPackageRequest is ExhIdRequest with only the command changed to
 * API.USER_FUNCTION_PACKAGE.
 */
package com.brivomex.imaster.exhibit.member.packages.impl;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.member.packages.FunctionPackagePresenter;
import com.brivomex.imaster.exhibit.member.packages.FunctionPackageView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.MemberFunctionPackageListRequest;
import com.brivomex.imaster.exhibit.model.response.MemberRunctionPackageListResponse;
import com.brivomex.imaster.exhibit.model.response.UserFuntionPackageResponse;

import java.util.List;

public class FunctionPackagePresenterImpl implements FunctionPackagePresenter {

    private FunctionPackageView view;

    public FunctionPackagePresenterImpl(FunctionPackageView view) {
        this.view = view;
    }

    @Override
    public void loadMemberPackages() {
        new BaseNewRequest<>(new MemberFunctionPackageListRequest()).post(new EFDataCallback<List<MemberRunctionPackageListResponse>>(MemberRunctionPackageListResponse.class, true) {
            @Override
            public void onDataSuccess(List<MemberRunctionPackageListResponse> data) {
                // The data reaches the view unchanged, with no null or empty check here, so the
                // view must handle those cases.
                view.showMemberPackages(data);
            }

            @Override
            public void onDevFailed(String msg) {
                // The base callback's handling runs first, then the view gets the same message as
                // a normal failure.
                super.onDevFailed(msg);
                view.showMemberPackageError(msg);
            }

            @Override
            public void onFailed(String msg) {
                // Unlike onDevFailed, this path does not call super before reporting.
                view.showMemberPackageError(msg);
            }
        });
    }

    @Override
    public void loadUserPackages() {
        // The callback is built with only the response class, unlike the list load above, and its
        // success method takes a single response object.
        new BaseNewRequest<>(new UserFunctionPackageRequest()).post(new EFDataCallback<UserFuntionPackageResponse>(UserFuntionPackageResponse.class) {
            @Override
            public void onDataSuccess(UserFuntionPackageResponse data) {
                view.showUserPackages(data);
            }

            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                view.showUserPackageError(msg);
            }

            @Override
            public void onFailed(String msg) {
                view.showUserPackageError(msg);
            }
        });
    }

    /**
     * 当前用户的套餐
     */
    static class UserFunctionPackageRequest extends ExhIdRequest {
        /**
         * Only the command differs from ExhIdRequest, so any other request fields come from the
         * parent class unchanged.
         */
        @Override
        public String getCmd() {
            return API.USER_FUNCTION_PACKAGE;
        }
    }
}
