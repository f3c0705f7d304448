/*
 * Loads a plan's exhibitors through GetBusinessHallTopRequest and searches them by name or by
 * filter attributes. The plain load returns a whole list, which goes straight to the
 * ExhibitorDataView through showExhibitors or showError. Both searches build their request with
 * ExhibitorListByNavigateFloorIdRequest and share requestExhibitors. That method reports paged
 * results through the inherited list-presenter callbacks instead of the view's own methods.
 */
package com.brivomex.imaster.exhibit.module.exhibitor.presenter;

import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorListByNavigateFloorIdRequest;
import com.brivomex.imaster.exhibit.model.request.GetBusinessHallTopRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListResponse;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.module.exhibitor.ExhibitorDataView;
import com.brivomex.imaster.exhibit.module.exhibitor.ExhibitorFilterPresenter;

import java.util.List;

public class TopExhibitorPresenter extends ExhibitorFilterPresenter {

    /**
     * The view is kept with its narrower type so the callbacks can reach showExhibitors and
     * showError, which the BaseListView passed to super does not declare.
     */
    private ExhibitorDataView view;

    public TopExhibitorPresenter(ExhibitorDataView view) {
        super(view);
        this.view=view;
    }

    @Override
    public void loadExhibitors(String navigatePlanId,int pageNum,int pageRows) {
        GetBusinessHallTopRequest request=new GetBusinessHallTopRequest();
        request.navigatePlanId=navigatePlanId;
        request.pageNum=pageNum;
        request.pageRows=pageRows;
        // This callback takes a List type argument and the flag true. Its results bypass the
        // inherited paging callbacks and go directly to the view.
        new BaseNewRequest<>(request).post(new EFDataCallback<List<ExhibitorListData>>(ExhibitorListData.class,true) {


            @Override
            public void onDevFailed(String msg) {
                view.showError(msg);
            }

            @Override
            public void onFailed(String msg) {
                view.showError(msg);
            }

            @Override
            public void onDataSuccess(List<ExhibitorListData> data) {
                view.showExhibitors(data);
            }
        });
    }

    @Override
    public void filterByTags(String navigatePlanId,int pageNum,List<FilterExhibitorData> attributes) {
        ExhIdRequest request=ExhibitorListByNavigateFloorIdRequest.
                createRequestListByTagsAndAtrName(navigatePlanId,pageNum,attributes,"","");
        // save is false, so filtered results are not written to LocalHelper.
        requestExhibitors(request,pageNum,false);
    }

    @Override
    public void filterByName(String navigatePlanId,int pageNum,String exhibitorName) {
        ExhIdRequest request=ExhibitorListByNavigateFloorIdRequest.
                createRequestListByAtrName(navigatePlanId,pageNum,exhibitorName);
        // Name searches share the attribute search's response handling, including its more-pages
        // test.
        requestExhibitors(request,pageNum,false);
    }

    /**
     * Posts a built search request and feeds the response into the inherited paging callbacks. The
     * callback captures pageNum and save, so they must be final.
     */
    private void requestExhibitors(ExhIdRequest request,final int pageNum,final boolean save){
        // A null request sends nothing, so neither a success nor a failure callback fires.
        if(request==null){
            return;
        }
        new BaseNewRequest(request).post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse data) {
                // Saving happens before the null check, so when save is true a null response is
                // also passed to LocalHelper.
                if(save){
                    LocalHelper.putExhibitorList(data);
                }
                if(data==null){
                    return;
                }
                // More pages remain while pageSize × pageNum < total. For example, pageSize 10,
                // pageNum 3 and total 30 give 30 < 30, which is false, so paging stops.
                onLoadDataSuccess(false,pageNum,1,data.getPageSize()*data.getPageNum()<data.getTotal(),data.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                // The superclass handling runs first; then the list presenter is told this page
                // failed.
                super.onDevFailed(msg);
                onLoadDataFailed(false,pageNum,1,msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false,pageNum,1,msg);
            }
        });
    }
}
