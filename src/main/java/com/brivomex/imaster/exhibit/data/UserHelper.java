/*
 * Process-wide singleton that caches the current UserInfoNew, loaded lazily from UserOptHelper on
 * the first getter call, and answers account, exhibition and role questions from it. It also
 * tracks per-account flags stored through SharePreferHelper: a first-login mark keyed by the
 * account id, and a pending-status mark keyed by the id plus "_status". release drops both the
 * cached info and the cached login flag, so the next call reloads them.
 */
package com.brivomex.imaster.exhibit.data;

import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * 用户信息 over UserOptHelper
 *
 * 只保留获取，保存一些状态信息，其余放到UserOptHelper
 */
public class UserHelper {

    public static final String USER_STATUS_APPROVE = "APPROVE";
    public static final String USER_STATUS_DISAPPROVE = "DISAPPROVE";
    public static final String USER_STATUS_PENDING = "PENDING";
    private static UserHelper sUserHelper;
    /**
     * A value loaded on one thread is seen by others because the field is volatile. It stays set
     * until release, so later changes in UserOptHelper are not picked up before then.
     */
    private volatile UserInfoNew mUserInfo;

    /**
     * 是否已在本地记录过登录
     */
    private Boolean mIsUserLoggedIn;

    private UserHelper() {

    }

    /**
     * Takes the lock only while no instance exists, and checks again inside the lock before
     * creating one.
     */
    public static UserHelper getInstance() {
        if (sUserHelper == null) {
            synchronized (UserHelper.class) {

                if (sUserHelper == null) {
                    sUserHelper = new UserHelper();
                }
            }
        }
        return sUserHelper;
    }

    private void ensureUserInfo() {
        if (mUserInfo == null) {
            // A null from UserOptHelper leaves the field null, so the next call tries loading
            // again.
            mUserInfo = UserOptHelper.getInstance().getUserInfo();
        }
    }

    public static boolean isUserStatusPending(String userStatus) {
        // TextUtils.equals accepts null, so a null status matches none of the three.
        return TextUtils.equals(USER_STATUS_PENDING, userStatus);
    }

    public static boolean isUserStatusApprove(String userStatus) {
        return TextUtils.equals(USER_STATUS_APPROVE, userStatus);
    }

    public static boolean isUserStatusDisApprove(String userStatus) {
        return TextUtils.equals(USER_STATUS_DISAPPROVE, userStatus);
    }

    /**
     * 获取IM 账号
     *
     * @return
     */
    public String getIMAccount() {
        ensureUserInfo();
        if (mUserInfo == null) {
            LogUtils.e("UserInfo is null");
            return "";
        }
        return mUserInfo.getEasemobAccount();
    }

    public UserInfoNew getUserInfo() {
        ensureUserInfo();
        return mUserInfo;
    }

    /**
     * 是否是观众
     *
     * @return
     */
    public boolean isAudience() {
        ensureUserInfo();
        if (mUserInfo == null) {
            LogUtils.e("UserInfo is null");
            return false;
        }
        // The user counts as audience only when the subject type equals VISITOR exactly.
        return TextUtils.equals(mUserInfo.getSubjectType(), "VISITOR");
    }

    /**
     * 是否首次登陆绑定过 扫码
     *
     * @return 始终为 false
     */
    public boolean isUserQREnable() {
        ensureUserInfo();
        if (mUserInfo == null) {
        }
        return false;
    }


    /**
     * 是否第一次登陆
     * 本地未记录过该账号的登录时，认为 第一次登录
     *
     * @return
     */
    public boolean isUserFirstLoggedIn() {
        //设置过不再设置
        if (mIsUserLoggedIn == null) {
            // The answer is computed once and cached. With no user it caches false, so it keeps
            // reporting a first login even after user info loads; markUserLoggedIn does not
            // refresh it, and only release clears the cache.
            UserInfoNew userInfo = getUserInfo();
            if (userInfo != null) {
                mIsUserLoggedIn = SharePreferHelper.getBooleanData(userInfo.getUserAccountId());
            } else {
                mIsUserLoggedIn = false;
            }
        }
        return !mIsUserLoggedIn;
    }

    public boolean isUserPendingStatusRecord() {
        UserInfoNew userInfo = getUserInfo();
        if (userInfo != null) {
            final String userId = userInfo.getUserAccountId();
            // The key is the account id plus _status, e.g. 42_status. Returns true while that mark
            // is unset, and also when no user is loaded.
            boolean b = SharePreferHelper.getBooleanData(userId + "_status");
            LogUtils.d("获取用户信息状态 markUserPendingStatusRecord：" + userId + ": " + b);
            return !b;
        }
        return true;
    }

    public void markUserLoggedIn() {
        UserInfoNew userInfo = getUserInfo();
        if (userInfo != null) {
            // Writes true under the raw account id, the key isUserFirstLoggedIn reads.
            SharePreferHelper.putBooleanData(userInfo.getUserAccountId(), true);
        }
    }

    public void markUserPendingStatusRecord() {
        UserInfoNew userInfo = getUserInfo();
        if (userInfo != null) {
            final String userId = userInfo.getUserAccountId();
            SharePreferHelper.putBooleanData(userId + "_status", true);
            LogUtils.d("用户信息 markUserPendingStatusRecord：" + userId);
        }
    }

    public String getExhibitionId() {
        ensureUserInfo();
        if (mUserInfo == null) {
            LogUtils.e("用户信息 为空");
            return "";
        }
        return mUserInfo.getExhibitionId();
    }

    public void release() {
        if (mUserInfo != null) {
            // Both caches go back to null, so the next getter reloads user info from UserOptHelper
            // and the login flag from storage.
            mUserInfo = null;
        }
        if (mIsUserLoggedIn != null) {
            mIsUserLoggedIn = null;
        }
    }

    /**
     * 加载用户信息，状态参数未使用
     *
     * @param status
     */
    public void updateUserAuditingStatus(String status) {
        // Only triggers the lazy load; when info is already cached it does nothing.
        ensureUserInfo();
    }

    /**
     * 始终不需要查询用户状态
     *
     * @return
     */
    public static boolean isNeedQueryUserStatus() {
        return false;
    }
}
