/*
 * Loads exhibitor list pages for a search or filter and toggles whether an exhibitor is collected,
 * reporting each outcome to the view. Each search or filter method builds a request object and
 * passes it to requestExhibitorList. That method posts the request and reports through the
 * parent's onLoadDataSuccess or onLoadDataFailed, and on page 1 it also sends the total count to
 * the view. Collection toggling posts an add or cancel request and answers through view callbacks.
 * The latest list call is kept so cancelRequest can abort it, and checkGuideStatus reads
 * preferences on a pool thread before notifying the view.
 */
package com.brivomex.imaster.exhibit.exhibitor.presenter;

import android.content.Context;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.TaskExecutor;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorListView;
import com.brivomex.imaster.exhibit.exhibitor.ExhibitorPresenter;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CancleCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorListV3Request;
import com.brivomex.imaster.exhibit.model.request.SearchExhibitorListRequest;
import com.brivomex.imaster.exhibit.model.response.CollectionResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListResponse;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.liu.languagelib.LanguageUtils;

import java.util.List;

import retrofit2.Call;

public class ExhibitorListPresenter extends ExhibitorPresenter {

    private ExhibitorListView view;
    /**
     * Holds only the list call started most recently. Each new list request overwrites it, and
     * collection requests are never stored here, so cancelRequest can abort only that last list
     * call.
     */
    private Call call;

    public ExhibitorListPresenter(ExhibitorListView indexView) {
        super(indexView);
        this.view = indexView;
    }

    /**
     * A true isCollect posts an add request and a false one posts a cancel request. Both factories
     * receive !isCollect, so the add request gets false and the cancel request gets true.
     */
    @Override
    public void changeCollectionState(final boolean isCollect, final String exhIbitorId, String id, String collectionid) {
        if (isCollect) {
            AddCollectionRequest request = AddCollectionRequest.createCollectionRequest(!isCollect, id, collectionid, exhIbitorId);
            BaseNewRequest<AddCollectionRequest> resquest = new BaseNewRequest<>(request);
            resquest.post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
                @Override
                public void onDataSuccess(CollectionResponse data) {
                    // On success the id comes from the response. A failed add passes an empty id,
                    // while a failed cancel (below) passes exhIbitorId back instead.
                    view.onCallbackAddCollection(true, data.getId(), "");
                }

                @Override
                public void onFailed(String error) {
                    view.onCallbackAddCollection(false, "", error);
                }

            });
        } else {
            CancleCollectionRequest requestCancle = CancleCollectionRequest.createCollectionRequest(!isCollect, id, collectionid, exhIbitorId);
            BaseNewRequest<CancleCollectionRequest> resquest = new BaseNewRequest<>(requestCancle);
            resquest.post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
                @Override
                public void onDataSuccess(CollectionResponse data) {
                    view.onCallbackCancleCollection(true, data.getId(), "");
                }

                @Override
                public void onFailed(String error) {
                    view.onCallbackCancleCollection(false, exhIbitorId, error);
                }

            });
        }
    }

    /**
     * Every list path in this class calls requestExhibitorList with isCache false, so the
     * LocalHelper write is never reached from these callers.
     */
    @Override
    public void searchByKeyword(int page, String key, String sourceAnswers) {
        SearchExhibitorListRequest request = SearchExhibitorListRequest.createRequestSearch(page, key, sourceAnswers);
        requestExhibitorList(request, page, false);
    }

    @Override
    public void filterExhibitors(int page, List<FilterExhibitorData> data, String key) {
        SearchExhibitorListRequest request = SearchExhibitorListRequest.createRequestSearch(page, key);
        request.setQuestionList(data);
        requestExhibitorList(request, page, false);
    }

    @Override
    public void filterByTags(int page, List<FilterExhibitorData> answerList, String id) {
        ExhibitorListV3Request request = ExhibitorListV3Request.createRequestListByTagsAndAtrName(page, answerList, "", "");
        requestExhibitorList(request, page, false);
    }

    @Override
    public void filterByAttribute(int page, String attrTagId, String sourceAnserId) {
        ExhibitorListV3Request request = ExhibitorListV3Request.createRequestListByAtrName(page, attrTagId);
        request.setTagIds(sourceAnserId);
        requestExhibitorList(request, page, false);

    }

    /**
     * A null request returns at once without posting, so neither a success nor a failure reaches
     * the view for that page.
     */
    private void requestExhibitorList(ExhIdRequest request, final int page, final boolean isCache) {
        if (request == null) return;
        BaseNewRequest<ExhIdRequest> resquest = new BaseNewRequest<>(request);
        call = resquest.post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {

            @Override
            public void onDataSuccess(ExhibitorListResponse data) {
                if (isCache) LocalHelper.putExhibitorList(data);

                // The count goes to the view only for page 1. The has-more flag then uses 20 items
                // per page with integer division: total 45 gives 45/20+1 = 3, so pages 1 and 2
                // report more data and page 3 does not. Null data gives false and a null list.
                if (view != null && data != null && page == 1) view.onExhibitorCount(data.getTotal());
                // 每页 20 条，据此判断是否还有下一页
                onLoadDataSuccess(false, page, 1, data != null && data.getPageNum() < data.getTotal() / 20 + 1
                        , data != null ? data.getList() : null);
            }

            // The parent's handling runs first, then the same page is reported as failed, just as
            // in onFailed.
            @Override
            public void onDevFailed(String error) {
                super.onDevFailed(error);
                onLoadDataFailed(false, page, 1, error);
            }

            @Override
            public void onFailed(String error) {
                onLoadDataFailed(false, page, 1, error);

            }
        });

    }

    @Override
    public void filterByTagsAndAttribute(int page, List<FilterExhibitorData> data, String attrTagId, String sourceAnserId) {
        ExhibitorListV3Request request = ExhibitorListV3Request.createRequestListByTagsAndAtrName(page, data, sourceAnserId, "");
        request.setTagIds(attrTagId);
        requestExhibitorList(request, page, false);

    }

    @Override
    public void cancelRequest() {
        // The field is still null before any list request has been made.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void checkGuideStatus(Context context) {
        // Falls back to the application instance when no context is given, so the background task
        // still has one.
        final Context appContext;
        if (context == null) {
            appContext = App.getInstance();
        } else {
            appContext = context;
        }
        TaskExecutor.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // For a non-default language the "guide_exhibitor" flag is stored as true and the
                // view is not called at all.
                if (!LanguageUtils.isDefaultLanguage(appContext)) {
                    SharedPrefsUtils.putValue(appContext, "guide_exhibitor", true);
                    return;
                }
                // The task continues only when the login language value is 1; any other value
                // returns without notifying the view.
                if (SharePreferHelper.getUserLoginLangugae() != 1) return;
                // The stored flag defaults to false and is passed as it is to showGuideStatus,
                // which is called on the pool thread.
                boolean isNeedGuide = (boolean) SharedPrefsUtils.getValue(appContext, "guide_exhibitor", false);
                if (view != null) {
                    view.showGuideStatus(isNeedGuide);
                }
            }
        });

    }
}
