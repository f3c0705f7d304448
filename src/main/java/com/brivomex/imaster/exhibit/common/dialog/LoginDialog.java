/*
 * Shows a tips dialog asking the user to log in again. Its confirm button dismisses the dialog and
 * runs LogoutExitListener.onExit on the host activity. The host passed to the constructor is used
 * as the Activity, and show does nothing once that activity is finishing.
 */
package com.brivomex.imaster.exhibit.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brivomex.imaster.exhibit.common.contract.LoginHost;
import com.brivomex.imaster.exhibit.utils.LogoutExitListener;
import com.brivomex.imaster.jingdong.R;

/**
 * 登录失效提示框：客服账号等登录信息缺失时，提示重新登录
 */
public class LoginDialog {

    private final Activity activity;

    public LoginDialog(LoginHost host) {
        this.activity = (Activity) host;
    }

    public void show() {
        // Skipping a finishing activity keeps the dialog from attaching to a window that is going
        // away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_tips)
                .setMessage(R.string.dialog_account_login_again)
                .setNegativeButton(R.string.dialog_btncancel, null)
                .setPositiveButton(R.string.dialog_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new LogoutExitListener().onExit(activity);
                    }
                })
                .show();
    }
}
