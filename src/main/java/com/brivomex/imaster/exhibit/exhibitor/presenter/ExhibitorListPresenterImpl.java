/*
 * Loads exhibitors for one navigatePlanId page by page, either filtered by tags or sorted by
 * sortType. Both paths go through load, which posts the request and hands results to the inherited
 * onLoadDataSuccess and onLoadDataFailed. The latest Call is kept so that detachView can cancel it
 * before clearing the view.
 */
package com.brivomex.imaster.exhibit.exhibitor.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorListView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorListByMapRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListResponse;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

import retrofit2.Call;

/**
 * 展馆（平面图楼层）下的展商列表
 */
public class ExhibitorListPresenterImpl extends ExhibitorListPresenter implements com.brivomex.imaster.exhibit.mvp.ExhibitorListPresenter {

    private ExhibitorListView view;
    /**
     * Only the most recent request is held. An earlier one still in flight is not cancelled when a
     * new page starts loading.
     */
    private Call call;

    public ExhibitorListPresenterImpl(ExhibitorListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadExhibitors(String navigatePlanId, int page, List<FilterExhibitorData> filterData) {
        load(ExhibitorListByMapRequest.createRequestListByTags(navigatePlanId, page, filterData), page);
    }

    @Override
    public void loadExhibitorsBySort(String navigatePlanId, int page, String sortType) {
        load(ExhibitorListByMapRequest.createRequestListByTagsAndAtrName(navigatePlanId, page, null, sortType, ""), page);
    }

    private void load(ExhibitorListByMapRequest request, final int page) {
        call = new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse data) {
                if (view == null) return;
                if (page == 1) view.onExhibitorCount(data == null ? 0 : data.getTotal());
                // More pages are reported while pageNum < total / SINGLE_PAGE_ACOUNT + 1, using
                // integer division. For example, with a page size of 10 and a total of 25, 25/10+1
                // = 3, so pages 1 and 2 report more and page 3 does not. A total of exactly 20
                // also gives 3.
                onLoadDataSuccess(false, page, 1, data != null && data.getPageNum() < data.getTotal() / SINGLE_PAGE_ACOUNT + 1,
                        data == null ? null : data.getList());
            }

            @Override
            public void onFailed(String error) {
                if (view != null) onLoadDataFailed(false, page, 1, error);
            }
        });
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
        }
        view = null;
    }
}
