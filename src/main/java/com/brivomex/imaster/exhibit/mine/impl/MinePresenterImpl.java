/*
 * Gathers data for a user-info view. A user record is loaded by UserInfoTask through
 * AsyncDataManager. Per-user counts and customer-service info come from network requests. A
 * background check decides whether to show a guide. The presenter is also the async task's result
 * callback, so the record arrives through onResult. Every call on the view is guarded by a null
 * check.
 */
package com.brivomex.imaster.exhibit.mine.impl;

import android.content.Context;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.TaskExecutor;
import com.brivomex.imaster.baselib.utils.async.AsyncDataManager;
import com.brivomex.imaster.baselib.utils.async.ResultCallback;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.data.task.UserInfoTask;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CustomerServiceRequest;
import com.brivomex.imaster.exhibit.model.request.MineRequest;
import com.brivomex.imaster.exhibit.model.response.MineCountResponse;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.userinfo.UserInfoPresenter;
import com.brivomex.imaster.exhibit.userinfo.UserInfoView;
import com.liu.languagelib.LanguageUtils;

/**
 *
 * @功能类说明: 【我的】界面presenter
 */
public class MinePresenterImpl implements UserInfoPresenter, ResultCallback<UserInfoNew> {

    private UserInfoView view;

    public MinePresenterImpl(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void loadUserInfo() {
        UserInfoTask task = new UserInfoTask();
        // The task and the count request run independently, so the view may get the user record
        // and the counts in either order.
        AsyncDataManager.getInstance().loadAsync(task, this);
        new BaseNewRequest<>(new MineRequest()).post(new EFDataCallback<MineCountResponse>(MineCountResponse.class) {
            @Override
            public void onDataSuccess(MineCountResponse data) {
                if (view != null) {
                    view.getMineCountSuccess(data);
                }
            }

            @Override
            public void onFailed(String msgInfo) {
                if (view != null) {
                    view.getMineCountFailed();
                }
            }
        });
    }

    @Override
    public void checkGuide() {
        CustomerServiceRequest request = new CustomerServiceRequest();
        new BaseNewRequest<>(request).post(new EFDataCallback<CustomerServiceResponse>(CustomerServiceResponse.class) {
            @Override
            public void onDataSuccess(CustomerServiceResponse data) {
                // Customer-service data is only stored locally. The view is not told, and failures
                // are ignored.
                LocalHelper.putCustomerService(data);
            }

            @Override
            public void onFailed(String msgInfo) {

            }
        });
    }

    @Override
    public void attachContext(Context context) {
        // A null context falls back to the application instance, so the background work never gets
        // a null context.
        if (context == null) {
            context = App.getInstance();
        }
        final Context appContext = context;
        // The preference reads and writes run on the executor. So showGuideStatus is called from
        // the executor's thread, not necessarily the main thread.
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (!LanguageUtils.isLanguageSupported(appContext)) {
                    // When the language is unsupported, the guide is marked as already shown and
                    // the view gets no call.
                    SharedPrefsUtils.putValue(appContext, "guide_mine", true);
                    return;
                }
                // Only a stored login language of 1 goes on to the guide check. Any other value
                // returns without telling the view.
                if (SharePreferHelper.getUserLoginLangugae() != 1) {
                    return;
                }

                // Defaults to false when the key has never been written.
                final boolean mineGuideIsShown = (boolean) SharedPrefsUtils.getValue(appContext, "guide_mine", false);
                if (view != null) {
                    view.showGuideStatus(mineGuideIsShown);
                }
            }
        });

    }

    @Override
    public void onResult(UserInfoNew userInfo) {
        if (view != null) {
            view.onShowUserInfo(userInfo);
        }
    }
}
