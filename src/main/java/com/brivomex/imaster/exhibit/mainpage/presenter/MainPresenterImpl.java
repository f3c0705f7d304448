/*
 * Presenter for the main screen; each public method starts its own task and reports back to
 * MainView. Network calls go through BaseNewRequest with EFDataCallback, the user comes from an
 * async local task, and the support account comes from a local cache when one is present. The view
 * serves as the Context when it is one, which the upgrade dialog needs because it shows only over
 * an Activity.
 */
package com.brivomex.imaster.exhibit.mainpage.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.brivomex.imaster.baselib.utils.AppUtils;
import com.brivomex.imaster.baselib.utils.async.AsyncDataManager;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.data.task.UserInfoTask;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mainpage.MainPresenter;
import com.brivomex.imaster.exhibit.mainpage.MainView;
import com.brivomex.imaster.exhibit.model.request.AppVersionRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CustomerServiceRequest;
import com.brivomex.imaster.exhibit.model.request.GetAllVoucherRequest;
import com.brivomex.imaster.exhibit.model.response.AppVersionResponse;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.UnaccalimedVoucherResponse;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeListPresenterImpl;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.UpdateManager;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class MainPresenterImpl implements MainPresenter {

    private MainView view;
    private Context context;
    /**
     * Kept across dialog clicks so that OK pressed again during a running download does not start
     * another one.
     */
    private UpdateManager updateManager;

    public MainPresenterImpl(MainView view) {
        this.view = view;
        // When the view is not a Context the application context is used, and showUpgradeDialog
        // then returns without a dialog.
        this.context = view instanceof Context ? (Context) view : App.getInstance();
    }

    @Override
    public void loadData() {
        checkVersion();
    }

    /**
     * 向后台查询最新版本，比当前版本新时提示更新
     */
    private void checkVersion() {
        new BaseNewRequest<>(new AppVersionRequest()).post(new EFDataCallback<AppVersionResponse>(AppVersionResponse.class) {
            @Override
            public void onDataSuccess(AppVersionResponse info) {
                // No response or no download URL means there is nothing to offer, so versions are
                // not compared.
                if (info == null || TextUtils.isEmpty(info.getDownloadUrl())) {
                    return;
                }
                // Only a strictly higher server version code prompts; e.g. server 42 against
                // installed 41 shows the dialog, 41 against 41 does not.
                if (info.getVersionCode() > AppUtils.getVersionCode(context)) {
                    showUpgradeDialog(info);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    private void showUpgradeDialog(final AppVersionResponse info) {
        // AlertDialog needs an Activity context that is still alive; otherwise the prompt is
        // dropped without notice.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // The version name comes first, then the update notes on a new line when present; with no
        // version name the message is the notes alone.
        String message = TextUtils.isEmpty(info.getVersionName()) ? info.getUpdateContent()
                : info.getVersionName() + (TextUtils.isEmpty(info.getUpdateContent()) ? "" : "\n" + info.getUpdateContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_app_update_title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_btnok, (dialog, which) -> {
                    dialog.dismiss();
                    // A new UpdateManager is made only when none exists or the previous one is no
                    // longer downloading.
                    if (updateManager == null || !updateManager.isDownloading()) {
                        updateManager = new UpdateManager(context);
                        updateManager.download(info.getDownloadUrl());
                    }
                });
        // 强制更新：不能取消
        if (info.isForceUpdate()) {
            // A forced update has no cancel button and ignores back and outside taps, so OK is the
            // only way to close it.
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(R.string.dialog_btncancel, (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    @Override
    public void loadUserInfo() {
        AsyncDataManager.getInstance().loadAsync(new UserInfoTask(), userInfo -> {
            if (view != null) {
                view.onUserInfoLoaded(userInfo);
            }
        });
    }

    @Override
    public void checkAudioPermission() {
        // Nothing is requested without a view or when getUppcPermissionRefuse reports true;
        // otherwise the view is told whether the user is an audience member.
        if (view == null || SharePreferHelper.getUppcPermissionRefuse()) {
            return;
        }
        view.requestRecordPermission(UserHelper.getInstance().isAudience());
    }

    @Override
    public void loadReceiveList() {
        new BaseNewRequest<>(new GetAllVoucherRequest()).post(new EFDataCallback<UnaccalimedVoucherResponse>(UnaccalimedVoucherResponse.class) {
            @Override
            public void onDataSuccess(UnaccalimedVoucherResponse data) {
                if (data == null || view == null) {
                    return;
                }
                List<String> titles = data.getDataList();
                // The popup appears only for a non-empty title list; failures are ignored.
                if (!CollectionUtils.isEmpty(titles)) {
                    view.showToReceivePop(titles);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    public void refreshNotices() {
        // A throwaway notice presenter loads page 1 into a NotifyView built on this context, with
        // no list screen involved.
        new NoticeListPresenterImpl(new MainActivity.NotifyView(context)).loadListData(1, false);
    }

    @Override
    public void loadCallCenterAccount() {
        CustomerServiceResponse cached = LocalHelper.getCustomerServiceData();
        // A cached account is used without a request only while a view is attached; with a cache
        // but no view the code falls through and requests again.
        if (cached != null && view != null) {
            view.onCallCenterAccountLoadSuccess(cached);
            return;
        }
        new BaseNewRequest<>(new CustomerServiceRequest()).post(new EFDataCallback<CustomerServiceResponse>(CustomerServiceResponse.class) {
            @Override
            public void onDataSuccess(CustomerServiceResponse data) {
                // The fresh response is cached before the view is told, so a later call with a
                // view attached is served locally.
                LocalHelper.putCustomerService(data);
                if (view != null) {
                    view.onCallCenterAccountLoadSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onCallCenterAccountFailed(msg);
                }
            }
        });
    }
}
