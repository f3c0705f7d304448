/*
 * Shows a full-screen prompt whose receive button claims coupons for the given card numbers, and
 * acts as the CouponView for its own CouponPresenterImpl. The constructor captures the signed-in
 * user's mobile number and the card list, then creates the presenter. showHintPop inflates the
 * layout, shows it through initPop and wires the button. Tapping the button calls receiveCoupon,
 * and the presenter reports back in one of two ways. receiveCouponFailed shows a toast and keeps
 * the popup open. receiveCouponSuccess broadcasts a list-update action and dismisses.
 */
package com.brivomex.imaster.exhibit.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.brivomex.imaster.exhibit.card.contract.CouponPresenter;
import com.brivomex.imaster.exhibit.card.contract.CouponView;
import com.brivomex.imaster.exhibit.card.impl.CouponPresenterImpl;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class ToReceivePop implements CouponView {
    private PopupWindow mPop;
    private Context mContext;
    private Button receive;
    private CouponPresenter mPresenter;
    private List<String> mCardNumberList;
    private String mMobile;

    public ToReceivePop(Context mContext, List<String> cardNumberList) {
        this.mContext = mContext;
        this.mCardNumberList = cardNumberList;
        // Read once here, so the number sent on receive is the one current when the popup was
        // built.
        mMobile = UserHelper.getInstance().getUserInfo().getMobile();
        mPop = new PopupWindow(this.mContext);
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPresenter = new CouponPresenterImpl(this);
    }

    /**
     * Dims or restores the whole host window; the unchecked cast requires an Activity context.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    private void initPop(View anchorview, View rootView) {
        WindowManager wm = (WindowManager) this.mContext.getSystemService(Activity.WINDOW_SERVICE);
        // 屏幕宽度
        Display display = wm.getDefaultDisplay();
        rootView.setMinimumWidth(display.getWidth());
        rootView.setMinimumHeight(display.getHeight());

        this.mPop.setContentView(rootView);
        if (mPop != null && anchorview != null) {
            if (mPop.isShowing()) {
                return;
            }
            bgAlpha(0.5f);
            mPop.showAtLocation(anchorview, Gravity.CENTER,0,0);
        }
        if (mPop == null) return;
        // Opacity is restored only here, since dismissHintPop just closes the window.
        this.mPop.setOnDismissListener(() -> bgAlpha(1f));
    }

    /**
     * Must run after showHintPop has bound receive; otherwise the button is null.
     */
    private void initView() {
        receive.setOnClickListener(view -> {
            // The tap does not close the popup; it stays up until the presenter reports success.
            mPresenter.receiveCoupon(mMobile, mCardNumberList);
        });
    }

    public void dismissHintPop() {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    public void showHintPop(View anchorView) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_to_receive_code_pop, null, false);
        receive = rootView.findViewById(R.id.receive);
        this.mPop.setContentView(rootView);
        initPop(anchorView, rootView);
        initView();
    }

    public boolean isShowing(){
        return mPop != null && mPop.isShowing();
    }

    @Override
    public void receiveCouponFailed(String errMessage) {
        Toast.makeText(mContext,errMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void receiveCouponSuccess() {
        BroadcastHelper.getInstance().sendBroadcast(mContext, "com.voucher.list.update");
        dismissHintPop();
    }
}
