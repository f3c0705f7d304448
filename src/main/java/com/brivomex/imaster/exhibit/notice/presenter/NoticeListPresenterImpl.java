/*
 * Loads the notice type list, showing a locally stored copy first on refresh and then the network
 * result, which is written back to local storage. The view can therefore get two success calls for
 * one refresh: the stored list flagged true, then the server list flagged false. The latest Call
 * is kept so cancelRequest can abort it.
 */
package com.brivomex.imaster.exhibit.notice.presenter;

import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NotifyListV2Request;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListPresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListView;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;

public class NoticeListPresenterImpl implements NoticeListPresenter {
    private NoticeListView view;
    private Call call;

    public NoticeListPresenterImpl(NoticeListView view) {
        this.view = view;
    }

    @Override
    public void loadListData(int pageNo, boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh reads the stored list, and an empty or missing list leaves the view
            // waiting for the network result.
            List<NoticeListData> localDatas = LocalHelper.getNoticeTypeList(); // 加载本地数据
            if (!CollectionUtils.isEmpty(localDatas) && view != null) {
                view.onLoadListDataSuccess(true, localDatas);
            }
        }
        NotifyListV2Request request = new NotifyListV2Request();
        call = new BaseNewRequest<>(request)
                .post(new EFDataCallback<List<NoticeListData>>(NoticeListData.class, true) {

                    @Override
                    public void onDataSuccess(List<NoticeListData> response) {
                        if (view != null) {
                            // The stored list is updated only while a view is attached, so a null
                            // view also skips the write.
                            LocalHelper.putNoticeTypeList(response);
                            view.onLoadListDataSuccess(false, response);
                        }
                    }

                    @Override
                    public void onDevFailed(String error) {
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

    @Override
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }
}
