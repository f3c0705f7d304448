/*
 * Fetches manual data for the current exhibitor and forwards it to a ManualView. requestManual
 * posts a request whose actorId is the exhibitor id. On success it stores the response through
 * LocalHelper, so later loads can skip the request, records the registration flag and then calls
 * showManual. Either failure callback passes the message to showError.
 */
package com.brivomex.imaster.exhibit.mine.manual;

import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.SourceObtainManualRequest;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;

/**
 * 手册
 *
 */

public class ManualPresenterImpl implements ManualPresenter {

    private ManualView mView;

    public ManualPresenterImpl(ManualView view) {
        mView = view;
    }


    public void requestManual() {
        SourceObtainManualRequest manualRequest = new SourceObtainManualRequest();

        manualRequest.actorId = UserOptHelper.getInstance().getUserInfo().getExhibitorId();

        BaseNewRequest request = new BaseNewRequest(manualRequest);
        request.post(new EFDataCallback<SourceObtainManualResponse>(SourceObtainManualResponse.class) {
            @Override
            public void onDataSuccess(SourceObtainManualResponse data) {
                // A null response ends the call silently: nothing is cached and the view receives
                // neither data nor an error.
                if (data == null) return;
                LocalHelper.putManualAppendUrlData(data);
                ExhibitUserInfoUtils.setCompleteExhibitorRegister(data.isWhereEnter());
                mView.showManual(data);
            }

            @Override
            public void onDevFailed(String message) {
                mView.showError(message);
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }

}
