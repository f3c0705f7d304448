/*
 * Shows one non-cancelable dialog that reports a user's audit status, built fresh on each show
 * call and styled by that status. show dismisses any visible dialog, then posts work to the
 * activity's decor view, where it inflates the layout, binds widgets in initWidget, creates
 * mDialog and only then calls resetUIStyle, whose click handlers use mDialog. One shared instance
 * holds the widget and dialog fields, so each show call replaces what the previous call bound. The
 * confirm button either just dismisses or, for a disapproved user, dismisses and then runs the
 * logout exit.
 */
package com.brivomex.imaster.exhibit.widget.dialog;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.utils.LogoutExitListener;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class AuditionStatusDialog {
    private AuditionStatusDialog() {
    }

    /**
     * 获取单例
     */
    public static AuditionStatusDialog getInstance() {
        // The holder class is initialized on its first use, so the JVM builds the single instance
        // lazily and exactly once.
        return AuditionStatusDialog.Instance.instance;
    }

    // 成员变量
    private ImageView mImageHeader;
    private TextView mTextApproveTips;
    private TextView mTextDisApproveTips;
    private AutoFrameLayout mFrameConfirmRoot;
    private TextView mTextConfirmButton;

    private AlertDialog mDialog;
    /**
     * Computed once when the instance is created, by scaling 570 through AutoUtils; it is applied
     * to the dialog window after each show.
     */
    private int mDialogWidth = AutoUtils.getPercentWidthSize(570);

    /**
     * 静态内部类持有单例
     */
    private static class Instance {
        /**
         * 单例
         */
        private static final AuditionStatusDialog instance = new AuditionStatusDialog();
    }

    /**
     * 初始化页面控件
     *
     * @param contentView
     */
    private void initWidget(View contentView) {
        // 统一布局适配
        AutoUtils.auto(contentView);

        mImageHeader = (ImageView) contentView.findViewById(R.id.dialog_iv_user_status_header);
        mTextApproveTips = (TextView) contentView.findViewById(R.id.dialog_tv_user_approve_tips);
        mTextDisApproveTips = (TextView) contentView.findViewById(R.id.dialog_tv_user_disapprove_tips);
        mFrameConfirmRoot = (AutoFrameLayout) contentView.findViewById(R.id.dialog_fl_user_status_confirm);
        mTextConfirmButton = (TextView) contentView.findViewById(R.id.dialog_tv_user_status_button);
    }

    /**
     * 根据用户的状态，重置页面样式
     *
     * @param activity
     * @param userStatus
     */
    private void resetUIStyle(Activity activity, String userStatus) {

        // If the status matches none of the three checks, no branch runs and the header, tips,
        // button text and click listener keep their layout defaults.
        if (UserHelper.isUserStatusPending(userStatus)) {
            mImageHeader.setImageResource(R.drawable.shenhezhong_img);
            mTextApproveTips.setVisibility(View.VISIBLE);
            mTextDisApproveTips.setVisibility(View.GONE);

            mTextConfirmButton.setText(activity.getResources().getString(R.string.user_status_pending_button));
            mFrameConfirmRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so this dismisses whichever dialog mDialog
                    // holds when the button is pressed.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        } else if (UserHelper.isUserStatusDisApprove(userStatus)) {
            mImageHeader.setImageResource(R.drawable.weishenhe_img);
            mTextApproveTips.setVisibility(View.GONE);
            mTextDisApproveTips.setVisibility(View.VISIBLE);
            mTextDisApproveTips.setText(activity.getResources().getString(R.string.user_status_disapprove_tips));

            mTextConfirmButton.setText(activity.getResources().getString(R.string.user_status_disapprove_button));
            // This listener copies mDialog now rather than reading it later; show creates the
            // dialog before calling resetUIStyle, and calling this before create would hand the
            // listener the previous dialog or null.
            mFrameConfirmRoot.setOnClickListener(new OnUserStatusDisapproveListener(mDialog, activity));
        } else if (UserHelper.isUserStatusApprove(userStatus)) {
            mImageHeader.setImageResource(R.drawable.yishenhe_img);
            mTextApproveTips.setVisibility(View.GONE);
            mTextDisApproveTips.setVisibility(View.VISIBLE);

            mTextConfirmButton.setText(activity.getResources().getString(R.string.user_status_disapprove_button));
            // For an approved user the tips view that the other branches hide or fill is made
            // visible and given the approve text.
            mTextDisApproveTips.setText(activity.getResources().getString(R.string.user_status_approve_tips));

            mFrameConfirmRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 注册失败点击事件
     */
    public static class OnUserStatusDisapproveListener implements View.OnClickListener {
        private AlertDialog dialog;
        private Activity context;

        public OnUserStatusDisapproveListener(AlertDialog dialog, Activity context) {
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // A null dialog is skipped, but the logout exit still runs.
            if (dialog != null)
                dialog.dismiss();
            new LogoutExitListener().onExit(context);
        }
    }

    /**
     * 根据用户状态显示审核结果弹窗
     *
     * @param activity
     */
    public synchronized void show(final Activity activity, final String userStatus) {
        // This first dismiss runs right away on the caller's thread, and happens even when
        // activity is null and the method returns.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (activity == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        // Building and showing are deferred to the decor view's message queue.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because another show call's posted task may have opened a dialog
                // after the first check.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_auditing_status, null);

                initWidget(contentView); // 初始化页面控件

                alertBuilder.setView(contentView);
                // The back key and outside taps cannot close it; only the confirm frame's listener
                // dismisses it.
                alertBuilder.setCancelable(false);

                mDialog = alertBuilder.create();
                resetUIStyle(activity, userStatus);
                mDialog.show();

                // The width is set after show, with height wrapping its content, and only when a
                // window exists.
                if (mDialog.getWindow() != null) {
                    mDialog.getWindow().setLayout(mDialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        });

    }
}
