/*
 * Shows one notice, fetched by id through NoticeDetailPresenter, and lets the user accept or
 * decline invite notices. onCreate binds views, reads the id and unread flag from the intent, then
 * either loads the detail or shows a retry view when offline. The presenter reports back through
 * showNoticeDetail, showHandleError, showHandleSuccess or onLoadNoticeFailed. After a successful
 * answer the detail is loaded again so the status area shows the new state. Back, toolbar
 * navigation and a missing id all leave through exitToHome.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeDetailPresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeDetailView;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeDetailPresenterImpl;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.dialog.EFConfirmDialog;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.Date;

public class NotifyInviteDetailActivity extends EFBaseActivity implements NoticeDetailView {

    @BindView(R.id.message_tv_notify_detail_content)
    TextView mTextContent;
    @BindView(R.id.message_tv_notify_detail_time)
    TextView mTextTime;
    @BindString(R.string.notify_todo_detail_had_confirmed)
    String mStrConfirmed;
    @BindString(R.string.notify_todo_detail_had_declined)
    String mStrDeclined;
    @BindString(R.string.dialog_loding)
    String mStrLoading;
    @BindString(R.string.notify_detail_title)
    String mTitleName;

    @BindString(com.lzy.imagepicker.R.string.base_handle_success)
    String mTipHandleSuccess;
    @BindView(R.id.fl_notice_invite_status)
    AutoFrameLayout mFrameStatus;
    /**
     * Set in showInviteActions and compared by identity in the shared click listener to tell
     * accept from decline.
     */
    TextView agreeView;

    private TextView confirmView;

    Unbinder unbinder;
    private NoticeDetailPresenter presenter;
    private String noticeId;
    /**
     * Captured from the loaded detail; the accept/decline request is sent with this id.
     */
    private String businessId;
    /**
     * Defaults to true when the extra is absent. It is cleared after the first detail is shown so
     * the update broadcast goes out once.
     */
    private boolean unread;

    /**
     * When this activity is the root of its task, finishing alone would leave the task empty, so
     * the splash activity is started first.
     */
    private void exitToHome() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_invite_detail);
        // Binding comes before obtainIntent and initData because both use bound fields.
        // obtainIntent must run before initData, since the load needs noticeId.
        unbinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it takes the same exit path as the toolbar button, including the
        // splash start.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToHome();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initData() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitToHome();
            }
        });
        initSubTitleName(mTitleName);
        presenter = new NoticeDetailPresenterImpl(this);

        // Connectivity is checked before the request; when offline the retry view is shown and the
        // presenter is not called.
        if (NetworkUtils.isNetworkAvailable(this)) {
            showLoadingView();
            presenter.loadNoticeDetail(noticeId);
        } else {
            showNetError();
        }
    }

    private void showNetError() {
        // Each retry tap checks connectivity again. If still offline it only shows a toast and
        // leaves the error view up.
        showNetErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(NotifyInviteDetailActivity.this)) {
                    showLoadingView();
                    presenter.loadNoticeDetail(noticeId);
                } else {
                    showToast(getResources().getString(R.string.toast_nouse));
                }
            }
        });
    }

    @Override
    public void showNoticeDetail(NoticeDetailResponse body) {
        hiddenEmptyView();
        // createTime arrives as a string of epoch milliseconds. An empty or non-numeric value, for
        // example "abc", falls back to the current time instead of throwing.
        String createTime = body.getCreateTime();
        Long createTimeLong;
        if (TextUtils.isEmpty(createTime)) {
            createTimeLong = new Date().getTime();
        } else {
            try {
                createTimeLong = Long.valueOf(createTime);
            } catch (NumberFormatException e) {
                createTimeLong = new Date().getTime();
            }
        }
        mTextTime.setText(DateUtils.formatMillis(createTimeLong, "yyyy.MM.dd HH:mm"));
        mTextContent.setText(body.getContent());
        // Status UI is built only for "INVITE" notices. businessId is stored here because the
        // answer request needs it.
        if (!TextUtils.isEmpty(body.getNoticeType()) && body.getNoticeType().equals("INVITE")) {
            // Any non-empty status other than PENDING, APPROVE or DISAPPROVE leaves mFrameStatus
            // unchanged.
            String status = body.getVerifyState();
            businessId = body.getBusinessId();
            if (TextUtils.isEmpty(status)) {
                // 为空，错误数据，不显示操作按钮
            } else {
                if (TextUtils.equals(status, "PENDING")) { // 待审核，需要确认
                    showInviteActions();
                } else if (TextUtils.equals(status, "APPROVE")) { // 已通过
                    showStatus(R.drawable.fq_yqr_icon, mStrConfirmed);
                } else if (TextUtils.equals(status, "DISAPPROVE")) { // 已驳回
                    showStatus(R.drawable.fq_bjj_icon, mStrDeclined);
                }
            }
        }
        // Sends the list-refresh broadcast at most once per activity instance, even though the
        // detail is loaded again after each answer.
        if (unread) {
            unread = false;
            BroadcastHelper.getInstance().sendBroadcast(this, "com.message.list.update", "com.notify.list.update");
        }
    }

    /**
     * Replaces the status frame's content with accept and decline buttons that share one listener.
     */
    private void showInviteActions() {
        mFrameStatus.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.view_notice_detail_status_two, null);
        mFrameStatus.addView(view);
        agreeView = (TextView) view.findViewById(R.id.tv_notice_detail_agree);
        TextView refuseView = (TextView) view.findViewById(R.id.tv_notice_detail_refuse);
        View.OnClickListener answerListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Without a business id there is nothing to answer, so the tap does nothing.
                if (TextUtils.isEmpty(businessId)) {
                    return;
                }
                final EFConfirmDialog dialog = new EFConfirmDialog(NotifyInviteDetailActivity.this);
                dialog.setTitle(getResources().getString(R.string.notify_dialog_invite_title));
                dialog.setContent(mTextContent.getText().toString());
                dialog.show();
                dialog.setConfirmListener(new EFConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void onItemClick(View dialogView) {
                        dialog.dimiss();
                        startProgressDialog(mStrLoading);
                        // v == agreeView passes true for accept and false for decline. The
                        // progress dialog stays up until showHandleSuccess or showHandleError
                        // stops it.
                        presenter.handleInvite(businessId, v == agreeView);
                    }
                });
            }
        };
        agreeView.setOnClickListener(answerListener);
        refuseView.setOnClickListener(answerListener);
    }

    @Override
    public void showHandleError(String errorInfo) {
        stopProgressDialog();
        showToast(errorInfo);
    }

    @Override
    public void showHandleSuccess() {
        stopProgressDialog();
        showToast(mTipHandleSuccess);
        // 处理成功重新请求接口以获取最新状态
        presenter.loadNoticeDetail(noticeId);
    }

    @Override
    public void onLoadNoticeFailed(String errorMessage) {
        // Any load failure, not only a network one, shows the network retry view.
        showNetError();
    }

    /**
     * 传入具体信息
     */
    private void obtainIntent() {
        unread = getIntent().getBooleanExtra("isUnRead", true);
        noticeId = getIntent().getStringExtra("id");
        // A missing id leaves through exitToHome, the same path as Back.
        if (noticeId == null) exitToHome();
    }

    // 展示状态一
    private void showStatus(@DrawableRes int drawable, String status) {
        // Clearing first keeps a single status view when the detail is loaded again after an
        // answer.
        mFrameStatus.removeAllViews();

        View view = LayoutInflater.from(this).inflate(R.layout.view_notice_detail_status_one, null);
        mFrameStatus.addView(view);
        confirmView = (TextView) view.findViewById(R.id.message_tv_notify_detail_confirm);
        confirmView.setText(status);
        // 0 means no icon. Bounds are set by hand because setCompoundDrawables uses the drawable's
        // current bounds, unlike the WithIntrinsicBounds variant.
        if (drawable != 0) {
            Drawable drawableLeft = getResources().getDrawable(drawable);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            confirmView.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    /**
     * The id is the notice to load; unread decides whether viewing it sends the list-update
     * broadcast.
     */
    public static void start(Context context, String id, boolean unread) {
        Intent intent = new Intent(context, NotifyInviteDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isUnRead", unread);
        context.startActivity(intent);
    }

}
