/*
 * Fetches one page of a navigation plan's exhibitors through GetBusinessHallAllRequest. The
 * returned rows and a more-pages flag go to the inherited list-presenter callbacks, which serve
 * the bound ExhibitorListView.
 */
package com.brivomex.imaster.exhibit.module.exhibitor.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetBusinessHallAllRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListResponse;
import com.brivomex.imaster.exhibit.module.exhibitor.ExhibitorListView;
import com.brivomex.imaster.exhibit.module.exhibitor.ExhibitorPagePresenter;

/**
 * 全部展商
 */
public class AllExhibitorPresenter extends ExhibitorPagePresenter{

    public AllExhibitorPresenter(ExhibitorListView view) {
        super(view);
    }

    @Override
    public void loadExhibitors(String navigatePlanId,final int pageNum,int pageRows) {
        GetBusinessHallAllRequest request=new GetBusinessHallAllRequest();
        request.navigatePlanId=navigatePlanId;
        request.pageNum=pageNum;
        request.pageRows=pageRows;
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse data) {
                // A null body ends the callback without notifying the list presenter at all.
                if(data==null){
                    return;
                }
                if(data==null){
                    return;
                }
                // More pages remain while pageSize × pageNum is below total. For example, pageSize
                // 20, pageNum 2 and total 45 give 40 < 45, so another page exists; pageNum 3 gives
                // 60, which ends paging.
                onLoadDataSuccess(false,pageNum,1,data.getPageSize()*data.getPageNum()<data.getTotal(),data.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                // Both failure kinds go to the same inherited handler, with constant page
                // arguments.
                onLoadDataFailed(false,1,1,msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false,1,1,msg);
            }
        });
    }

}
