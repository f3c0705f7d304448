/*
 * Holds the live-streaming identity of the current app user: the user id comes from the logged-in
 * account, and the signature is kept once obtained. login sends the credentials to the signature
 * endpoint through TCHTTPMgr and stores the userSig that comes back. loginMLVB accepts a given
 * signature after checking that both it and the user id are present. Both methods report through
 * their callbacks and keep the signature on the shared instance.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.login;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.tlive.liteav.lvb.liveroom.IMLVBLiveRoomListener;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.net.TCHTTPMgr;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 直播用户：直播身份即当前登录用户
 */
public class TCUserMgr {

    private static TCUserMgr sInstance;
    /**
     * Null until a successful login or loginMLVB call sets it.
     */
    private String mUserSig;

    public static synchronized TCUserMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TCUserMgr();
        }
        return sInstance;
    }

    public String getUserId() {
        // Returns an empty string when no user info is present, which loginMLVB reports as not
        // logged in.
        if (UserHelper.getInstance().getUserInfo() == null) {
            return "";
        }
        return UserHelper.getInstance().getUserInfo().getUserAccountId();
    }

    public String getUserSig() {
        return mUserSig;
    }

    /**
     * 用后台签发的签名登录直播房间服务
     */
    public void loginMLVB(String userSig, IMLVBLiveRoomListener.LoginCallback callback) {
        // Fails with -1; when both values are missing, the message names the empty signature.
        if (TextUtils.isEmpty(userSig) || TextUtils.isEmpty(getUserId())) {
            if (callback != null) {
                callback.onError(-1, TextUtils.isEmpty(userSig) ? "empty userSig" : "not logged in");
            }
            return;
        }
        // Only stores the signature; no network call is made here.
        mUserSig = userSig;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 登录直播：向后台换取直播签名
     */
    public void login(String username, String password, final TCHTTPMgr.Callback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", username);
            body.put("password", password);
        } catch (Exception ignored) {
        }
        TCHTTPMgr.getInstance().request(API.ACTIVITY_GET_USER_SIG, body, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // A reply without userSig stores an empty string, because optString defaults to
                // it, and the caller still gets onSuccess.
                mUserSig = data.optString("userSig");
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    // A failure leaves any earlier signature in place.
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
