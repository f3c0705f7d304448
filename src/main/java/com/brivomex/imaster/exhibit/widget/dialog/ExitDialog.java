/*
 * Shows a non-cancelable dialog telling the user the login has expired, with a re-login button
 * that dismisses it and hands the stored activity to an OnExitListener. One shared instance comes
 * from a holder class. show is synchronized and keeps a dialog already showing for the same
 * activity rather than stacking another. Before showing, it sends a force-offline broadcast
 * through BroadcastHelper.
 */
package com.brivomex.imaster.exhibit.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

public class ExitDialog {

    public interface OnExitListener {
        void onExit(Activity activity);
    }
    public static final int TYPE_LOGGED_OUT_OTHER_DEVICE = 1;// 其它设备登录
    public static final int TYPE_LOGGED_OUT_TIME_OUT = 2;// 登录过期
    private ExitDialog() {
    }

    /**
     * Set on each show and read by the button's click handler, so the listener receives the
     * activity from the latest show.
     */
    private Activity mActivity;

    public static ExitDialog getInstance() {
        return Instance.instance;
    }

    private static class Instance {
        private static final ExitDialog instance = new ExitDialog();
    }

    private AlertDialog mDialog;

    public synchronized void show(final Activity activity, final OnExitListener listener, int type) {
        if (activity == null) {
            return;
        }
        // If the showing dialog's context is this activity, the call returns and that dialog
        // stays; otherwise that dialog is dismissed and a new one is built.
        if (mDialog != null && mDialog.isShowing()) {
            if (mDialog.getContext() instanceof Activity) {
                if (mDialog.getContext() == activity)
                    return;
            }
            mDialog.dismiss();
        }
        mActivity = activity;
        String title = mActivity.getResources().getString(R.string.dialog_tips);
        String message = mActivity.getResources().getString(R.string.dialog_account_timeout);
        String possitiveButtonTxt = mActivity.getResources().getString(R.string.dialog_account_login_again);//重新登录

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        // Back presses and outside touches cannot close the dialog, so the re-login button is the
        // user's way out.
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton(possitiveButtonTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onExit(mActivity);
                }
            }
        });

        AlertDialog mDialog = alertBuilder.create();
        mDialog.setOnShowListener(di -> {
            AlertDialog alertDialog = (AlertDialog) di;
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor());
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor());
        });
        // The broadcast is sent before the dialog is shown. An exception from either step is
        // printed and swallowed, so a failed broadcast also means no dialog is shown.
        try {
            BroadcastHelper.getInstance().sendBroadcast(activity, "com.brivomex.fashionshow.live.FORCE_OFFLINE");
            // The field keeps the dialog that builder.show() creates, and later calls compare
            // against it.
            this.mDialog = alertBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
