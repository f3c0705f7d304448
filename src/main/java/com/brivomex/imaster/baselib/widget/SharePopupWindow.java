/*
 * Wraps a screen-sized PopupWindow that offers share targets, with the visible targets chosen by
 * shareType. Each target click dismisses the popup first and then, if a listener is set, reports a
 * fixed position: 0 for wechatView, 1 for wxCircleView, 2 for appView and 3 for copyView. Cancel
 * only dismisses. With a null context the constructor builds nothing, and show and dismiss then do
 * nothing.
 */
package com.brivomex.imaster.baselib.widget;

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
import android.widget.TextView;

import com.brivomex.imaster.baselib.LayoutIds;
import com.brivomex.imaster.baselib.ViewIdRes;
import com.liu.languagelib.LanguageUtils;

public class SharePopupWindow {
    private TextView wechatView;
    private TextView copyView;
    private TextView appView;
    private TextView wxCircleView;
    private TextView cancelView;

    private PopupWindow popupWindow;
    private ShareItemClickListener itemClickListener;
    /**
     * Has to be set before initViews, which reads it to choose the visible targets.
     */
    private int shareType;
    public SharePopupWindow(Context context, int shareType){

        // Leaves popupWindow null; show and dismiss both check for that.
        if (context == null) {
            return;
        }
        this.shareType = shareType;
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_popup_window_share, null);
        initViews(view, context);
        // Fills the content with a translucent color so the area around the share items is shaded.
        view.setBackgroundColor(Color.parseColor("#50000000"));

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Setting the minimum size to the whole display makes the WRAP_CONTENT popup cover the
        // screen.
        view.setMinimumWidth(display.getWidth());
        view.setMinimumHeight(display.getHeight());

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with being focusable, lets the PopupWindow handle
        // outside touches and the back key; an empty BitmapDrawable draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
    }

    private void initViews(View subView, final Context context) {
        wechatView = (TextView) subView.findViewById(ViewIdRes.tv_share_wechat);
        wxCircleView = (TextView) subView.findViewById(ViewIdRes.tv_share_wxcircle);
        cancelView = (TextView) subView.findViewById(ViewIdRes.tv_share_cancel);
        appView = (TextView) subView.findViewById(ViewIdRes.tv_share_app);
        copyView = (TextView) subView.findViewById(ViewIdRes.tv_share_copy);
        //类型2显示应用内分享并隐藏朋友圈，其余类型显示朋友圈
        if(shareType==2){
            // Example: shareType 2 in a non-Chinese locale leaves only appView, copyView and
            // cancel visible. Any other type shows wechatView and wxCircleView and hides appView.
            wxCircleView.setVisibility(View.GONE);
            appView.setVisibility(View.VISIBLE);
            if(!LanguageUtils.isChinese(context)){
                wechatView.setVisibility(View.GONE);
            }
        }else{
            wxCircleView.setVisibility(View.VISIBLE);
            appView.setVisibility(View.GONE);
            wechatView.setVisibility(View.VISIBLE);
        }
        wechatView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is closed before the listener runs, so whatever the listener opens is
                // not covered by it.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, 0);
                }
            }
        });
        wxCircleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, 1);
                }
            }
        });
        appView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, 2);
                }
            }
        });
        copyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, 3);
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    public void show(View anchor) {
        if (popupWindow != null) {
            // Returns early while the popup is already showing, so repeated calls don't show it
            // twice; otherwise it is placed at the bottom of the anchor's window.
            if (popupWindow.isShowing()) return;
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * All three setter names store the same single listener, so the last one set wins.
     */
    public void setItemClickListener(ShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListener(ShareItemClickListener itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    public void setOnShareItemClickListener(ShareItemClickListener itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    public interface ShareItemClickListener{
        void onItemClick(View view, int position);
    }

}
