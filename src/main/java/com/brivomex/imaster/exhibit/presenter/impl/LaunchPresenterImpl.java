/*
 * Fetches two independent launch-time results, a picture list and a visitor audit state, and hands
 * each to the LaunchView. The requests are neither ordered nor linked, and their calls are not
 * kept, so nothing here can cancel them; both report failures through the same view.onError.
 */
package com.brivomex.imaster.exhibit.presenter.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.presenter.LaunchPresenter;
import com.brivomex.imaster.exhibit.presenter.LaunchView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.PictureRegistrationListRequest;
import com.brivomex.imaster.exhibit.model.request.VisitorAuditStateRequest;
import com.brivomex.imaster.exhibit.model.response.AppLaunchPictureListResponse;

import java.util.List;

public class LaunchPresenterImpl implements LaunchPresenter{

    /**
     * Callbacks read this field when they fire, so a view assigned before a response arrives is
     * the one that receives it.
     */
    public LaunchView view;

    public LaunchPresenterImpl(LaunchView view) {
        this.view = view;
    }

    @Override
    public void loadPictureRegistrationList() {
        BaseNewRequest request = new BaseNewRequest(new PictureRegistrationListRequest());
        // EFDataCallback gets the element class and true for a List result; the list it delivers
        // goes to the view unchanged.
        request.post(new EFDataCallback<List<AppLaunchPictureListResponse>>(AppLaunchPictureListResponse.class, true) {
            @Override
            public void onDataSuccess(List<AppLaunchPictureListResponse> data) {
                view.onPictureListLoaded(data);
            }

            @Override
            public void onFailed(String errorString) {
                view.onError(errorString);
            }
        });

    }

    @Override
    public void loadVisitorAuditState() {
        BaseNewRequest request = new BaseNewRequest(new VisitorAuditStateRequest());
        // The audit state arrives as a raw String and is passed on without parsing.
        request.post(new EFDataCallback<String>(String.class) {
            @Override
            public void onDataSuccess(String data) {
                view.onVisitorAuditStateLoaded(data);
            }

            @Override
            public void onFailed(String errorString) {
                view.onError(errorString);
            }
        });
    }

}
