/*
 * Base for confirm dialogs. The constructor inflates the subclass's layoutId into a Dialog with
 * the confirm style and makes it ignore outside touches. It sets a minimum width of the display
 * width minus 64dp converted by dpToPx, then calls initView so the subclass can bind its views.
 * Because initView runs inside this constructor, a subclass's own field initializers have not run
 * yet when it is called. show, dimiss and setCancleOut act on that dialog and do nothing when it
 * was never built.
 */
package com.brivomex.imaster.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.brivomex.imaster.baselib.StyleIds;
import com.brivomex.imaster.baselib.utils.ClickUtils;

import java.lang.ref.WeakReference;

/**
 * Description: 确认对话框的基类
 * 1. 一般基于该类修改Layout
 */
public abstract class BaseConfirmDialog {
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 根目录
     */
    private View mRootView;
    /**
     * Stays null when the constructor returns early; each public method checks for that.
     */
    private Dialog mAlertDialog;

    public BaseConfirmDialog(Context context) {
        WeakReference<Context> reference = new WeakReference<>(context);
        mContext = reference.get();
        // With no context the constructor stops here, leaving the dialog and root view null, so
        // getRootView then returns null.
        if (mContext == null) {
            return;
        }
        // Inflated without a parent, so layout_ attributes on the layout's root element are not
        // applied.
        mRootView = LayoutInflater.from(mContext).inflate(layoutId(), null);
        mAlertDialog = new Dialog(mContext, StyleIds.ConfirmDialogStyle);
        mAlertDialog.setContentView(mRootView);
        mAlertDialog.setCanceledOnTouchOutside(false);

        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Example: if the display is 1080px wide and dpToPx returns 192 for 64dp, the minimum
        // width is 888px.
        int width = manager.getDefaultDisplay().getWidth();

        mRootView.setMinimumWidth(width - ClickUtils.dpToPx(context, 64.0F));
        initView(mRootView);
    }

    /**
     * 初始化根布局中的View
     */
    public abstract void initView(View view);

    /**
     * 对话框的布局Id
     */
    public abstract int layoutId();

    public void dimiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * 子类继承中找View
     */
    public View getRootView() {
        return mRootView;
    }

    public void setCancleOut(boolean cancleOut) {
        if (mAlertDialog != null) {
            mAlertDialog.setCanceledOnTouchOutside(cancleOut);
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            // Skips show while the dialog is already visible.
            if (!mAlertDialog.isShowing()) {
                mAlertDialog.show();
            }
        }
    }
}
