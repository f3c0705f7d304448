package com.brivomex.imaster.exhibit.notice.presenter;

import androidx.annotation.NonNull;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NotifyTodoListRequest;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoListPresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoListView;

import java.util.List;

import retrofit2.Call;

public class NoticeTodoListPresenterImpl implements NoticeTodoListPresenter {
    private NoticeTodoListView view;
    private Call call;

    public NoticeTodoListPresenterImpl(NoticeTodoListView view) {
        this.view = view;
    }

    @Override
    public void loadTodoList(@NonNull String businessId) {
        NotifyTodoListRequest request = NotifyTodoListRequest.createTodoListRequest(businessId);
        call = new BaseNewRequest<>(request)
                .post(new EFDataCallback<List<NoticeTodoDetailResponse>>(NoticeTodoDetailResponse.class, true) {

                    @Override
                    public void onDataSuccess(List<NoticeTodoDetailResponse> response) {
                        // With a null view the parsed list is dropped without error.
                        if (view != null) {
                            view.onLoadNoticeSuccess(response);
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
        if (call != null) {
            call.cancel();
        }
    }
}
