/*
 * Base activity that handles account sign-out broadcasts, forced-offline notices and
 * exhibition-switch notices, and applies theme colors to the toolbar. onCreate registers the
 * offline receiver, the EventBus subscriber and the presenters, onStart registers the sign-out
 * receiver, and onDestroy removes the receivers and the EventBus registration. A sticky notice
 * event opens a dialog whose confirm button starts one of three flows: change the exhibition only,
 * change the exhibition and the role, or toggle the audience role. The exhibition presenters
 * report a login result that leads into changeRole. On success the role presenter stores the new
 * login and posts event 5.
 */
package com.brivomex.imaster.exhibit.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivomex.imaster.baselib.base.BaseActivity;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StatusBarHelper;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.login.ExhibitionSelectView;
import com.brivomex.imaster.exhibit.login.LoginCallback;
import com.brivomex.imaster.exhibit.account.ExhibitionPresenterImpl;
import com.brivomex.imaster.exhibit.account.SubjectLoginPresenterImpl;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.model.request.SelectExhibitionData;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.push.model.NoticeData;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.exhibit.utils.StatusBarUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;
import com.brivomex.imaster.jingdong.R;
import com.hyphenate.easeui.EaseUI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EFBaseActivity extends BaseActivity {
    /**
     * Actions handled by mReceiver, which is registered with BroadcastHelper in onStart.
     */
    private static final String[] ACTION_LOGIN_OUT =
            {"account_removed",
                    "conflict",
                    "kicked_by_change_password",
                    "kicked_by_another_device"};

    /**
     * Exhibition and role are filled from the NoticeData in the change methods and read later by
     * the presenter callbacks, so they must be set before selectExhibition is called.
     */
    private String mExhibitionId = "";
    private ProgressDialog mProgressDialog;
    private AlertDialog mDialog;
    private boolean mIsAudience;
    private String mRole;
    /**
     * Set in onCreate; until then mReceiver ignores every broadcast.
     */
    private Context mContext;

    private OffLineReceiver mOffLinReceiver;
    private SubjectLoginPresenterImpl mRolePresenter;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("conflict", intent.getAction()) ||
                    TextUtils.equals("kicked_by_change_password", intent.getAction()) ||
                    TextUtils.equals("kicked_by_another_device", intent.getAction()) ||
                    TextUtils.equals("account_removed", intent.getAction())
                    ) {
                if (mContext == null)
                    return;
                // Splash and login screens get no exit dialog; on any other screen the application
                // shows it with tag 1 and this activity as the preferred host.
                if (!(mContext instanceof SplashActivity) && !(mContext instanceof LoginActivity)) {
                    App.getInstance().showExitDialog(mContext, 1);
                }
            }
        }
    };
    private ExhibitionPresenterImpl mExhibitionAndRolePresenter;

    private ExhibitionPresenterImpl mExhibitionPresenter;

    /** 监听下线通知广播 **/
    static class OffLineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // As a static nested class it holds no reference to the enclosing activity. Each
            // broadcast builds a non-cancelable dialog on the context it is given, so the dialog
            // closes only through its button.
            new AlertDialog.Builder(context)
                    .setTitle("下线通知")
                    .setMessage("您的账号在另一台设备登录,您被迫下线,请重新登录！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            onOfflineDismissed(context);
                        }
                    }).show();
        }
        private void onOfflineDismissed(final Context context) {
            // 目前无额外处理
        }
    }

    /**
     * 切换展会
     */
    private void changeExhibition(Context context, NoticeData noticeData) {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            this.startProgressDialog(context.getResources().getString(R.string.dialog_loding));
        }
        // Both values are stored before the request, so showLoginResult can pass the id to the
        // role presenter and changeRole can then log in with the role.
        this.mExhibitionId = noticeData.getExhibitionId();
        this.mRole = noticeData.getSubjectType();
        LogUtils.log("messageEvent changeExhibition 选择的展会id--" + mExhibitionId);
        // The result arrives in mExhibitionPresenter's showLoginResult, or on error in
        // showExhibitionName.
        mExhibitionPresenter.selectExhibition(mExhibitionId);
    }

    /**
     * 切换展会和身份
     */
    private void changeExhibitionAndRole(Context context, NoticeData noticeData) {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            this.startProgressDialog(context.getResources().getString(R.string.dialog_loding));
        }
        this.mRole = noticeData.getSubjectType();
        this.mExhibitionId = noticeData.getExhibitionId();
        LogUtils.log("messageEvent changeExhibitionAndRole 选择的展会id--" + mExhibitionId);
        // Uses the second presenter, whose showLoginResult goes straight on to changeRole without
        // stopping the loading dialog first.
        mExhibitionAndRolePresenter.selectExhibition(mExhibitionId);
    }

    /**
     * 切换身份；switchAudienceRole 为 true 时在观众与展商之间互换
     */
    private void changeRole(Context context, boolean switchAudienceRole) {
        LogUtils.log("messageEvent changeRole 选择的展会id--" + this.mExhibitionId + " onlyRole: " + switchAudienceRole);
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            this.startProgressDialog(context.getResources().getString(R.string.dialog_loding));
        }
        // Example: a VISITOR user logs in again as ACTOR, and any other subject type, including
        // ACTOR, logs in as VISITOR. Without the toggle, the role from the last notice is used.
        if (switchAudienceRole) {
            if ("VISITOR".equals(UserHelper.getInstance().getUserInfo().getSubjectType())) {
                mRolePresenter.subjectLogin("ACTOR");
            } else {
                mRolePresenter.subjectLogin("VISITOR");
            }
        } else {
            mRolePresenter.subjectLogin(this.mRole);
        }
    }

    private void initPresenter() {
        // Role login result. Success applies the response, commits the temporary user, clears the
        // token and posts event 5. Timeout and failure only stop the loading dialog; failure also
        // clears the selected exhibition id and shows a non-empty message.
        mRolePresenter = new SubjectLoginPresenterImpl(new LoginCallback() {
            @Override
            public void loginSuccess(BaseResponse<LoginResponse> t) {
                stopProgressDialog();
                LoginResponse loginResponse = t.getData();
                if (loginResponse != null) {
                    ExhibitUserInfoUtils.applyLoginResponse(loginResponse);
                    LoginNavigator.commitTemporaryUser();
                    LoginNavigator.clearToken();

                    EventBus.getDefault().post(new MessageEvent(5));
                }
            }

            @Override
            public void loginTimeOut() {
                stopProgressDialog();
            }

            @Override
            public void loginFailed(String errorMsg) {
                AppConfig.selectedExhibitionId = "";
                if (!StringUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }
                stopProgressDialog();
            }
        });
        // Exhibition-only flow: the login result is applied, the role presenter gets the
        // exhibition and account ids, and then changeRole(false) logs in with mRole.
        mExhibitionPresenter = new ExhibitionPresenterImpl(new ExhibitionSelectView() {
            @Override
            public void showExhibitionData(SelectExhibitionData selectExhibitionData) {

            }


            @Override
            public void showLoginResult(LoginResponse loginResponse) {
                stopProgressDialog();
                if (loginResponse != null) {
                    ExhibitUserInfoUtils.applyLoginResponse(loginResponse);
                    mRolePresenter.setExhibitionId(mExhibitionId);
                    mRolePresenter.setPersonJoinId(loginResponse.getUserAccountId());
                    // Passes the application context, which changeRole only uses to read the
                    // loading string.
                    changeRole(App.getInstance(), false);
                }
            }

            @Override
            public void showExhibitionError(String error) {
            }

            @Override
            public void showExhibitionName(String errorMsg) {
                if (!StringUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }
                // Error path: clears the selected exhibition and stops the loading dialog.
                AppConfig.selectedExhibitionId = "";
                stopProgressDialog();

            }
        });
        // Mirrors mExhibitionPresenter's callbacks, except that a login result leaves the loading
        // dialog running into changeRole.
        mExhibitionAndRolePresenter = new ExhibitionPresenterImpl(new ExhibitionSelectView() {
            @Override
            public void showExhibitionData(SelectExhibitionData selectExhibitionData) {
            }

            @Override
            public void showLoginResult(LoginResponse loginResponse) {
                if (loginResponse != null) {
                    ExhibitUserInfoUtils.applyLoginResponse(loginResponse);
                    mRolePresenter.setExhibitionId(mExhibitionId);
                    mRolePresenter.setPersonJoinId(loginResponse.getUserAccountId());
                    changeRole(getApplication(), false);
                }
            }

            @Override
            public void showExhibitionError(String error) {

            }

            @Override
            public void showExhibitionName(String errorMsg) {
                if (!StringUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }
                AppConfig.selectedExhibitionId = "";
                stopProgressDialog();
            }
        });
    }

    private void initRegisterBus() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialog(MessageEvent messageEvent) {
        // Event 7 is posted when either notice dialog button is pressed, and each registered
        // activity dismisses its own notice dialog.
        if (messageEvent.getmFrom() == 7) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Sticky, so a notice posted before this activity registered is delivered when it registers in
     * onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callbackNotice(MessageEvent messageEvent) {
        LogUtils.log("messageEvent : " + messageEvent);
        // Only event 4 with a NoticeData extra opens the dialog, and the extra's exhibition name
        // becomes the dialog text.
        if (messageEvent.getmFrom() == 4) {
            if (messageEvent.getmExtra() != null && messageEvent.getmExtra() instanceof NoticeData) {
                mIsAudience = UserHelper.getInstance().isAudience();
                LogUtils.log("messageEvent dialog show");

                // The sticky event is removed right after the dialog is shown, so activities that
                // register later do not show it again.
                mDialog = DialogHelper.showCustomDialog(this,
                        R.layout.layout_notice, R.id.tv_goto, R.id.tv_stay_here, R.id.tv_notice_content
                        , ((NoticeData) messageEvent.getmExtra()).getExhibitionName(),
                        (dialog, which) -> {
                            // getmTo selects the flow: 3 changes exhibition and role, 1 changes
                            // the exhibition only, and 2 toggles the role. Any other value only
                            // closes the dialog.
                            if (messageEvent.getmTo() == 3) {
                                changeExhibitionAndRole(EFBaseActivity.this, (NoticeData) messageEvent.getmExtra());
                            } else if (messageEvent.getmTo() == 1) {
                                changeExhibition(EFBaseActivity.this, (NoticeData) messageEvent.getmExtra());
                            } else if (messageEvent.getmTo() == 2) {
                                changeRole(EFBaseActivity.this, true);
                            }
                            EventBus.getDefault().post(new MessageEvent(7));
                        }, (dialog, which) -> {
                            EventBus.getDefault().post(new MessageEvent(7));
                        });

                // 通知已处理，移除粘性事件
                EventBus.getDefault().removeStickyEvent(messageEvent);
            }
        }
    }

    private void registOffLineReceiver() {
        //接收强制下线广播.
        IntentFilter offLineFilter = new IntentFilter("com.brivomex.fashionshow.audience.FORCE_OFFLINE");
        mOffLinReceiver = new OffLineReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the receiver is
        // removed in onDestroy.
        registerReceiver(mOffLinReceiver, offLineFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public int getConfigThemeColor() {
        return ThemeUtils.getThemeColor();
    }

    protected void initCommonToolbar() {
        // Back icon with an empty title; tapping it finishes the activity.
        initToolbar(com.hyphenate.easeui.R.drawable.back, "", true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned after the receiver setup but before the presenters. That is enough
        // because mReceiver is only registered later, in onStart.
        StatusBarHelper.immerse(this);
        registOffLineReceiver();
        mContext = this;
        initRegisterBus();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOffLinReceiver != null) {
            unregisterReceiver(mOffLinReceiver);
        }
        EventBus.getDefault().unregister(this);
        BroadcastHelper.getInstance().unregister(mReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsHelper.onPageExit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EaseUI easeUI = EaseUI.getInstance();
        if(easeUI != null && easeUI.getNotifier() != null){
            // Resets the chat notifier only when the SDK instance and its notifier exist.
            // Page-enter statistics pair with onPageExit in onPause.
            easeUI.getNotifier().reset();
        }
        StatisticsHelper.onPageEnter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Runs on every start; any registration error is swallowed so that the activity still
            // starts.
            BroadcastHelper.getInstance().register(this, mReceiver, ACTION_LOGIN_OUT);
        } catch (Exception exception) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this resource-id variant re-applies the immersive status bar. Both variants give an
        // existing toolbar the themed navigation background and fit it below the status bar.
        StatusBarHelper.immerse(this);
        if (getToolbar() != null) {
            getToolbar().setBackground(ThemeUtils.getNavigationBackground());
            StatusBarUtils.fitToolbar(this, getToolbar());
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (getToolbar() != null) {
            getToolbar().setBackground(ThemeUtils.getNavigationBackground());
            StatusBarUtils.fitToolbar(this, getToolbar());
        }
    }
}
