/*
 * Presenter for the employee screen that runs two network calls: showEmptyView posts an
 * EmployeeListRequest and passes the list to view.showEmployees, and showEditDialog posts an
 * unbind for a subject and employee. Both store their call in request, so refresh cancels only the
 * most recently started one. User info is read once at construction and used to decide whether an
 * unbind reply carries a new token for the current user.
 */
package com.brivomex.imaster.exhibit.staff;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.EmployeeListRequest;
import com.brivomex.imaster.exhibit.model.request.EmployeeUnbindRequest;
import com.brivomex.imaster.exhibit.model.response.EmployeeDetailData;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeActionView;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeView;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class EmployeePresenterImpl implements EmployeeActionView {
    private EmployeeView view;
    /**
     * Holds only the latest call; starting another overwrites it.
     */
    private Call request;
    /**
     * Taken from UserHelper in the constructor and compared against the unbind subject.
     */
    UserInfoNew userInfo;

    public EmployeePresenterImpl(EmployeeView view){
        this.view = view;
        userInfo   = UserHelper.getInstance().getUserInfo();
    }


    @Override
    public void showEmptyView() {
        // List failures of either kind go to view.showError through showListError.
        request = new BaseNewRequest<>(new EmployeeListRequest()).post(new EFDataCallback<List<EmployeeDetailData>>(EmployeeDetailData.class,true) {
            @Override
            public void onDevFailed(String msg) {
                showListError(msg);
            }

            @Override
            public void onFailed(String msg) {
                showListError(msg);
            }

            @Override
            public void onDataSuccess(List<EmployeeDetailData> result) {
                if (view != null) {
                    view.showEmployees(result);
                }
            }
        });
    }


    @Override
    public void refresh() {
        if (request!=null){
            request.cancel();
        }
    }

    @Override
    public void showEditDialog(final String subjectId, String employeeId) {
        // On success the view's progress is hidden; failures are passed to showProgress along with
        // the message.
        request = new BaseNewRequest<>(EmployeeUnbindRequest.create(subjectId,employeeId)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object object) {
                if (view!=null){
                    view.hideProgress();
                }
            }

            @Override
            public void onDevFailed(String msg) {
                showUnbindError(msg);
            }

            @Override
            public void onFailed(String msg) {
                showUnbindError(msg);
            }

            @Override
            public void onSuccessHeader(Headers header) {
                // Only the current user's own unbind refreshes the stored token
                if(!subjectId.equals(userInfo.getSubjectId())){
                    return;
                }
                // An empty or missing header set, or no Authorization entry, leaves
                // AppConfig.token unchanged.
                if (header != null && header.size() > 0) {
                    String token = header.get("Authorization");
                    // Logs only whether a token arrived, not its value.
                    LogUtils.log("unbindAccount login token received: " + (token != null));
                    if (token == null) {
                        return;
                    }
                    AppConfig.token = token;
                }
            }
        });
    }

    private void showListError(String msg){
        if (view != null) {
            view.showError(msg);
        }
    }

    private void showUnbindError(String msg){
        if (view != null) {
            view.showProgress(msg);
        }
    }
}
