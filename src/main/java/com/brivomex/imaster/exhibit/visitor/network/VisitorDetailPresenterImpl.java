/*
 * Implements the visitor detail presenter by posting a detail request or a collection update
 * request and forwarding each outcome to the view. Each call stores its retrofit Call so that
 * cancelRequests can cancel it. A newer call of the same kind replaces the stored one, so only the
 * latest of each kind is cancelled.
 */
package com.brivomex.imaster.exhibit.visitor.network;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.VisitorDetailV2Request;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailResponse;
import com.brivomex.imaster.exhibit.visitor.VisitorDetailPresenter;
import com.brivomex.imaster.exhibit.visitor.VisitorDetailView;

import retrofit2.Call;

public class VisitorDetailPresenterImpl implements VisitorDetailPresenter {

    private VisitorDetailView view;

    public VisitorDetailPresenterImpl(VisitorDetailView view) {
        this.view = view;
    }

    /**
     * Each field holds only the most recent request of its kind and stays null until the first
     * call.
     */
    private Call detailCall, collectionCall;

    @Override
    public void cancelRequests(){
        if(detailCall != null){
            detailCall.cancel();
        }
        if(collectionCall != null){
            collectionCall.cancel();
        }
    }

    @Override
    public void updateCollection(String id, String subjectId, boolean deleted) {
        AddCollectionRequest request = new AddCollectionRequest();
        request.id = id;
        // Collection updates from this screen are always sent with subject type VISITOR and carry
        // the caller's deleted flag unchanged.
        request.collectionSubjectType = "VISITOR";
        request.deleted = deleted;
        request.collectionSubjectId = subjectId;
        collectionCall = new BaseNewRequest<AddCollectionRequest>(request)
                .post(new EFDataCallback<Object>(Object.class) {
                    @Override
                    public void onDataSuccess(Object data) {
                        if(view != null){
                            view.onCollectionSuccess();
                        }
                    }

                    // Both onDevFailed and onFailed report through onCollectionError with the
                    // message received.
                    @Override
                    public void onDevFailed(String msg) {
                        if(view != null){
                            view.onCollectionError(msg);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if(view != null){
                            view.onCollectionError(msg);
                        }
                    }
                });
    }

    @Override
    public void loadDetail(String id) {
        VisitorDetailV2Request request = new VisitorDetailV2Request();
        request.id = id;
        detailCall = new BaseNewRequest<VisitorDetailV2Request>(request)
                .post(new EFDataCallback<VisitorDetailResponse>(VisitorDetailResponse.class) {
                    // Unlike the collection callbacks, these call the view without a null check,
                    // so the view must still be set while a detail request is pending, or the
                    // request must be cancelled first.
                    @Override
                    public void onDataSuccess(VisitorDetailResponse data) {
                        view.onDetailLoaded(data);
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onDetailError(msg);
                    }
                });
    }
}
