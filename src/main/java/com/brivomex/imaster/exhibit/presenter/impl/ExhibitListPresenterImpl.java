/*
 * Loads pages of the exhibitor list and toggles favourites, reporting results to an
 * ExhibitListView. The four loadExhibitsBy methods differ only in how ExhibitListV2Request builds
 * the request; all funnel into loadExhibitList, which posts it, keeps the call for cancelRequests
 * and hands success or failure to the inherited onLoadDataSuccess and onLoadDataFailed.
 * changeCollectionState posts an add or cancel request and answers through the view's collection
 * callbacks, while checkGuideStatus reads preferences inside an executor task and tells the view
 * whether the guide flag is set.
 */
package com.brivomex.imaster.exhibit.presenter.impl;

import android.content.Context;
import androidx.annotation.NonNull;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.TaskExecutor;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.presenter.ExhibitListView;
import com.brivomex.imaster.exhibit.presenter.ExhibitPresenter;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CancleCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitListV2Request;
import com.brivomex.imaster.exhibit.model.response.CollectionResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitListResponse;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.liu.languagelib.LanguageUtils;

import java.util.List;

import retrofit2.Call;

/**
 * describe:
 * 展商列表的调取
 */

public class ExhibitListPresenterImpl extends ExhibitPresenter {

    /**
     * Kept alongside the reference passed to super so the ExhibitListView-specific callbacks can
     * be called without casting.
     */
    private ExhibitListView view;

    /**
     * Holds only the latest list request; each loadExhibitList call overwrites it, so
     * cancelRequests cancels that one alone. Collection requests are not stored here.
     */
    private Call exhibitListCall;

    public ExhibitListPresenterImpl(ExhibitListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void changeCollectionState(final boolean isCollect, String id, String collectionSubjectType, String collectionSubjectId) {
        // isCollect picks the request class, and the first factory argument is its negation:
        // adding passes false and cancelling passes true.
        if (isCollect) {
            AddCollectionRequest request = AddCollectionRequest.createCollectionRequest(
                    !isCollect, collectionSubjectType, collectionSubjectId, id);
            new BaseNewRequest(request).post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {

                @Override
                public void onFailed(String errorString) {
                    // A failed add has no id to report, so an empty string goes to the view with
                    // the error.
                    view.onCallbackAddCollection(false, "", errorString);
                }

                @Override
                public void onDataSuccess(CollectionResponse phModel) {
                    // The id from CollectionResponse, not the id argument, is handed to the view.
                    view.onCallbackAddCollection(true, phModel.getId(), "");
                }
            });
        } else {
            CancleCollectionRequest request = CancleCollectionRequest.createCollectionRequest(
                    !isCollect, collectionSubjectType, collectionSubjectId, id);
            new BaseNewRequest(request).post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
                @Override
                public void onFailed(String errorString) {
                    // A failed cancel echoes back the id argument, unlike the add path, which
                    // sends an empty string.
                    view.onCallbackCancleCollection(false, id, errorString);
                }

                @Override
                public void onDataSuccess(CollectionResponse phModel) {
                    view.onCallbackCancleCollection(true, phModel.getId(), "");
                }
            });
        }
    }

    @Override
    public void loadExhibitsBySort(int page, String sortID) {
        // All four loaders pass cache=false, so pages loaded from here are not written through
        // LocalHelper.
        loadExhibitList(page, ExhibitListV2Request.createRequestListBySort(page, sortID), false);
    }

    @Override
    public void loadExhibitsBySearch(int page, String keyword, String trim) {
        loadExhibitList(page, ExhibitListV2Request.createRequestListBySearch(page, keyword, trim), false);
    }

    @Override
    public void loadExhibitsByTag(int page, List<FilterExhibitorData> ids) {
        // Debug trace only; it has no effect on the request.
        LogUtils.debug("lyl onLoad getDataByTagsV2");
        loadExhibitList(page, ExhibitListV2Request.createRequestListByTag(page, ids), false);
    }

    @Override
    public void loadExhibitsByTagAndName(int page, List<FilterExhibitorData> ids, String tagName, String trim) {
        loadExhibitList(page, ExhibitListV2Request.createRequestListByTagAndProductName(page, ids, tagName, trim), false);
    }

    @Override
    public void checkGuideStatus(final Context context) {
        // A null context returns without touching the view or preferences.
        if (context == null)
            return;

        // Preference reads run inside this Runnable, so showGuideStatus is called from whichever
        // thread the executor uses, not from the caller's thread.
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Until a language is chosen, the guide flag is forced to true and the view is
                // told nothing.
                if (!LanguageUtils.isLanguageSelected(context)) {
                    SharedPrefsUtils.putValue(context, "guide_exhibit", true);
                    return;
                }
                int login = SharePreferHelper.getUserLoginLangugae();
                // Only a stored value of 1 reaches the view; any other value ends the task
                // silently.
                if (login == 1) {
                    // Reads the same guide_exhibit key written above, defaulting to false; the
                    // cast throws ClassCastException if a non-Boolean was stored under that key.
                    boolean hasShow = (boolean) SharedPrefsUtils.getValue(context, "guide_exhibit", false);
                    if (view != null) {
                        view.showGuideStatus(hasShow);
                    }
                }

            }
        });
    }


    /**
     * Both failure callbacks route to the same inherited handler with the same arguments, so the
     * caller cannot tell onDevFailed from onFailed.
     */
    private void loadExhibitList(final int page, @NonNull ExhIdRequest request, final boolean cache) {
        BaseNewRequest newRequest = new BaseNewRequest(request);

        exhibitListCall=newRequest.post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {
            @Override
            public void onDevFailed(String error) {
                onLoadDataFailed(false, page, 1, error);
            }

            @Override
            public void onFailed(String errorString) {
                onLoadDataFailed(false, page, 1, errorString);
            }

            @Override
            public void onDataSuccess(ExhibitListResponse response) {
                //缓存展商列表
                if (cache) {
                    // Stores the whole response before the view is updated, only when cache is
                    // true.
                    LocalHelper.putExhibitList(response);
                }
                // The total count is sent only for page 1, so later pages do not report it again.
                if (view != null && response != null && page == 1) {
                    view.onExhibitCount(response.getTotal());
                }
                // The flag is true while pageNum is below total/20+1 in integer division: with
                // total 45 the bound is 3, so pages 1 and 2 report true and page 3 reports false.
                onLoadDataSuccess(false, page, 1, response.getPageNum() >= response.getTotal() / 20 + 1 ? false : true,
                        response.getList());
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Nothing happens if no list request has been made yet.
        if (exhibitListCall!=null){
            exhibitListCall.cancel();
        }else{
            return;
        }
    }
}
