/*
 * Loads an exhibitor's products page by page and toggles a product's collected state, posting each
 * request through BaseNewRequest. Page results go to BaseListPresenter's onLoadDataSuccess and
 * onLoadDataFailed. Collect results go straight to the view, routed by isCollect to the add or the
 * cancel callback.
 */
package com.brivomex.imaster.exhibit.kotlin.fragment.presenter;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.kotlin.fragment.contract.ExhibitorProductPresenter;
import com.brivomex.imaster.exhibit.kotlin.fragment.contract.ExhibitorProductView;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorDetailExhibitListRequest;
import com.brivomex.imaster.exhibit.model.response.CollectionResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitListResponse;

public class ExhibitorProductPresenterImpl extends BaseListPresenter implements ExhibitorProductPresenter {

    private final ExhibitorProductView view;

    public ExhibitorProductPresenterImpl(ExhibitorProductView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadProducts(String exhibitorId, final int pageNum) {
        ExhibitorDetailExhibitListRequest request = new ExhibitorDetailExhibitListRequest();
        request.exhibitorId = exhibitorId;
        request.pageNum = pageNum;
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitListResponse data) {
                // More pages remain while pageNum is below total / SINGLE_PAGE_ACOUNT + 1 in
                // integer division; e.g. total 25 with a page size of 10 gives 3, so pages 1 and 2
                // report more and page 3 does not. A null response reports no more pages and a
                // null list.
                onLoadDataSuccess(false, pageNum, 1,
                        data != null && data.getPageNum() < data.getTotal() / SINGLE_PAGE_ACOUNT + 1,
                        data == null ? null : data.getList());
            }

            @Override
            public void onFailed(String error) {
                onLoadDataFailed(false, pageNum, 1, error);
            }
        });
    }

    @Override
    public void changeCollectionState(final boolean isCollect, String collectionId, String subjectType, String subjectId) {
        // The flag is negated before reaching the factory, so collecting passes false and
        // cancelling passes true; collectionId is passed in both cases.
        AddCollectionRequest request = AddCollectionRequest.createCollectionRequest(!isCollect, subjectType, subjectId, collectionId);
        new BaseNewRequest<>(request).post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
            @Override
            public void onDataSuccess(CollectionResponse data) {
                // A null response still counts as success and reports an empty id.
                String id = data == null ? "" : data.getId();
                if (isCollect) view.onCallbackAddCollection(true, id, "");
                else view.onCallbackCancelCollection(true, id, "");
            }

            @Override
            public void onFailed(String error) {
                // A failure reports an empty id and the error text to the callback the success
                // path would have used.
                if (isCollect) view.onCallbackAddCollection(false, "", error);
                else view.onCallbackCancelCollection(false, "", error);
            }
        });
    }
}
