/*
 * Static bridge between the logged-in user and the chat SDK. It reads the chat account and
 * password from the user info cached by UserHelper, and pushes nickname, avatar and notification
 * settings through ChatClient or EMClient. Logout signs out of chat, wipes stored login data and
 * reopens MainActivity with a logout flag.
 */
package com.brivomex.imaster.exhibit.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.moblib.ChatClient;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.ByteArrayOutputStream;

/**
 * 环信帮助类
 */
public class MobUserHelper {

    //将图片转换成byte[]
    private static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output; the whole encoded
        // image is held in memory before upload.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 获取环信账号
     *
     * @return
     */
    public static String getUserMobAccount() {
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.getEasemobAccount();
        }
        // Returns an empty string, not null, when no user is loaded.
        return "";
    }

    /**
     * 获取环信密码
     *
     * @return
     */
    public static String getUserMobPwd() {
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.getEasemobPassword();
        }
        return "";
    }

    /**
     * 用户退出登录
     */
    public static void loginOut(Context context) {
        // A null context skips the whole logout, including the chat sign-out and the data wipe,
        // not just the navigation.
        if (context == null) return;
        ChatClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {
                // If the first logout fails, a second attempt is made with false and no callback,
                // and its outcome is not checked.
                ChatClient.getInstance().logout(false, null);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // The local cleanup and navigation are not inside onSuccess, so stored login data is wiped
        // and MainActivity is started whether or not the chat logout succeeds.
        SharePreferHelper.loginOut();
        LocalHelper.loginOut();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("loginOut", true);
        context.startActivity(intent);
    }

    /**
     * 设置头像
     *
     * @param bitmap
     * @return
     */
    public static String setAvatar(Bitmap bitmap) {
        if (bitmap == null) return "";
        // Returns whatever the profile manager's upload returns; a null bitmap gives an empty
        // string and no upload.
        return ChatClient.getInstance().getProfileManager().uploadAvatar(bitmap2Bytes(bitmap));
    }

    /**
     *  设置消息通知开关
     * @param notification
     */
    public static void setMobNitification(boolean notification){
        ChatClient.getInstance().getNotificationManager().setEnabled(notification);
    }


    /**
     * 设置用户名
     *
     * @param nickname
     * @return
     */
    public static boolean setMobUserName(String nickname) {
        if (TextUtils.isEmpty(nickname)) return false;
        // Sets the push nickname through EMClient directly, while setUserNickName goes through
        // ChatClient's profile manager; null or empty input returns false without a call.
        return EMClient.getInstance().pushManager().updatePushNickname(nickname);
    }

    /**
     * 设置昵称
     *
     * @param nickname
     */
    public static void setUserNickName(String nickname) {
        if (TextUtils.isEmpty(nickname)) return;
        ChatClient.getInstance().getProfileManager().setNickname(nickname);
    }

    /**
     * 设置头像
     *
     * @param url
     * @return
     */
    public static String setAvatar(String url) {
        if (url == null) return "";
        ChatClient.getInstance().getProfileManager().uploadAvatar(url);
        // Returns the input url itself rather than an upload result, so a non-empty return does
        // not show that the upload succeeded.
        return url;
    }
}
