/*
 * Sends visitor-detail and collection requests through BaseNewRequest and forwards each result to
 * the view; it keeps the latest Call of each kind so destroy can cancel them and then drop the
 * view.
 */
package com.brivomex.imaster.exhibit.mvp.audience;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.VisitorDetailV2Request;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailResponse;
import com.brivomex.imaster.exhibit.mvp.AudienceDetailPresenter;
import com.brivomex.imaster.exhibit.mvp.AudienceDetailView;

import retrofit2.Call;

public class AudienceDetailPresenterImpl implements AudienceDetailPresenter {

    private AudienceDetailView view;
    /**
     * Only the most recent call of each kind is kept; calling fetchDetail or collect again
     * overwrites the reference, so destroy can cancel just the latest one.
     */
    private Call detailCall, collectionCall;

    public AudienceDetailPresenterImpl(AudienceDetailView view) {
        this.view = view;
    }

    @Override
    public void fetchDetail(String visitorId) {
        VisitorDetailV2Request request = new VisitorDetailV2Request();
        request.id = visitorId;
        detailCall = new BaseNewRequest<>(request).post(new EFDataCallback<VisitorDetailResponse>(VisitorDetailResponse.class) {
            @Override
            public void onDataSuccess(VisitorDetailResponse data) {
                // The null check skips delivery once destroy has cleared view.
                if (view != null) view.onDetailLoaded(data);
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) view.onNetError(msg);
            }
        });
    }

    @Override
    public void collect(String collectionId, String visitorId, boolean collected) {
        AddCollectionRequest request = AddCollectionRequest.createCollectionRequest(collected,
                AddCollectionRequest.SUBJECT_TYPE_VISITOR, visitorId, collectionId);
        collectionCall = new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                // Success carries no new state; the view is only told to toggle, so it must
                // already hold the state that was passed in as collected.
                if (view != null) view.toggleCollection();
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) view.showMessage(msg);
            }
        });
    }

    @Override
    public void destroy() {
        if (detailCall != null) detailCall.cancel();
        if (collectionCall != null) collectionCall.cancel();
        // Cleared after the cancels so any callback still delivered finds no view and returns
        // without effect.
        view = null;
    }
}
