/*
 * Subclasses the AppCompat AlertDialog only to expose its three constructors publicly, passing
 * each argument to the superclass unchanged, so callers can create it directly instead of through
 * a Builder.
 */
package com.brivomex.imaster.exhibit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class EFAlertDialog extends AlertDialog {
    public EFAlertDialog(@NonNull Context context) {
        super(context);
    }

    public EFAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public EFAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
