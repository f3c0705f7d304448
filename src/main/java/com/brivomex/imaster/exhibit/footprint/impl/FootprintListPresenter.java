/*
 * Fetches footprint pages by posting a FootPrintRequest whose showType selects the item kind, then
 * hands each reply to the BaseListPresenter callbacks. Both loads share one shape: fill page,
 * pageSize and showType, post through BaseNewRequest, and map the typed response's total and list
 * into onLoadDataSuccess, or the error text into onLoadDataFailed. The two constructors let either
 * footprint view interface bind to the same presenter.
 */
package com.brivomex.imaster.exhibit.footprint.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.FootPrintRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitListResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListResponse;
import com.brivomex.imaster.exhibit.footprint.ExhibitFootprintView;
import com.brivomex.imaster.exhibit.footprint.ExhibitorFootprintView;
import com.brivomex.imaster.exhibit.footprint.FootprintPresenter;

public class FootprintListPresenter extends FootprintPresenter {

    /**
     * The overloads let the exhibitor and exhibit screens each pass their own view type.
     */
    public FootprintListPresenter(ExhibitorFootprintView view) {
        super(view);
    }

    public FootprintListPresenter(ExhibitFootprintView view) {
        super(view);
    }

    @Override
    public void loadExhibits(final int page, int pageSize) {
        FootPrintRequest request = new FootPrintRequest();
        request.page = page;
        request.pageSize = pageSize;
        // PRODUCT asks the server for exhibit footprints, parsed as ExhibitListResponse.
        request.showType = "PRODUCT";
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {
            @Override
            public void onDevFailed(String msg) {
                // Developer-side failures run the base handling first and then report; onFailed
                // below only reports.
                super.onDevFailed(msg);
                onLoadDataFailed(false, page, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, page, 1, msg);

            }

            @Override
            public void onStateCode(String msg) {
                super.onStateCode(msg);
            }

            @Override
            public void onDataSuccess(ExhibitListResponse data) {
                onLoadDataSuccess(false, page, 1, data.getTotal(), data.getList());
            }
        });
    }

    @Override
    public void loadExhibitors(final int page, int pageSize) {
        FootPrintRequest request = new FootPrintRequest();
        request.page = page;
        request.pageSize = pageSize;
        // ACTOR selects exhibitor footprints, parsed as ExhibitorListResponse.
        request.showType = "ACTOR";
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse data) {
                onLoadDataSuccess(false, page, 1, data.getTotal(), data.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                onLoadDataFailed(false, page, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, page, 1, msg);
            }

            @Override
            public void onStateCode(String msg) {
                super.onStateCode(msg);
            }
        });
    }
}
