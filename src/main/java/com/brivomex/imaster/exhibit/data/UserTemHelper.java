/*
 * Holds a temporary UserInfoNew in memory only, through a lazily created singleton guarded by one
 * lock; nothing touches the database. updateTemUserInfo stores it, getTemUserInfo reads it and
 * clearTemUserInfo drops it.
 */
package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.baselib.utils.async.ResultCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

public class UserTemHelper {
    private static volatile UserTemHelper sInstance;
    private final Object object = new Object();

    private UserInfoNew mUserInfo;

    public static UserTemHelper getInstance() {
        if (sInstance == null) {
            synchronized (UserHelper.class) {
                if (sInstance == null) {
                    sInstance = new UserTemHelper();
                }
            }
        }
        return sInstance;
    }

    public void clearTemUserInfo() {
        synchronized (object) {
            if (mUserInfo != null) {
                mUserInfo = null;
            }
        }
    }

    public void getTemUserInfo(ResultCallback<UserInfoNew> callback) {

        if (callback == null) {
            return;
        }
        // When nothing is stored, the callback is never invoked, so callers must not wait on it.
        synchronized (object) {
            if (mUserInfo != null) {
                callback.onResult(mUserInfo);
                return;
            }
        }
    }

    public void updateTemUserInfo(UserInfoNew userInfo) {
        if (userInfo == null) {
            return;
        }
        synchronized (object) {
            mUserInfo = userInfo;
        }
    }

    /**
     * The callback argument is ignored; this overload acts like the one-argument version.
     */
    public void updateTemUserInfo(UserInfoNew userInfo, ResultCallback<UserInfoNew> callback) {
        if (userInfo == null) {
            return;
        }
        synchronized (object) {
            mUserInfo = userInfo;
        }
    }

    public UserInfoNew getTemUserInfo() {
        synchronized (object) {
            if (mUserInfo != null) {
                return mUserInfo;
            }
            // The first read creates and caches an empty UserInfoNew, so this overload never
            // returns null and later reads share that same object.
            mUserInfo = new UserInfoNew();
            return mUserInfo;
        }
    }

}
