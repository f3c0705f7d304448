/*
 * Loads a notice's detail and sends the user's accept or refuse answer to an invite, reporting
 * each outcome to the view. Both methods build a request, post it through BaseNewRequest and map
 * the callback's three outcomes onto view methods, with the two failure kinds sharing one view
 * method. Neither request's Call is kept, so nothing here can cancel them. Every callback checks
 * the view for null before using it.
 */
package com.brivomex.imaster.exhibit.notice.presenter;

import androidx.annotation.NonNull;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NoticeInviteHandleRequest;
import com.brivomex.imaster.exhibit.model.request.NotifyDetailRequest;
import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeDetailPresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeDetailView;

public class NoticeDetailPresenterImpl implements NoticeDetailPresenter {
    /**
     * Set once in the constructor; the null checks in each callback let a presenter built with a
     * null view drop results without error.
     */
    private NoticeDetailView view;

    public NoticeDetailPresenterImpl(NoticeDetailView view) {
        this.view = view;
    }

    @Override
    public void loadNoticeDetail(@NonNull String businessId) {
        NotifyDetailRequest request = new NotifyDetailRequest(businessId);
        new BaseNewRequest<>(request)
                .post(new EFDataCallback<NoticeDetailResponse>(NoticeDetailResponse.class) {

                    @Override
                    public void onDataSuccess(NoticeDetailResponse response) {
                        if (view != null) {
                            view.showNoticeDetail(response);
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
    public void handleInvite(String businessId, boolean agree) {
        // agree picks the factory: true builds an agree request and false a refuse request, both
        // for the same business id.
        NoticeInviteHandleRequest request = agree ? NoticeInviteHandleRequest.createAgreeInvite(businessId) : NoticeInviteHandleRequest.createRefuseInvite(businessId);
        new BaseNewRequest<>(request)
                .post(new EFDataCallback<Object>(Object.class) {
                    @Override
                    public void onDataSuccess(Object data) {
                        if (view != null) {
                            view.showHandleSuccess();
                        }
                    }

                    @Override
                    public void onDevFailed(String error) {
                        if (view != null) {
                            view.showHandleError(error);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            view.showHandleError(error);
                        }
                    }
                });
    }
}
