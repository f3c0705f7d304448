/*
 * Shows a simple message dialog with a title and a single OK button that dismisses it, and returns
 * the shown Dialog. The two overloads without a title use the dialog_tips string as the title and
 * delegate to the versions that take one. Those versions differ only in taking the message as text
 * or as a string resource id. The button text color is set to the theme color when the dialog
 * appears.
 */
package com.brivomex.imaster.exhibit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.jingdong.R;

public class EFTipsDialog {
    public Dialog showTips(Context context, String message) {
        return showTips(context, context.getResources().getString(R.string.dialog_tips), message);
    }

    public Dialog showTips(Context context, @StringRes int message) {
        return showTips(context, context.getResources().getString(R.string.dialog_tips), message);
    }

    public Dialog showTips(Context context, String title, String message) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_btnok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .create();
        // AlertDialog buttons exist only once the dialog is shown, so they are colored in the show
        // listener rather than right after create().
        dialog.setOnShowListener(di -> {
            AlertDialog alertDialog = (AlertDialog) di;
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor());
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor());
        });
        dialog.show();
        return dialog;
    }

    /**
     * Same as the text version, except that the builder resolves the message from a string
     * resource id.
     */
    public Dialog showTips(Context context, String title, @StringRes int message) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_btnok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .create();
        dialog.setOnShowListener(di -> {
            AlertDialog alertDialog = (AlertDialog) di;
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor());
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor());
        });
        dialog.show();
        return dialog;
    }
}
