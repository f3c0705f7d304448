/*
 * Loads one unfiltered page of circle posts: keyParam is ignored and the request carries only the
 * page number and row count. Success passes the total count and page list to the inherited
 * onLoadDataSuccess. Both failure kinds go to onLoadDataFailed with the same page number.
 */
package com.brivomex.imaster.exhibit.circle.impl;

import com.brivomex.imaster.exhibit.businesscircle.mvp.BaseCirclePagePresenter;
import com.brivomex.imaster.exhibit.businesscircle.mvp.CirclePagePresenter;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.BusinessCircleRequest;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleResponse;

public class CircleListPresenter extends BaseCirclePagePresenter {
    public CircleListPresenter(CirclePagePresenter mIView) {
        super(mIView);
    }

    /**
     * 加载分页数据
     *
     * @param pageNo
     */
    @Override
    public void loadPage(final int pageNo, final int pageRow, String keyParam) {
        // Builds a new request object on each call, so separate page loads do not share fields.
        BusinessCircleRequest businessCircleRequest = new BusinessCircleRequest();
        businessCircleRequest.pageNum = pageNo;
        businessCircleRequest.pageRows = pageRow;

        BaseNewRequest request = new BaseNewRequest<BusinessCircleRequest>(businessCircleRequest);
        request.post(new EFDataCallback<BusinessCircleResponse>(BusinessCircleResponse.class) {
            @Override
            public void onDataSuccess(BusinessCircleResponse data) {
                onLoadDataSuccess(false, pageNo, 1, data.getTotalCount(), data.getPageList());
            }

            @Override
            public void onDevFailed(String msg) {
                // Base failure handling runs first here, while onFailed below reports directly.
                super.onDevFailed(msg);
                onLoadDataFailed(false, pageNo, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, pageNo, 1, msg);
            }
        });
    }
}
