/*
 * Fulfils each CollectionPresenter load in the same way. It builds a request object, wraps it in
 * BaseNewRequest and posts it with an EFDataCallback bound to the expected response class. Every
 * callback ends in the base presenter: success passes the response's items to onLoadDataSuccess,
 * and both failure paths pass the message to onLoadDataFailed. The paged loads share the pageSize
 * field for their row count and report results against the caller's pageNum. Each call posts on
 * its own, and nothing here tracks or cancels an earlier request.
 */
package com.brivomex.imaster.exhibit.ui.collection.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CollectionAudienceListRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingCollectionListRequest;
import com.brivomex.imaster.exhibit.model.request.MineCollectionExhibitorRequest;
import com.brivomex.imaster.exhibit.model.request.MineCollectionExhibitsRequest;
import com.brivomex.imaster.exhibit.model.response.AudienceListResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitListResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListResponse;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.MeetingMineResponse;
import com.brivomex.imaster.exhibit.ui.collection.CollectionAudienceView;
import com.brivomex.imaster.exhibit.ui.collection.CollectionExhibitView;
import com.brivomex.imaster.exhibit.ui.collection.CollectionExhibitorView;
import com.brivomex.imaster.exhibit.ui.collection.CollectionPresenter;

import java.util.List;

public class CollectionPresenterImpl extends CollectionPresenter {
    /**
     * Rows asked for per page, sent as pageRows by every paged load; loadMeetings does not send
     * it.
     */
    private int pageSize = 20;

    /**
     * There are three constructors, for the exhibit, exhibitor and audience view types. Each
     * passes the view unchanged to the base presenter, so the load method the screen calls decides
     * what is fetched.
     */
    public CollectionPresenterImpl(CollectionExhibitView listView) {
        super(listView);
    }

    @Override
    public void loadMeetings() {
        // Builds its request through the createRequest factory, so this method sets no pageNum or
        // pageRows.
        new BaseNewRequest<MeetingCollectionListRequest>(MeetingCollectionListRequest.createRequest()).post(new EFDataCallback<MeetingMineResponse>(MeetingMineResponse.class) {
            @Override
            public void onDataSuccess(MeetingMineResponse dataList) {
                // Reports fixed 1s in the slots where the paged loads pass the requested page and
                // the response total. It also takes the items from getDataList rather than
                // getList.
                onLoadDataSuccess(false, 1, 1, 1, dataList.getDataList());
            }

            @Override
            public void onDevFailed(String msg) {
                // Runs the inherited handling before reporting the failure; every onFailed
                // override in this class skips super and only reports.
                super.onDevFailed(msg);
                onLoadDataFailed(false, 1, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, 1, 1, msg);
            }
        });
    }

    public CollectionPresenterImpl(CollectionExhibitorView listView) {
        super(listView);
    }

    public CollectionPresenterImpl(CollectionAudienceView listView) {
        super(listView);
    }

    @Override
    public void loadExhibitorsByFilter(final int pageNum, List<FilterExhibitorData> questionList) {
        MineCollectionExhibitorRequest request = new MineCollectionExhibitorRequest();
        request.pageNum = pageNum;
        // The filter list is attached as given, and a null or empty list is passed on without any
        // check here.
        request.questionList = questionList;
        request.pageRows = pageSize;
        new BaseNewRequest<MineCollectionExhibitorRequest>(request).post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse dataList) {
                // Passes the requested page, the response's getTotal and its getList items to the
                // base presenter.
                onLoadDataSuccess(false, pageNum, 1, dataList.getTotal(), dataList.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                onLoadDataFailed(false, pageNum, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, pageNum, 1, msg);
            }
        });
    }

    @Override
    public void loadExhibitsByFilter(final int pageNum, List<FilterExhibitorData> questionList) {
        MineCollectionExhibitsRequest request = new MineCollectionExhibitsRequest();
        request.pageNum = pageNum;
        request.questionList = questionList;
        request.pageRows = pageSize;
        new BaseNewRequest<MineCollectionExhibitsRequest>(request).post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {
            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                onLoadDataFailed(false, pageNum, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, pageNum, 1, msg);

            }

            @Override
            public void onDataSuccess(ExhibitListResponse dataList) {
                onLoadDataSuccess(false, pageNum, 1, dataList.getTotal(), dataList.getList());
            }
        });
    }

    @Override
    public void loadExhibitors(final int pageNum) {
        MineCollectionExhibitorRequest request = new MineCollectionExhibitorRequest();
        request.pageNum = pageNum;
        request.pageRows = pageSize;

        new BaseNewRequest<MineCollectionExhibitorRequest>(request).post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse dataList) {
                onLoadDataSuccess(false, pageNum, 1, dataList.getTotal(), dataList.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                onLoadDataFailed(false, pageNum, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, pageNum, 1, msg);
            }
        });
    }

    @Override
    public void loadExhibits(final int pageNum) {
        MineCollectionExhibitsRequest request = new MineCollectionExhibitsRequest();
        request.pageNum = pageNum;
        request.pageRows = pageSize;
        new BaseNewRequest<MineCollectionExhibitsRequest>(request).post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {
            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                onLoadDataFailed(false, pageNum, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, pageNum, 1, msg);

            }

            @Override
            public void onDataSuccess(ExhibitListResponse dataList) {
                onLoadDataSuccess(false, pageNum, 1, dataList.getTotal(), dataList.getList());
            }
        });
    }

    @Override
    public void loadAudiences(final int pageNum) {
        CollectionAudienceListRequest request = new CollectionAudienceListRequest();
        request.pageNum = pageNum;
        request.pageRows = pageSize;
        new BaseNewRequest<CollectionAudienceListRequest>(request).post(new EFDataCallback<AudienceListResponse>(AudienceListResponse.class) {
            @Override
            public void onDataSuccess(AudienceListResponse dataList) {
                onLoadDataSuccess(false, pageNum, 1, dataList.getTotal(), dataList.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);
                onLoadDataFailed(false, pageNum, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, pageNum, 1, msg);
            }
        });
    }


}
