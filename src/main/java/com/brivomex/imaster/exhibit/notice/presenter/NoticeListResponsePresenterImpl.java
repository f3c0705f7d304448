/*
 * Fetches notices for a type string and forwards the parsed NoticeListResponse or the error text
 * to the view. No Call is kept, so the request cannot be cancelled from here.
 */
package com.brivomex.imaster.exhibit.notice.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NotifyListRequest;
import com.brivomex.imaster.exhibit.model.response.NoticeListResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListResponsePresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListResponseView;

public class NoticeListResponsePresenterImpl implements NoticeListResponsePresenter {
    private NoticeListResponseView view;

    public NoticeListResponsePresenterImpl(NoticeListResponseView view) {
        this.view = view;
    }

    @Override
    public void loadNoticeList(String type) {
        // The type string is passed straight to the request factory; no check is made here for
        // null or empty values.
        NotifyListRequest request = NotifyListRequest.create(type);
        new BaseNewRequest<>(request)
                .post(new EFDataCallback<NoticeListResponse>(NoticeListResponse.class) {

                    @Override
                    public void onDataSuccess(NoticeListResponse response) {
                        if (view != null) {
                            // The refresh flag is always false, because this presenter has no
                            // refresh mode of its own.
                            view.onLoadListDataSuccess(false, response);
                        }
                    }

                    @Override
                    public void onDevFailed(String error) {
                        // The base callback's onDevFailed runs first, before the view hears of the
                        // failure; onFailed does not make that super call.
                        super.onDevFailed(error);
                        if (view != null) {
                            view.onLoadListDataFailed(false, error);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            view.onLoadListDataFailed(false, error);
                        }
                    }
                });
    }
}
