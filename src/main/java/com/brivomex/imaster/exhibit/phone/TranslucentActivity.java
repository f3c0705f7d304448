/*
 * Shows a translucent prompt whose text comes from the content extra and whose OK action depends
 * on the integer type extra. Callers launch it through Companion.start or show, which pack the
 * type, the content and an optional InviteBean into the intent. On OK, type 4 hands the content to
 * PhoneCallHelper and leaves closing to the DialListener callbacks, which open PhoneActivity or
 * toast the error. Type 5 opens the invitation editor, and other types just close. Type 7 also
 * shows a QR code of the current user's account id.
 */
package com.brivomex.imaster.exhibit.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.common.callback.DialListener;
import com.brivomex.imaster.exhibit.common.helper.PhoneCallHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.entity.InviteBean;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.model.response.PhoneCallResponse;
import com.brivomex.imaster.jingdong.R;

/**
 * 半透明提示页：拨打次数用完(1)、被叫上限(2)、后台提示(3)、拨打提示(4，content 为被叫 userAccountId，确定后查询拨打权益并进入拨号页)、
 * 邀约提示(5，带被邀约人，确定后进入邀请函编辑页)、我的二维码(7)、功能受限(8)
 */
public class TranslucentActivity extends Activity implements DialListener {

    /**
     * These extra keys are shared by Companion.start, which writes them, and onCreate and
     * onPhoneCallResponse, which read them back.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_INVITE = "invite";
    public static final int TYPE_MY_QR_CODE = 7;

    /** 以 Kotlin 伴生对象的方式调用：TranslucentActivity.Companion.start(...) */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public void start(Context context, int type, CharSequence content) {
            start(context, type, content, null);
        }

        public void start(Context context, int type, CharSequence content, InviteBean bean) {
            // A null context makes the call do nothing.
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, TranslucentActivity.class);
            intent.putExtra(EXTRA_TYPE, type);
            intent.putExtra(EXTRA_CONTENT, content);
            if (bean != null) {
                // The bean extra is only written when present, so onCreate reads null for every
                // launch without one.
                intent.putExtra(EXTRA_INVITE, bean);
            }
            // A context that is not an Activity has no task to start into, and Android requires
            // FLAG_ACTIVITY_NEW_TASK before it can start the page.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * Same as the three-argument start, with no invitee.
         */
        public void show(Context context, int type, CharSequence content) {
            start(context, type, content, null);
        }
    }

    private int mType;
    private InviteBean mInviteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translucent);
        // A missing type reads as 0, which matches none of the handled types, so OK just closes
        // the page.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        mInviteBean = getIntent().getParcelableExtra(EXTRA_INVITE);
        CharSequence content = getIntent().getCharSequenceExtra(EXTRA_CONTENT);
        ((TextView) findViewById(R.id.tv_translucent_content)).setText(content);
        ImageView qrView = findViewById(R.id.iv_translucent_qr_code);
        // The QR code appears only for type 7 when a user is logged in; it encodes the user's
        // account id at size 400.
        if (mType == TYPE_MY_QR_CODE && UserHelper.getInstance().getUserInfo() != null) {
            qrView.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(UserHelper.getInstance().getUserInfo().getUserAccountId(), 400));
            qrView.setVisibility(View.VISIBLE);
        } else {
            qrView.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_translucent_ok).setOnClickListener(v -> {
            // For type 4 the content is the callee's userAccountId. The page is not finished here,
            // so it stays open for the call-rights answer.
            if (mType == 4) {
                new PhoneCallHelper(this).requestPhoneCall(String.valueOf(content), "PHONE");
                return;
            }
            // Type 5 builds the editor extra from the invitee bean plus the content text, so it
            // expects the invite extra to have been supplied.
            if (mType == 5) {
                InvitationEditActivity.start(this, new InvitationIntentExtra(mInviteBean.getId(), mInviteBean.getVisitorEnName(),
                        mInviteBean.getVisitorName(), mInviteBean.getEasemobAccount(), mInviteBean.getHeadPortrait(), String.valueOf(content)));
            }
            finish();
        });
        // A tap on the backdrop that no child consumes dismisses the prompt.
        findViewById(R.id.layout_translucent_root).setOnClickListener(v -> finish());
    }

    @Override
    public void onPhoneCallResponse(PhoneCallResponse response) {
        // The content extra is read again here as the callee id, paired with the remaining count,
        // script and success rate from the response.
        PhoneActivity.start(this, String.valueOf(getIntent().getCharSequenceExtra(EXTRA_CONTENT)),
                response.getLastNumber(), response.getDiscourse(), response.getSuccessRate());
        finish();
    }

    @Override
    public void onPhoneCallResponseFailed(String failed) {
        ToastUtils.show(this, failed);
        finish();
    }

    public int getType() {
        return mType;
    }

    public InviteBean getInviteBean() {
        return mInviteBean;
    }
}
