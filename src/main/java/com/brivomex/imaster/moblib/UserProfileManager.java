/*
 * Keeps the current user's nickname and avatar address in a private preferences file. It uses the
 * same keys that are attached to outgoing messages as extension attributes. uploadAvatar(byte[])
 * writes the picture to one fixed file in app storage and records that file's URI. syncUserProfile
 * sends only the nickname to the chat service.
 */
package com.brivomex.imaster.moblib;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.BaseApp;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 当前 IM 用户的资料（昵称、头像），保存在本地；同步时把昵称交给聊天服务，
 * 发出的消息带上扩展字段 nickname / avatar，对方由此得到发送者的资料
 */
public class UserProfileManager {

    public static final String ATTR_NICKNAME = "nickname";
    public static final String ATTR_AVATAR = "avatar";

    private static final String PREFS = "moblib_user_profile";

    /**
     * Package-private, so code outside this package gets the instance from ChatClient.
     */
    UserProfileManager() {
    }

    private SharedPreferences prefs() {
        return BaseApp.getAppInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setNickname(String nickname) {
        prefs().edit().putString(ATTR_NICKNAME, nickname).apply();
    }

    public String getNickname() {
        return prefs().getString(ATTR_NICKNAME, null);
    }

    public String getAvatar() {
        return prefs().getString(ATTR_AVATAR, null);
    }

    /**
     * 头像图片保存为本地文件，返回它的地址（失败时为空串）
     */
    public String uploadAvatar(byte[] data) {
        // Every call overwrites the same file, so the returned URI is always the same and the
        // earlier picture is lost.
        File file = new File(BaseApp.getAppInstance().getFilesDir(), "chat_avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the stored avatar address is left unchanged.
            return "";
        }
        String url = Uri.fromFile(file).toString();
        uploadAvatar(url);
        return url;
    }

    /**
     * Only stores the address in preferences; the shown code sends nothing anywhere.
     */
    public void uploadAvatar(String url) {
        prefs().edit().putString(ATTR_AVATAR, url).apply();
    }

    /**
     * 把当前用户的昵称同步给聊天服务（推送时显示），未登录 IM 时不做
     */
    public void syncUserProfile() {
        String nickname = getNickname();
        if (EMClient.getInstance().isLoggedInBefore() && !TextUtils.isEmpty(nickname)) {
            EMClient.getInstance().pushManager().updatePushNickname(nickname);
        }
    }

    public void syncCurrentUser() {
        syncUserProfile();
    }
}
