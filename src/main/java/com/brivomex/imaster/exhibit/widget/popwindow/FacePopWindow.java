/*
 * Shows a face-verification guide image as a centered popup and dims the host activity while it is
 * visible. Callers go through showTips, which ignores a null view or a finishing activity, then
 * calls initData to inflate the layout, set the image and build a fresh PopupWindow before showing
 * it. Tapping the image, the window's dismiss listener and the interface's onDismiss all end in
 * dismissGuidePop, which closes the window and restores full window opacity. The context is cast
 * to Activity when dimming, so it must be an Activity.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.brivomex.imaster.jingdong.R;
import com.lzy.imagepicker.ITipDialogShow;

import java.lang.ref.WeakReference;

public class FacePopWindow implements ITipDialogShow {
    public static final int GUIDE_FACE_VERIFY = 1;
    protected Context mContext;
    private PopupWindow mPop;
    private ImageView mGuideHintImage;

    /**
     * Changes the alpha of the whole host window, not the popup: 0.5 while shown, 1 after. The
     * unchecked cast requires mContext to be an Activity.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initData(Context mContext) {
        WeakReference<Context> weakContext = new WeakReference<>(mContext);
        this.mContext = weakContext.get();
        if (this.mContext == null) return;
        final View rootView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_guide_hint_pop, null);
        // ARGB string with a low alpha byte, giving a faint black tint behind the guide image.
        rootView.setBackgroundColor(Color.parseColor("#20000000"));
        WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        // 屏幕宽度
        Display display = wm.getDefaultDisplay();
        // Stretching the root to the display size makes the popup cover the screen even though its
        // window size is WRAP_CONTENT.
        rootView.setMinimumWidth(display.getWidth());
        rootView.setMinimumHeight(display.getHeight());
        initView(rootView);
        mPop = new PopupWindow(this.mContext);
        mPop.setFocusable(true);
        // A non-null background lets the popup treat outside touches and the back key as
        // dismissal.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setContentView(rootView);
        mPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissGuidePop();
            }
        });
    }

    private void initView(View rootView) {
        mGuideHintImage = rootView.findViewById(R.id.iv_guide_hint);
        mGuideHintImage.setImageResource(R.drawable.bg_face_verify);
        mGuideHintImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissGuidePop();
            }
        });
    }

    public void dismissGuidePop() {
        if (mPop != null) {
            mPop.dismiss();
            bgAlpha(1f);
        }
    }

    @Override
    public void onDismiss() {
        dismissGuidePop();
    }

    @Override
    public void showTips(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        initData(view.getContext());
        if (mPop != null) {
            if (mPop.isShowing()) {
                return;
            }
            bgAlpha(0.5f);
            mPop.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}
