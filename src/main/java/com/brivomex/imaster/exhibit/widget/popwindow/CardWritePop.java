/*
 * Full-screen popup showing a card's title, number and a QR image that Glide loads from a URL; the
 * view is built once in the constructor, and showHintPop and dismissHintPop only toggle it.
 */
package com.brivomex.imaster.exhibit.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.jingdong.R;

/**
 * 卡券"立即使用"：弹出卡券的核销二维码与编号
 */
public class CardWritePop {
    private final PopupWindow mPop;
    private final View rootView;

    public CardWritePop(Context context, String title, String cardId, String qrCodeUrl) {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_card_write, null);
        ((TextView) rootView.findViewById(R.id.tv_card_write_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.tv_card_write_number)).setText(cardId);
        Glide.with(context).load(qrCodeUrl).into((ImageView) rootView.findViewById(R.id.iv_card_write_qr));
        rootView.findViewById(R.id.iv_card_write_close).setOnClickListener(v -> dismissHintPop());
        // Focusable, so the popup takes key input such as back; the half-transparent black
        // background dims what lies behind.
        mPop = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void showHintPop(View anchor) {
        // A null anchor, or a popup already showing, is ignored, so repeated taps do not show it
        // twice.
        if (anchor != null && !mPop.isShowing()) {
            mPop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismissHintPop() {
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
