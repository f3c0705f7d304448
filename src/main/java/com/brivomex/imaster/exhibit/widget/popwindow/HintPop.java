/*
 * Shows one of two full-screen prompts, chosen by type: one asks the user to upload an exhibit,
 * the other to complete their profile. The constructor only creates an empty, focusable
 * PopupWindow. showHintPop inflates the matching layout, hands it to initPop to size, show and dim
 * the host window, then wires the action and close buttons. Both buttons dismiss the popup and
 * save, per user id, that the prompt was shown; the action button also opens the target screen.
 * Any type other than the two constants does nothing.
 */
package com.brivomex.imaster.exhibit.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.mine.info.view.MyInfoActivity;
import com.brivomex.imaster.exhibit.mine.manageexhibit.view.EditExhibitActivity;
import com.brivomex.imaster.jingdong.R;

import java.lang.ref.WeakReference;

public class HintPop {
    private PopupWindow mPop;
    private Context mContext;
    public static final int UPLOAD_EXHIBIT_KEY = 0;
    public static final int COMPLETE_INFO_KEY = 1;


    public HintPop(Context mContext) {
        WeakReference<Context> weakContext = new WeakReference<>(mContext);
        this.mContext = weakContext.get();
        mPop = new PopupWindow(this.mContext);
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches do not dismiss this popup, so it closes through its buttons or the back
        // key.
        mPop.setOutsideTouchable(false);
    }

    /**
     * Dims or restores the whole host window; the cast requires an Activity context.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initPop(View anchorview, View rootView) {
        WindowManager wm = (WindowManager) this.mContext.getSystemService(Activity.WINDOW_SERVICE);
        // 屏幕宽度
        Display display = wm.getDefaultDisplay();
        rootView.setMinimumWidth(display.getWidth());
        rootView.setMinimumHeight(display.getHeight());

        // The content is swapped before the showing check, so a call while visible replaces the
        // content in place and returns before the listener below is set.
        this.mPop.setContentView(rootView);
        if (mPop != null && anchorview != null) {
            if (mPop.isShowing()) {
                return;
            }
            bgAlpha(0.5f);
            mPop.showAtLocation(anchorview, Gravity.CENTER, 0, 0);
        }
        // Restores full opacity on any dismissal, including the back key.
        this.mPop.setOnDismissListener(() -> bgAlpha(1f));
    }

    public void dismissHintPop() {
        if (mPop != null) {
            mPop.dismiss();
            bgAlpha(1f);

        }
    }

    /**
     * Inflation happens on each call, so every call builds new views and new click listeners.
     */
    public void showHintPop(View anchorView, int type, String userId) {
        if (type == UPLOAD_EXHIBIT_KEY) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_upload_exhibit_hint_pop, null, false);
            TextView immediately = rootView.findViewById(R.id.immediately_upload);
            ImageView close = rootView.findViewById(R.id.iv_close);
            initPop(anchorView, rootView);
            immediately.setOnClickListener(view -> {
                if (mPop != null) {
                    bgAlpha(1.f);
                    mPop.dismiss();

                }
                // Recorded for userId after closing and before starting the next screen, so the
                // prompt counts as shown even though the user navigates away.
                SharePreferHelper.saveHintPopIsShow(userId, true);
                mContext.startActivity(new Intent(mContext, EditExhibitActivity.class));
            });
            close.setOnClickListener(view -> {
                if (mPop != null) {
                    bgAlpha(1.f);
                    mPop.dismiss();

                }
                // Closing also counts as shown, so the flag does not depend on the user taking the
                // action.
                SharePreferHelper.saveHintPopIsShow(userId, true);
            });
        } else if (type == COMPLETE_INFO_KEY) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_complete_info_hint_pop, null, false);
            TextView complete = rootView.findViewById(R.id.immediately_complete);
            ImageView close = rootView.findViewById(R.id.iv_close);
            initPop(anchorView, rootView);
            complete.setOnClickListener(view -> {
                if (mPop != null) {
                    bgAlpha(1.f);
                    mPop.dismiss();

                }
                SharePreferHelper.saveHintPopIsShow(userId, true);
                Intent intent = new Intent(mContext, MyInfoActivity.class);
                intent.putExtra("pageId", 11);
                mContext.startActivity(intent);
            });
            close.setOnClickListener(view -> {
                if (mPop != null) {
                    bgAlpha(1.f);
                    mPop.dismiss();

                }
                SharePreferHelper.saveHintPopIsShow(userId, true);
            });
        }

    }
}
