/*
 * Sends a face verification request for an id and reports success or failure to the view, keeping
 * the call so it can be aborted. The view is passed to the base presenter and also kept here with
 * its specific type.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.login.FaceVerifyPresenter;
import com.brivomex.imaster.exhibit.login.FaceVerifyView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.FaceVerifyRequest;

import retrofit2.Call;

public class FaceVerifyPresenterImpl extends FaceVerifyPresenter {

    private FaceVerifyView view;
    private Call call;

    public FaceVerifyPresenterImpl(FaceVerifyView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void verifyFace(final String faceId) {
        FaceVerifyRequest request = FaceVerifyRequest.create(faceId);
        // The returned call is kept for cancel, and a new verifyFace overwrites it, so only the
        // latest request can be cancelled. Response data is ignored, and success echoes back the
        // faceId that was given.
        call = new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (view != null)
                    view.onVerifySuccess(faceId);
            }

            @Override
            public void onDevFailed(String errorMsg) {
                if (view != null)
                    view.onVerifyFailed(errorMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (view != null)
                    view.onVerifyFailed(errorMsg);
            }
        });
    }

    @Override
    public void cancel() {
        if (call != null)
            call.cancel();
    }
}
