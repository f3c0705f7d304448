/*
 * Builds AlertDialogs, shows them immediately and returns the live dialog to the caller. The first
 * three methods use the builder's own message or view and builder buttons, whose clicks go to
 * DialogPositiveListener or DialogNegativeListener. The last three inflate a caller layout,
 * install it as the window content after show(), and wire two TextViews found by ID to
 * DialogFirstViewListener and DialogSecondViewListener. Builder-based dialogs cannot be cancelled,
 * while layout-based ones only ignore outside touches. Button text is tinted with the ThemeUtils
 * color, and setNoticeText highlights caller text inside a fixed notice sentence.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.jingdong.R;

public class DialogHelper {

    /**
     * 封装弹窗方法,常用dialog形式
     *
     * @param context                  上下文
     * @param message                  提示信息
     * @param positiveListener         成功接口
     * @param negativeListener         失败接口
     */
    public static AlertDialog showConfirmDialog(final Context context,
                                                final String message, final DialogPositiveListener positiveListener,
                                                final DialogNegativeListener negativeListener) {
        // Message dialog with fixed confirm and cancel labels that the back key cannot dismiss.
        // Neither listener is null-checked, so both must be non-null by the time a button is
        // pressed. As with any builder button, the dialog dismisses itself after the listener
        // returns.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false) // 设置不能通过键盘取消对话框
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveListener.onClick(dialog, which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        negativeListener.onClick(dialog, which);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }


    public static AlertDialog showViewDialog(final Context context, View view, String title,
                                   String positiveBtnStr, String negativeBtnStr,
                                   final DialogNegativeListener negativeListener,
                                   final DialogPositiveListener positiveListener) {
        // The caller supplies the labels and the custom view, and the negative listener comes
        // before the positive one in the parameter list. The method references bind their
        // receivers now, so a null listener throws NullPointerException while the dialog is being
        // built, not at click time.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setTitle(title)
                .setCancelable(false) // 设置不能通过键盘取消对话框
                .setPositiveButton(positiveBtnStr, positiveListener::onClick)
                .setNegativeButton(negativeBtnStr, negativeListener::onClick)
                .create();
        // Registered before show(), so it runs once the buttons exist and can recolor both with
        // the theme color.
        dialog.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog=(AlertDialog)dialogInterface;
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor());
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor());
        });
        dialog.show();
        return dialog;
    }

    /**
     * 弹出自定义的viewdialog的方法
     */
    public static AlertDialog showViewConfirmDialog(final Context context,
                                                    final View view, final DialogPositiveListener positiveListener) {

        // Adds only a positive button, labelled from the dialog_btnok string resource. The
        // listener is read at click time, so a null listener fails only when the button is
        // pressed.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false) // 设置不能通过键盘取消对话框
        .setPositiveButton(context.getResources().getString(R.string.dialog_btnok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positiveListener.onClick(dialog, which);
            }
        })
                .create();
        // Applies the same theme tinting as showViewDialog when the dialog first shows.
        dialog.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog=(AlertDialog)dialogInterface;
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor());
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor());
        });
        dialog.show();
        return dialog;
    }

    /**
     * 设置公共通知对话框 text为一般文本
     * @param context   上下文
     * @param layout    自定义界面
     * @param contentID 正文ID
     * @param positiveID 正按钮
     * @param negativeID 负按钮
     * @param normalText 正文内容
     * @param negativeBtnStr 负按钮内容
     * @param positiveBtnStr 正按钮内容
     * @param negativeListener 负按钮监听
     * @param positiveListener 正按钮监听
     * @return dialog
     */
    public static AlertDialog showNoticeDialog(final Context context,int layout,
                                               final int contentID, final int positiveID , final int negativeID, String normalText,
                                               String negativeBtnStr, String positiveBtnStr,final DialogFirstViewListener negativeListener,
                                               final DialogSecondViewListener positiveListener) {
        // The layout is inflated twice: once into viewGroup, which becomes the real window
        // content, and once for setView. Back-key cancellation stays enabled; only touches outside
        // the dialog are ignored.
        final AlertDialog  alertDialog;
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // context must be an Activity here, otherwise the cast throws ClassCastException.
        alertDialog.setView(((Activity) context).getLayoutInflater().inflate(layout,null));
        alertDialog.show();
        // Called after show(), this replaces the window content with viewGroup. The ID lookups
        // below must therefore target views inside that layout, and the view given to setView is
        // not the one displayed.
        alertDialog.getWindow().setContentView(viewGroup);
        // Each ID must name a TextView in the layout; a missing ID gives null, and the following
        // setText throws NullPointerException.
        TextView contentView = (TextView) viewGroup.findViewById(contentID);
        contentView.setText(normalText);
        // The view at positiveID shows negativeBtnStr and calls negativeListener, and the view at
        // negativeID shows positiveBtnStr and calls positiveListener; callers depend on this exact
        // pairing.
        TextView positiveBtn1 = (TextView) viewGroup.findViewById(positiveID);
        positiveBtn1.setText(negativeBtnStr);
        TextView negativeBtn1 = (TextView) viewGroup.findViewById(negativeID);
        negativeBtn1.setText(positiveBtnStr);
        // Clicks do not dismiss the dialog; the listener receives it and must close it. A null
        // listener makes that button do nothing, so the dialog stays open.
        positiveBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null){
                    negativeListener.onClick(alertDialog,v);
                }
            }
        });
        negativeBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null){
                    positiveListener.onClick(alertDialog,v);
                }
            }
        });
        alertDialog.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog1=(AlertDialog)dialogInterface;
            alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor());
            alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor());
        });
        return alertDialog;
    }

    /**
     * 设置公共通知对话框
     * @param context   上下文
     * @param layout    自定义界面
     * @param positiveID 正按钮
     * @param negativeID 负按钮
     * @param contentID 正文ID
     * @param contentText 正文内容
     * @param negativeListener 负按钮监听
     * @param positiveListener 正按钮监听
     * @return dialog
     */
    public static AlertDialog showCustomDialog(final Context context,int layout,
                                               final int positiveID , final int negativeID,final int contentID, String contentText,
                                               final DialogFirstViewListener negativeListener,
                                               final DialogSecondViewListener positiveListener) {
        final AlertDialog  alertDialog;
        // Builds the dialog the same way as showNoticeDialog, but the button labels come from the
        // layout itself and the body text is wrapped by setNoticeText. The same ID-to-listener
        // pairing applies, with positiveID calling negativeListener.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setView(((Activity) context).getLayoutInflater().inflate(layout,null));
        alertDialog.show();
        alertDialog.getWindow().setContentView(viewGroup);
        TextView contentView = (TextView) viewGroup.findViewById(contentID);
        setNoticeText(contentView, contentText);
        TextView positiveBtn = (TextView) viewGroup.findViewById(positiveID);
        TextView negativeBtn = (TextView) viewGroup.findViewById(negativeID);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null){
                    negativeListener.onClick(alertDialog,v);
                }
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null){
                    positiveListener.onClick(alertDialog,v);
                }
            }
        });
        alertDialog.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog1=(AlertDialog)dialogInterface;
            alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor());
            alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor());
        });
        return alertDialog;
    }

    /**
     * 自定义CharSequence  的对话框
     */
    public static AlertDialog showCharSequenceDialog(final Context context,int layout,
                                               final int positiveID , final int negativeID,final int contentID, CharSequence contentText,
                                               final DialogFirstViewListener negativeListener,
                                               final DialogSecondViewListener positiveListener) {
        final AlertDialog  alertDialog;
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layout, null);
        // Uses the dialog_style theme and sets contentText unchanged, so any spans the caller
        // built are kept; otherwise it matches showCustomDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.dialog_style);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setView(((Activity) context).getLayoutInflater().inflate(layout,null));
        alertDialog.show();
        alertDialog.getWindow().setContentView(viewGroup);
        TextView contentView = (TextView) viewGroup.findViewById(contentID);
        contentView.setText(contentText);
        TextView positiveBtn = (TextView) viewGroup.findViewById(positiveID);
        TextView negativeBtn = (TextView) viewGroup.findViewById(negativeID);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null){
                    negativeListener.onClick(alertDialog,v);
                }
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null){
                    positiveListener.onClick(alertDialog,v);
                }
            }
        });
        alertDialog.setOnShowListener(dialogInterface -> {
            AlertDialog alertDialog1=(AlertDialog)dialogInterface;
            alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor());
            alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor());
        });
        return alertDialog;
    }


    /**
     * Receives the builder's DialogInterface and the button constant, such as
     * AlertDialog.BUTTON_POSITIVE, passed through unchanged.
     */
    public interface DialogPositiveListener {

        void onClick(DialogInterface dialog, int whichButton);
    }

    /**
     * Receives a click on a builder negative button, with the same arguments as
     * DialogPositiveListener.
     */
    public interface DialogNegativeListener {

        void onClick(DialogInterface dialog, int whichButton);
    }

    /**
     * Called by the layout-based dialogs with the shown dialog and the clicked view; no dismissal
     * happens before or after the call.
     */
    public interface DialogFirstViewListener {

        void onClick(Dialog dialog, View view);
    }

    /**
     * Counterpart of DialogFirstViewListener for the other TextView button of the layout-based
     * dialogs.
     */
    public interface DialogSecondViewListener {

        void onClick(Dialog dialog, View view);
    }

    /**
     * Builds start + space + handledText + space + end from string resources and makes exactly
     * handledText bold and theme-colored. The span begins after the start string and its space:
     * with a 4-character start and handledText "ABC", the text runs 4+1+3+1 characters before end,
     * and both spans cover [5, 8).
     */
    private static void setNoticeText(TextView view, String handledText) {
        String startString = view.getContext().getString(R.string.string_notice_content_start);
        String endString = view.getContext().getString(R.string.string_notice_content_end);
        String totalNoticeString = startString + " " + handledText + " " + endString;
        SpannableString spannableString = new SpannableString(totalNoticeString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeUtils.getThemeColor());
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the styling.
        // The resource is read again for each bound, so both bounds line up with startString.
        spannableString.setSpan(foregroundColorSpan, view.getContext().getString(R.string.string_notice_content_start).length() + 1, view.getContext().getString(R.string.string_notice_content_start).length() + handledText.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(styleSpan, view.getContext().getString(R.string.string_notice_content_start).length() + 1, view.getContext().getString(R.string.string_notice_content_start).length() + handledText.length()  + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }
}
