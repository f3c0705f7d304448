/*
 * Loads the value-added package list and reports through BaseListPresenter's onLoadDataSuccess and
 * onLoadDataFailed. The requested page number is passed back unchanged on every outcome, but the
 * request carries no page at all.
 */
package com.brivomex.imaster.exhibit.member.packages.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.member.packages.VipPackagePresenter;
import com.brivomex.imaster.exhibit.member.packages.VipPackageView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.PackageListVIPRequest;
import com.brivomex.imaster.exhibit.model.response.PackageListVipResponse;

import java.util.List;

public class VipPackagePresenterImpl extends VipPackagePresenter {

    public VipPackagePresenterImpl(VipPackageView view) {
        super(view);
    }

    @Override
    public void loadVipPackages(final int page) {
        // No page is set on the request, so every call fetches the same full list whatever page is
        // asked for.
        new BaseNewRequest<>(new PackageListVIPRequest()).post(new EFDataCallback<List<PackageListVipResponse>>(PackageListVipResponse.class, true) {
            @Override
            public void onDataSuccess(List<PackageListVipResponse> data) {
                // 增值套餐一次返回全部
                onLoadDataSuccess(false, page, 1, 1, data);
            }

            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                // Both failure paths report with the same arguments, so the list view cannot tell
                // them apart.
                onLoadDataFailed(false, page, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, page, 1, msg);
            }
        });
    }
}
