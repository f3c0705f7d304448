/*
 * Sends the old and new passwords to the backend and reports the result to the view.
 * changePassword is not declared in ModifyPasswordPresenter, so callers need this concrete type.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.login.ModifyPasswordPresenter;
import com.brivomex.imaster.exhibit.login.ModifyPasswordView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ModifyPwdRequest;
import com.brivomex.imaster.exhibit.model.response.ModifyPwdResponse;

public class ModifyPasswordPresenterImpl implements ModifyPasswordPresenter {

    private final ModifyPasswordView view;

    public ModifyPasswordPresenterImpl(ModifyPasswordView view) {
        this.view = view;
    }

    public void changePassword(String originPwd, String newPwd) {
        ModifyPwdRequest request = ModifyPwdRequest.createRequest(originPwd, newPwd);
        new BaseNewRequest<>(request).post(new EFDataCallback<ModifyPwdResponse>(ModifyPwdResponse.class) {
            @Override
            public void onDataSuccess(ModifyPwdResponse data) {
                // The parsed response is passed straight to the view.
                view.onModifySuccess(data);
            }

            @Override
            public void onDevFailed(String errorMsg) {
                // The base handling runs first and then the view is told, so both onDevFailed and
                // onFailed end in onModifyFailed with the message.
                super.onDevFailed(errorMsg);
                view.onModifyFailed(errorMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                view.onModifyFailed(errorMsg);
            }
        });


    }
}
