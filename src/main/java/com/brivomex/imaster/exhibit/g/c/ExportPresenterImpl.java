/*
 * Runs an export by posting an exhibitor or exhibit export request, built from the given ids
 * string and email, and passing the outcome to the view. The constructor looks up the stored user
 * record once; getEmail reads from that record, while getPsnName reads shared preferences. Each
 * result reaches the view as onExportSuccess, or as onExportFailed for either failure callback.
 * The exhibit export keeps its Call in request for cancelRequest.
 */
package com.brivomex.imaster.exhibit.g.c;

import android.content.Context;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.g.ExportPresenter;
import com.brivomex.imaster.exhibit.g.ExportView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExportExhibitDataRequest;
import com.brivomex.imaster.exhibit.model.request.ExportExhibitorDataRequest;
import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;

import retrofit2.Call;

public class ExportPresenterImpl implements ExportPresenter {

    private ExportView view;
    private UserInfoNew userInfo;

    public ExportPresenterImpl(ExportView view) {
        this.view = view;

        // Loaded once here, so getEmail returns the user row as it was at construction; unique()
        // yields null when no row exists.
        userInfo = GreenDaoManager.getInstance()
                .getSession()
                .getUserInfoNewDao()
                .queryBuilder()
                .build()
                .unique();
    }

    @Override
    public String getPsnName(Context context) {
        // Value stored under psnName in shared preferences, or an empty string when absent; the
        // cast assumes a String was stored.
        return (String) SharedPrefsUtils.getValue(context, "psnName", "");
    }

    @Override
    public String getEmail(Context context) {
        // A missing user record gives an empty string rather than null.
        UserInfoNew userInfo1 = userInfo;
        return userInfo1 != null ? userInfo1.getEmail() : "";
    }

    // 展品导出的请求，可通过 cancelRequest 取消
    Call request;

    @Override
    public void exportExhibitorData(String  exhibitorIds, String emailAddress, String label) {
        ExportExhibitorDataRequest request1 = ExportExhibitorDataRequest.createExportByTags(exhibitorIds, emailAddress);
        new BaseNewRequest(request1).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                // view is only null if the presenter was built with null, and then the result is
                // dropped.
                if (view == null) {
                    return;
                }
                view.onExportSuccess();
            }

            @Override
            public void onDevFailed(String error) {
                if (view == null) {
                    return;
                }
                view.onExportFailed(error);
            }

            @Override
            public void onFailed(String error) {
                if (view == null) {
                    return;
                }
                view.onExportFailed(error);
            }
        });
    }

    @Override
    public void exportExhibitData(String  exhibitIds, String emailAddress, String label) {
        ExportExhibitDataRequest request1 = ExportExhibitDataRequest.createExportByTags(exhibitIds, emailAddress);
        // Stored so cancelRequest can cancel it; a second exhibit export replaces the field, so
        // only the latest one stays cancellable.
        request = new BaseNewRequest(request1).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (view == null) {
                    return;
                }
                view.onExportSuccess();
            }

            @Override
            public void onDevFailed(String error) {
                if (view == null) {
                    return;
                }
                view.onExportFailed(error);
            }

            @Override
            public void onFailed(String error) {
                if (view == null) {
                    return;
                }
                view.onExportFailed(error);
            }
        });
    }

    @Override
    public void cancelRequest() {
        // request stays null until the first exhibit export, so cancelling before then does
        // nothing.
        if (request != null) {
            request.cancel();
        }
    }


}
