/*
 * Bottom popup offering customer service: an online chat entry and a hotline entry, each shown
 * only when its data exists. showHintPop rebuilds the content from LocalHelper and
 * AppConfigManager on every show and dims the host Activity window, and the dismiss listener
 * restores it; each action starts chat, dialing or email and then dismisses.
 */
package com.brivomex.imaster.exhibit.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ChatClient;
import com.brivomex.imaster.moblib.ui.ChatActivity;

/**
 * 客服弹窗：在线客服与客服热线
 */
public class CustomerServicePop {
    private PopupWindow mPop;
    private Context mContext;

    public CustomerServicePop(Context mContext) {
        this.mContext = mContext;
        mPop = new PopupWindow(this.mContext);
        mPop.setFocusable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setOutsideTouchable(true);
    }

    private void bgAlpha(float bgAlpha) {
        // Dimming needs an Activity window; any other Context leaves the screen unchanged.
        if (!(mContext instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void showHintPop(View anchorView) {
        // Returns early while already showing, so the content is not rebuilt under an open popup.
        if (mContext == null || anchorView == null || mPop.isShowing()) {
            return;
        }
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_customer_service_pop, null, false);
        final CustomerServiceResponse service = LocalHelper.getCustomerServiceData();
        final String hotline = AppConfigManager.getServiceMobile();
        TextView online = rootView.findViewById(R.id.tv_service_online);
        TextView phone = rootView.findViewById(R.id.tv_service_hotline);
        // The online entry is visible only with a service record that has an account, so its click
        // handler below can run only when service is non-null.
        online.setVisibility(service == null || TextUtils.isEmpty(service.getEasemobAccount()) ? View.GONE : View.VISIBLE);
        phone.setVisibility(TextUtils.isEmpty(hotline) ? View.GONE : View.VISIBLE);
        phone.setText(hotline);
        online.setOnClickListener(v -> {
            String account = service.getEasemobAccount();
            EFDBHelper.updateOrInsertIMConversation(service.getHeadPortrait(), service.getName(), account);
            // The account is lowercased for the contact list but passed as is to the conversation
            // record and the chat screen.
            ChatClient.getInstance().addContacts(new String[]{account.toLowerCase()});
            ChatActivity.startChat(mContext, account, service.getName());
            dismissHintPop();
        });
        phone.setOnClickListener(v -> {
            // A hotline containing "@" is treated as an email address and opened with mailto;
            // anything else goes to the dialer with tel:.
            Intent intent = hotline.contains("@")
                    ? new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + hotline))
                    : new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline));
            mContext.startActivity(intent);
            dismissHintPop();
        });
        rootView.findViewById(R.id.tv_service_cancel).setOnClickListener(v -> dismissHintPop());
        mPop.setContentView(rootView);
        // Set before dimming, so however the popup closes, outside taps included, the window
        // returns to full opacity.
        mPop.setOnDismissListener(() -> bgAlpha(1f));
        bgAlpha(0.5f);
        mPop.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void dismissHintPop() {
        if (mPop != null) {
            mPop.dismiss();
        }
    }
}
