/*
 * Visitor list presenter that fetches pages from the server and can show a locally cached first
 * list before the network reply arrives. It feeds results to BaseListPresenter through
 * onLoadDataSuccess and onLoadDataFailed. Plain loading, label filtering and keyword search all go
 * through sendVisitorRequest, which keeps the latest list call for cancelRequests and refreshes
 * the cache on first loads. It also adds or cancels collections and, in a background task, decides
 * whether the guide status is reported to the view.
 */
package com.brivomex.imaster.exhibit.visitor.network;

import android.content.Context;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.TaskExecutor;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CancleCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.SearchVisitorListRequest;
import com.brivomex.imaster.exhibit.model.request.VisitorListV2Request;
import com.brivomex.imaster.exhibit.model.response.CollectionResponse;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.VisitorListResponse;
import com.brivomex.imaster.exhibit.visitor.VisitorListPresenter;
import com.brivomex.imaster.exhibit.visitor.VisitorListView;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class VisitorListPresenterImpl extends VisitorListPresenter {

    private VisitorListView view;
    /**
     * Holds only the most recent list request. Collection requests are not stored, so
     * cancelRequests cannot stop them.
     */
    private Call listCall;

    public VisitorListPresenterImpl(VisitorListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void changeCollectionState(boolean isAddCollection, String exhibitorId, String subjectType, String subject) {
        if(isAddCollection){
            // On the add path, the flag handed to createCollectionRequest is !isAddCollection,
            // which is false here; the cancel path below passes true.
            AddCollectionRequest request = AddCollectionRequest.createCollectionRequest(!isAddCollection, subjectType, subject, exhibitorId);
            new BaseNewRequest<AddCollectionRequest>(request)
                    .post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
                        @Override
                        public void onFailed(String msg) {
                            // On failure, this branch reports an empty id, while the cancel branch
                            // reports the exhibitorId it was given. On success, both report the id
                            // from the response.
                            view.onCallbackAddCollection(false, "", msg);
                        }

                        @Override
                        public void onDataSuccess(CollectionResponse data) {
                            view.onCallbackAddCollection(true, data.getId(), "");
                        }
                    });
        } else {
            CancleCollectionRequest request = CancleCollectionRequest.createCollectionRequest(!isAddCollection, subjectType, subject, exhibitorId);
            new BaseNewRequest<CancleCollectionRequest>(request)
                    .post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
                        @Override
                        public void onFailed(String msg) {
                            view.onCallbackCancleCollection(false, exhibitorId, msg);
                        }

                        @Override
                        public void onDataSuccess(CollectionResponse data) {
                            view.onCallbackCancleCollection(true, data.getId(), "");
                        }
                    });
        }
    }

    @Override
    public void checkGuideStatus(Context context) {
        // A null context falls back to the application instance, so the task always has a context.
        Context target = context == null ? App.getInstance() : context;
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // When LanguageUtils.isChinese is false, the task marks the guide flag true and
                // returns without notifying the view.
                if(!LanguageUtils.isChinese(target)){
                    SharedPrefsUtils.putValue(target, "guide_audience", true);
                    return;
                }
                int hostLang = SharePreferHelper.getUserLoginLangugae();
                // Only a login language value of 1 continues; any other value ends the task
                // without a callback.
                if(hostLang != 1) return;
                // An unset flag is passed to the view as false. The view callback runs inside the
                // executor task, not in the caller's frame.
                boolean yetRead = (boolean)SharedPrefsUtils.getValue(target, "guide_audience", false);
                if(view != null){
                    view.showGuideStatus(yetRead);
                }
            }
        });
    }

    @Override
    public void loadVisitors(int page, boolean isFirst) {
        // A first load shows the cached list at once when it has items and otherwise reports a
        // failed cache load. The unfiltered network request is sent in either case.
        if(isFirst){
            VisitorListResponse data = LocalHelper.getVisitorList();
            if(data == null || CollectionUtils.isEmpty(data.getList())){
                onLoadDataFailed(true, page, page, "cache is empty");
            } else {
                if(view != null){
                    view.onVisitorCount(data.getTotal());
                }
                // Passes true as the first argument for this cache result, while the network
                // callbacks pass false, and uses the total as the fourth argument.
                onLoadDataSuccess(true, page, page, data.getTotal(), data.getList());
            }
        }

        sendVisitorRequest(VisitorListV2Request.createRequest(new ArrayList<FilterExhibitorData>(), page), page, isFirst);
    }

    @Override
    public void searchVisitors(int page, String key, List<FilterExhibitorData> selects) {
        SearchVisitorListRequest searchRequest = SearchVisitorListRequest.createRequest(selects, page);
        searchRequest.setSearchKeywords(key);
        sendVisitorRequest(searchRequest, page, false);
    }

    private void sendVisitorRequest(ExhIdRequest request, int page, boolean isFirst){
        // A null request is ignored and leaves the previous listCall in place.
        if(request == null) return;
        listCall = new BaseNewRequest<ExhIdRequest>(request)
                .post(new EFDataCallback<VisitorListResponse>(VisitorListResponse.class) {
                    @Override
                    public void onDataSuccess(VisitorListResponse data) {
                        if(data == null){
                            onLoadDataFailed(false, page, 1, "data is empty");
                            return;
                        }
                        if(isFirst){
                            // Only first loads overwrite the cached list, so search and filter
                            // results never replace it.
                            LocalHelper.putVisitorList(data);
                        }
                        if(view != null && data != null && page == 1){// 只显示第一次请求到的总数
                            view.onVisitorCount(data.getTotal());
                        }
                        // The fourth argument compares pageNum times 20 with the total. For
                        // example, pageNum 2 with total 45 gives 40 < 45, which is true; pageNum 3
                        // gives 60, which is false.
                        onLoadDataSuccess(false, page, 1, data.getPageNum() * 20 < data.getTotal(), data.getList());
                    }

                    @Override
                    public void onDevFailed(String msg) {
                        // Runs the base handling first, then reports the failure to the list as
                        // onFailed does.
                        super.onDevFailed(msg);
                        onLoadDataFailed(false, page, 1, msg);
                    }

                    @Override
                    public void onFailed(String msg) {
                        onLoadDataFailed(false, page, 1, msg);
                    }
                });
    }

    @Override
    public void loadVisitorsByFilter(int page, List<FilterExhibitorData> selects) {
        // Filtered loads use the same request type as loadVisitors but with the caller's
        // selections, and they never touch the cache.
        sendVisitorRequest(VisitorListV2Request.createRequest(selects, page), page, false);
    }

    @Override
    public void cancelRequests() {
        if(listCall != null){
            listCall.cancel();
        }
    }
}
