/*
 * Panel built in code that shows the current user's avatar, name and QR code, plus a close button
 * and a re-upload tip that stay hidden until requested. The user is read once in the constructor.
 * For audience users the QR text is a visitor QR json built from the card number, and for others
 * it is the subject id. That text is encoded to a bitmap the size of the 200dp image view, and
 * release recycles the bitmap.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.response.QRCreator;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.jingdong.R;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * 我的二维码：头像、姓名和当前用户的二维码（观众为入场证号 json，展商为 subjectId）
 */
public class QRView extends LinearLayout {

    public interface OnReUploadAvatarClickListener {
        void onReUploadAvatarClick(View view);
    }

    public interface OnCloseClickListener {
        void onClick(View view);
    }

    private final ImageView closeView;
    private final ImageView avatarView;
    private final TextView nameView;
    private final ImageView qrImage;
    private final TextView reUploadView;
    private Bitmap qrBitmap;
    /**
     * Null when there is no current user; otherwise whatever the user data gave, possibly empty,
     * in which case no bitmap is made.
     */
    private String qrContent;

    public QRView(Context context) {
        this(context, null);
    }

    public QRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setVisibility(GONE);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int avatar = DensityUtils.dp2px(context, 64f);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(avatar, avatar));
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int size = DensityUtils.dp2px(context, 200f);
        qrImage = new ImageView(context);
        addView(qrImage, new LayoutParams(size, size));
        reUploadView = new TextView(context);
        reUploadView.setText(R.string.qr_code_tip_modify_info);
        reUploadView.setVisibility(GONE);
        addView(reUploadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The user is read only here, so later changes to the user need a new view.
        showUser(size);
    }

    private void showUser(int size) {
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        nameView.setText(userInfo.getName());
        // The face photo is preferred, falling back to the head image; if both are empty the
        // placeholder shows.
        setAvatarPicture(TextUtils.isEmpty(userInfo.getFacePhotoUrl()) ? userInfo.getHeadImage() : userInfo.getFacePhotoUrl());
        qrContent = UserHelper.getInstance().isAudience()
                ? QRCreator.createVisitorQR(userInfo.getCardNumber()).getQRJson() : userInfo.getSubjectId();
        if (!TextUtils.isEmpty(qrContent)) {
            // Encoded synchronously on the calling thread, size pixels square, e.g. 200dp
            // converted to px.
            qrBitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, size);
            qrImage.setImageBitmap(qrBitmap);
        }
    }

    /** 二维码内容，没有时为 null */
    public String getQrContent() {
        return qrContent;
    }

    public void setAvatarPicture(String url) {
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageResource(R.drawable.icon_user_circle_placeholder);
            return;
        }
        // Loads asynchronously and crops the image to a circle.
        Glide.with(getContext()).load(url)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())})
                .into(avatarView);
    }

    /** @param type 1：弹窗中，显示关闭按钮；其他：页面中，不显示 */
    public void initCloseBtn(int type) {
        // Only type 1 shows the close button.
        closeView.setVisibility(type == 1 ? VISIBLE : GONE);
    }

    public void setOnCloseClickListener(final OnCloseClickListener listener) {
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setOnReUploadAvatarClickListener(final OnReUploadAvatarClickListener listener) {
        // The re-upload tip appears only once a listener is given.
        reUploadView.setVisibility(VISIBLE);
        reUploadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReUploadAvatarClick(v);
            }
        });
    }

    public void release() {
        // The image view is cleared before recycling so it never draws a recycled bitmap; nulling
        // the field makes a second call do nothing.
        qrImage.setImageBitmap(null);
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
