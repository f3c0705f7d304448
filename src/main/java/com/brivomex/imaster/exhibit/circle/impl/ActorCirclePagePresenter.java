/*
 * Loads one page of circle posts filtered by a single key. The constructor's audience flag decides
 * whether that key goes into the actor id or the person-join id of the request. Results and
 * failures go back through the inherited list-presenter callbacks with the requested page number.
 */
package com.brivomex.imaster.exhibit.circle.impl;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.businesscircle.mvp.BaseCirclePagePresenter;
import com.brivomex.imaster.exhibit.businesscircle.mvp.CirclePagePresenter;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.BusinessCircleActorRequest;
import com.brivomex.imaster.exhibit.model.response.BusinessCircleResponse;

public class ActorCirclePagePresenter extends BaseCirclePagePresenter {

    /**
     * 是否是参观者
     */
    private Boolean audience;

    public ActorCirclePagePresenter(CirclePagePresenter mIView) {
        super(mIView);
        audience = UserHelper.getInstance().isAudience();
    }

    /**
     * 加载分页数据
     *
     * @param pageNo
     */
    @Override
    public void loadPage(final int pageNo, final int pageRow, final String keyParam) {
        BusinessCircleActorRequest businessCircleRequest = new BusinessCircleActorRequest();
        businessCircleRequest.pageNum = pageNo;
        businessCircleRequest.pageRows = pageRow;
        // A null or empty key leaves both id fields unset, so the request carries paging only.
        // Example: with audience true, key "42" sends actorId "42" and personJoinId ""; with
        // audience false the two are swapped.
        if (!TextUtils.isEmpty(keyParam)) {
            businessCircleRequest.actorId = audience ? keyParam : "";
            businessCircleRequest.personJoinId = audience ? "" : keyParam;
        }
        BaseNewRequest request = new BaseNewRequest<BusinessCircleActorRequest>(businessCircleRequest);
        request.post(new EFDataCallback<BusinessCircleResponse>(BusinessCircleResponse.class) {
            @Override
            public void onDataSuccess(BusinessCircleResponse data) {
                onLoadDataSuccess(false, pageNo, 1, data.getTotalCount(), data.getPageList());
            }

            @Override
            public void onDevFailed(String msg) {
                // Runs the base handling before reporting the failure, while onFailed below
                // reports without it.
                super.onDevFailed(msg);
                onLoadDataFailed(false, pageNo, 1, msg);
            }

            @Override
            public void onFailed(String status) {
                onLoadDataFailed(false, pageNo, 1, status);
            }
        });
    }

}
