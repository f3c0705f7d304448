/*
 * Loads one exhibitor's detail and follows or unfollows that exhibitor, posting each request
 * through BaseNewRequest and forwarding the outcome to an ExhibitorDetailView. The constructor
 * registers itself on the view through setPresenter, so the view can call back in. Every callback
 * checks the view field for null. After detachView clears it, late responses are dropped instead
 * of reaching the screen.
 */
package com.brivomex.imaster.exhibit.exhibitor.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.follow.ExhibitorDetailView;
import com.brivomex.imaster.exhibit.follow.FollowPresenter;
import com.brivomex.imaster.exhibit.model.request.ActorDetailRequest;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CancleCollectionRequest;
import com.brivomex.imaster.exhibit.model.response.CollectionResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailResponse;

/**
 * 展商详情：加载详情，关注/取消关注
 */
public class ExhibitorDetailPresenter implements FollowPresenter {

    private ExhibitorDetailView view;

    public ExhibitorDetailPresenter(ExhibitorDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void loadExhibitorDetail(String exhibitorId) {
        ActorDetailRequest request = new ActorDetailRequest();
        request.id = exhibitorId;
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitorDetailResponse>(ExhibitorDetailResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorDetailResponse data) {
                if (view != null) view.getExhibitorDetailSuccess(data);
            }

            @Override
            public void onFailed(String error) {
                if (view != null) view.getExhibitorDetailFailed(error);
            }
        });
    }

    /**
     * Same as toggleCollect, with the same argument order, exposed under a second name.
     */
    public void toggleCollection(String collectionId, String exhibitorId, boolean collected) {
        toggleCollect(collectionId, exhibitorId, collected);
    }

    @Override
    public void toggleCollect(String collectionId, final String exhibitorId, boolean collected) {
        // collected is the current state: false sends an add-follow request and true sends a
        // cancel request.
        if (!collected) {
            AddCollectionRequest request = AddCollectionRequest.createCollectionRequest(false,
                    AddCollectionRequest.SUBJECT_TYPE_ACTOR, exhibitorId, collectionId);
            new BaseNewRequest<>(request).post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
                @Override
                public void onDataSuccess(CollectionResponse data) {
                    // The new id comes from the response body. A null body gives an empty id, and
                    // the failure path below also reports an empty id.
                    if (view != null) view.onCallbackAddCollection(true, data == null ? "" : data.getId(), "");
                }

                @Override
                public void onFailed(String error) {
                    if (view != null) view.onCallbackAddCollection(false, "", error);
                }
            });
        } else {
            CancleCollectionRequest request = CancleCollectionRequest.createCollectionRequest(true,
                    CancleCollectionRequest.SUBJECT_TYPE_ACTOR, exhibitorId, collectionId);
            new BaseNewRequest<>(request).post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {
                @Override
                public void onDataSuccess(CollectionResponse data) {
                    if (view != null) view.onCallbackCancleCollection(true, data == null ? "" : data.getId(), "");
                }

                @Override
                public void onFailed(String error) {
                    // A failed cancel puts exhibitorId in the collectionId slot, whereas a failed
                    // add passes an empty string.
                    if (view != null) view.onCallbackCancleCollection(false, exhibitorId, error);
                }
            });
        }
    }

    /**
     * In-flight requests are not cancelled here; their results are only ignored once the view is
     * null.
     */
    public void detachView() {
        view = null;
    }
}
