/*
 * Presents an unbind confirmation as a PopupWindow anchored to the bottom of the screen, with a
 * confirm action, a cancel action and a second cancel area, each of which closes the popup. Only
 * the confirm action forwards its click to the listener set through setOnBottomUnbindDialogClick,
 * and it does so after dismissing. The constructor builds the whole popup once and
 * showBottomUnbindDialog displays it. If the context was null at construction, showing and
 * dismissing do nothing.
 */
package com.brivomex.imaster.exhibit.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.jingdong.R;

import java.lang.ref.WeakReference;

public class BottomUnbindDialog {
    protected Context mContext;
    private PopupWindow mPopup;
    private TextView textUnbind;
    private TextView textCancel;
    private View textCancelall;
    private OnBottomUnbindDialogClickListener onPopupWinClick;

    public interface OnBottomUnbindDialogClickListener {
        void onItemClick(View v);
    }

    public BottomUnbindDialog(Context context) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        mContext = weakReference.get();
        // A null context leaves mPopup null, which the show and dismiss methods check for.
        if (mContext == null) {
            return;
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_employee_unbind, null);

        initView(contentView);
        // A translucent black fill behind the content dims whatever lies under the popup.
        contentView.setBackgroundColor(Color.parseColor("#50000000"));

        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        // Setting the minimum size to the display size makes the wrap-content popup cover the
        // whole screen, so the dimmed area spans it.
        contentView.setMinimumWidth(display.getWidth());
        contentView.setMinimumHeight(display.getHeight());

        mPopup = new PopupWindow(mContext);
        mPopup.setContentView(contentView);
        mPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup take key events such as back.
        mPopup.setFocusable(true);
    }

    private void initView(View mDialogView) {
        textUnbind = (TextView) mDialogView.findViewById(R.id.tv_dialog_action_confirm);
        textCancel = (TextView) mDialogView.findViewById(R.id.tv_dialog_action_cancel);
        textCancelall = mDialogView.findViewById(R.id.tv_dialog_action_cancel_all);

        textUnbind.setTextColor(ThemeUtils.getThemeColor());
        textUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the listener runs, so the listener cannot rely on it
                // still being shown.
                dismissPopupWindow();
                if (onPopupWinClick != null) {
                    onPopupWinClick.onItemClick(v);
                }
            }

        });

        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });

        textCancelall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
    }

    public void dismissPopupWindow() {
        if (mPopup != null)
            mPopup.dismiss();

    }

    public void setOnBottomUnbindDialogClick(OnBottomUnbindDialogClickListener onPopupWinClick) {
        this.onPopupWinClick = onPopupWinClick;
    }

    /**
     * A call made while the popup is already showing is ignored. The view serves only as the
     * anchor for its window; the popup sits at the bottom with zero offsets.
     */
    public void showBottomUnbindDialog(View view) {
        if (mPopup != null) {
            if (mPopup.isShowing())
                return;
            mPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
