package com.brivomex.imaster.exhibit.notice.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NotifyTodoDetailRequest;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoDetailPresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoDetailView;

import retrofit2.Call;

public class NoticeTodoDetailPresenterImpl implements NoticeTodoDetailPresenter {
    private NoticeTodoDetailView view;
    /**
     * Overwritten on each load, and null until the first load, which cancelRequest checks for.
     */
    private Call call;

    public NoticeTodoDetailPresenterImpl(NoticeTodoDetailView view) {
        this.view = view;
    }

    @Override
    public void loadTodoDetail(String businessId, String moduleType) {
        NotifyTodoDetailRequest request = NotifyTodoDetailRequest.create(businessId, moduleType);
        call = new BaseNewRequest<>(request)
                .post(new EFDataCallback<NoticeTodoDetailResponse>(NoticeTodoDetailResponse.class) {

                    @Override
                    public void onDataSuccess(NoticeTodoDetailResponse response) {
                        if (view != null) {
                            view.showTodoDetail(response);
                        }
                    }

                    @Override
                    public void onDevFailed(String error) {
                        if (view != null) {
                            view.onLoadNoticeFailed(error);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            view.onLoadNoticeFailed(error);
                        }
                    }
                });
    }

    @Override
    public void cancelRequest() {
        // Before any load the field is still null, so nothing happens.
        if (call != null) {
            call.cancel();
        }
    }
}
