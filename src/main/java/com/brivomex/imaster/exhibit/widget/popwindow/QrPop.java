/*
 * Shows a QRView centered in a full-screen popup and dims the host activity while it is up. The
 * constructor inflates the layout, binds the QRView and builds the window. showGuidePop displays
 * it and ignores a null anchor or an already visible popup. The QRView's close button calls
 * dismissGuidePop, while any other dismissal goes through the window's dismiss listener; both
 * paths call qrView.release() and restore full opacity.
 */
package com.brivomex.imaster.exhibit.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivomex.imaster.exhibit.widget.QRView;
import com.brivomex.imaster.jingdong.R;

import java.lang.ref.WeakReference;

public class QrPop{
    private PopupWindow mPop;
    private Context mContext;
    private QRView qrView;

    public QrPop(Context mContext) {
        WeakReference<Context> weakContext = new WeakReference<>(mContext);
        this.mContext = weakContext.get();
        final View rootView = LayoutInflater.from(this.mContext).inflate(R.layout.view_qr_pop, null, false);
        // Low-alpha black ARGB tint behind the QR view.
        rootView.setBackgroundColor(Color.parseColor("#20000000"));
        WindowManager wm = (WindowManager) this.mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        rootView.setMinimumWidth(display.getWidth());
        rootView.setMinimumHeight(display.getHeight());

        initView(rootView);
        mPop = new PopupWindow(this.mContext);
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setContentView(rootView);
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Catches dismissals that bypass dismissGuidePop, such as the back key, so the QRView is
        // still released.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (qrView != null) {
                    qrView.release();
                }
                bgAlpha(1f);
            }
        });
    }

    /**
     * The unchecked cast requires the constructor's context to be an Activity.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initView(View rootView){
        qrView = rootView.findViewById(R.id.qr_pop_view);
        qrView.initCloseBtn(1);
        qrView.setOnCloseClickListener(new QRView.OnCloseClickListener() {
            @Override
            public void onClick(View view) {
                dismissGuidePop();
            }
        });

    }

    /**
     * Releases the QRView before closing; mPop.dismiss() then fires the dismiss listener, which
     * releases it and restores opacity again.
     */
    public void dismissGuidePop() {
        if (qrView != null){
            qrView.release();
        }
        if (mPop != null) {
            mPop.dismiss();
            bgAlpha(1f);
        }
    }

    public void showGuidePop(View view) {
        if (mPop != null && view != null) {
            if (mPop.isShowing()) {
                return;
            }
            bgAlpha(0.5f);
            mPop.showAtLocation(view, Gravity.CENTER,0,0);
        }
    }
}
