/*
 * Shares a web page to WeChat through the app's IWXAPI. The URL overload fetches the thumbnail on
 * a new thread, then passes the bitmap to the Bitmap overload on the main thread. That overload
 * builds the page message, attaches a 120-pixel JPEG thumbnail when one is given, and sends it.
 * Both overloads first check that WeChat is available and show a toast if it is not.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.jingdong.R;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * 分享网页到微信：position 0 好友，1 朋友圈；type/id 为分享内容的类型与编号
 */
public class ShareUtils {

    private static final int THUMB_SIZE = 120;

    /**
     * 缩略图为网络图片
     */
    public static void share(final Context context, final String imageUrl, final int position, final String title,
                             final String content, final String url, final int type, final String id) {
        // Checked before the thread starts so a missing WeChat shows its toast at once; the Bitmap
        // overload checks again.
        if (!checkWx(context)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                if (!TextUtils.isEmpty(imageUrl)) {
                    try {
                        // get() blocks until Glide has decoded the 120x120 bitmap, so it must run
                        // off the main thread; any failure leaves thumb null and the page is
                        // shared without a thumbnail.
                        thumb = Glide.with(appContext).load(imageUrl).asBitmap().into(THUMB_SIZE, THUMB_SIZE).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final Bitmap finalThumb = thumb;
                // The send, and any toast from the second check, run on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        share(context, finalThumb, position, title, content, url, type, id);
                    }
                });
            }
        }).start();
    }

    /**
     * 缩略图为本地图片
     */
    public static void share(Context context, Bitmap thumb, int position, String title, String content,
                             String url, int type, String id) {
        if (!checkWx(context)) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        if (thumb != null) {
            // Scaled to a fixed 120x120 whatever the source aspect, then compressed as JPEG at
            // quality 85 into thumbData.
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unique per call, e.g. type 2 and id "17" give "share_2_17_" followed by the current
        // milliseconds.
        req.transaction = "share_" + type + "_" + id + "_" + System.currentTimeMillis();
        req.message = message;
        // Only 1 selects the timeline scene; 0 and any other value use the chat session scene.
        req.scene = position == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        App.getInstance().getWxApi().sendReq(req);
    }

    private static boolean checkWx(Context context) {
        // Fails when the App instance or its IWXAPI is null, or when WeChat is not installed.
        IWXAPI api = App.getInstance() == null ? null : App.getInstance().getWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.toast_wx_not_installed, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
