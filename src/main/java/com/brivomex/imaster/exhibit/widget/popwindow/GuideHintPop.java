/*
 * Shows a full-screen coach image for one app section and records that it was seen. The int type
 * passed to the constructor selects both the image in initView and the SharedPrefsUtils key
 * written as true on dismissal. For example, GUIDE_EXHIBIT (2) shows zplb_ts_img and stores true
 * under guide_exhibit. The constructor builds the window once. showGuidePop dims the host activity
 * to half opacity and centers the popup, and tapping the image or any other dismissal restores
 * opacity and saves the flag. If the context is null, the constructor returns before creating
 * mPop, so both public methods do nothing.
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

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.jingdong.R;

import java.lang.ref.WeakReference;

public class GuideHintPop {
    /**
     * Each key pairs with the int type of the same suffix, for example guide_home with GUIDE_HOME.
     */
    public static final String GUIDE_HOME_KEY = "guide_home";
    public static final String GUIDE_MESSAGE_KEY = "guide_message";
    public static final String GUIDE_EXHIBIT_KEY = "guide_exhibit";
    public static final String GUIDE_EXHIBITOR_KEY = "guide_exhibitor";
    public static final String GUIDE_MINE_KEY = "guide_mine";
    public static final String GUIDE_AUDIENCE_KEY = "guide_audience";
    public static final int GUIDE_HOME = 0;
    public static final int GUIDE_MESSAGE = 1;
    public static final int GUIDE_EXHIBIT = 2;
    public static final int GUIDE_EXHIBITOR = 3;
    public static final int GUIDE_MINE = 4;
    public static final int GUIDE_AUDIENCE = 5;
    protected Context mContext;
    private PopupWindow mPop;
    private ImageView mGuideHintImage;

    /**
     * Dims or restores the entire host window; the unchecked cast requires an Activity context.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    public GuideHintPop(Context mContext, final int type) {
        WeakReference<Context> weakContext = new WeakReference<>(mContext);
        this.mContext = weakContext.get();
        if (this.mContext == null) return;
        final View rootView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_guide_hint_pop,null);
        // Low-alpha black ARGB tint drawn behind the guide image.
        rootView.setBackgroundColor(Color.parseColor("#20000000"));
        WindowManager wm = (WindowManager)this.mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // 屏幕宽度
        Display display = wm.getDefaultDisplay();
        // Display-size minimums together with the MATCH_PARENT window size make the overlay cover
        // the whole screen.
        rootView.setMinimumWidth(display.getWidth());
        rootView.setMinimumHeight(display.getHeight());
        initView(rootView, type);
        mPop = new PopupWindow(this.mContext);
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setContentView(rootView);
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Runs on every dismissal, including the back key, so the seen flag is stored even when
        // the image is not tapped. It handles all six types; any other value only restores
        // opacity.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                if (type == GUIDE_HOME) {
                    SharedPrefsUtils.putValue(mContext, GUIDE_HOME_KEY, true);
                } else if (type == GUIDE_MESSAGE) {
                    SharedPrefsUtils.putValue(mContext, GUIDE_MESSAGE_KEY, true);
                } else if (type == GUIDE_EXHIBIT) {
                    SharedPrefsUtils.putValue(mContext, GUIDE_EXHIBIT_KEY, true);
                } else if(type == GUIDE_EXHIBITOR){
                    SharedPrefsUtils.putValue(mContext, GUIDE_EXHIBITOR_KEY, true);
                }else if (type == GUIDE_MINE) {
                    SharedPrefsUtils.putValue(mContext, GUIDE_MINE_KEY, true);
                }else if (type == GUIDE_AUDIENCE) {
                    SharedPrefsUtils.putValue(mContext, GUIDE_AUDIENCE_KEY, true);
                }
            }
        });
    }

    /**
     * Sets the per-type image and makes the image itself the dismiss button.
     */
    private void initView(View rootView, final int type){
        mGuideHintImage = rootView.findViewById(R.id.iv_guide_hint);
        //根据不同场景设置不同图片
        if (type == GUIDE_HOME) {
            mGuideHintImage.setImageResource(R.drawable.sy_ts_img);
        }else if (type == GUIDE_MESSAGE){
            mGuideHintImage.setImageResource(R.drawable.xx_ts_img);
        }else if (type == GUIDE_EXHIBIT){
            mGuideHintImage.setImageResource(R.drawable.zplb_ts_img);
        }else if (type == GUIDE_EXHIBITOR){
            mGuideHintImage.setImageResource(R.drawable.zslb_ts_img);
        }else if (type == GUIDE_MINE){
            mGuideHintImage.setImageResource(R.drawable.wd_ts_img);
        }
        mGuideHintImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissGuidePop(type);
            }
        });
    }

    /**
     * mPop.dismiss() also fires the dismiss listener from the constructor, which restores opacity
     * and stores the same flag, so on this path the writes happen twice with the same values.
     */
    public void dismissGuidePop(int type) {
        if (mPop != null) {
            mPop.dismiss();
            bgAlpha(1f);
            if (type == GUIDE_HOME) {
                SharedPrefsUtils.putValue(mContext, GUIDE_HOME_KEY, true);
            } else if (type == GUIDE_MESSAGE) {
                SharedPrefsUtils.putValue(mContext, GUIDE_MESSAGE_KEY, true);
            } else if (type == GUIDE_EXHIBIT) {
                SharedPrefsUtils.putValue(mContext, GUIDE_EXHIBIT_KEY, true);
            } else if(type == GUIDE_EXHIBITOR){
                SharedPrefsUtils.putValue(mContext, GUIDE_EXHIBITOR_KEY, true);
            }else if (type == GUIDE_MINE) {
                SharedPrefsUtils.putValue(mContext, GUIDE_MINE_KEY, true);
            }
        }
    }

    /**
     * A second call while the popup is visible returns before dimming again. The anchor view only
     * supplies the window token; Gravity.CENTER with zero offsets centers the popup on screen.
     */
    public void showGuidePop(View view) {
        if (mPop != null) {
            if (mPop.isShowing()) {
                return;
            }
            bgAlpha(0.5f);
            mPop.showAtLocation(view, Gravity.CENTER,0,0);
        }
    }
}
