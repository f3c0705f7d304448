/*
 * Keeps the logged-in user's UserInfoNew cached in memory, in front of the GreenDao user table,
 * and shares it through a lazily created singleton. Reads return the cached object when there is
 * one and otherwise go to the database, either at once or through AsyncDataManager with
 * UserInfoTask. Updates replace the cache right away and save through UserInfoSaveTask in the
 * background. All access to the cache goes through one lock object.
 */
package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.baselib.utils.async.AsyncDataManager;
import com.brivomex.imaster.baselib.utils.async.ResultCallback;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.task.UserInfoSaveTask;
import com.brivomex.imaster.exhibit.data.task.UserInfoTask;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

public class UserOptHelper {
    private static volatile UserOptHelper sInstance;
    private final Object object = new Object();

    private UserInfoNew mUserInfo;

    /**
     * Double-checked creation; the volatile field lets other threads see the instance only once it
     * is fully built.
     */
    public static UserOptHelper getInstance() {
        if (sInstance == null) {
            synchronized (UserHelper.class) {
                if (sInstance == null) {
                    sInstance = new UserOptHelper();
                }
            }
        }
        return sInstance;
    }

    public void clearUserInfo() {
        synchronized (object) {
            if (mUserInfo != null) {
                mUserInfo = null;
            }
            // Runs even when nothing was cached, so the stored row is removed and the next read
            // from the database finds nothing.
            GreenDaoManager.getInstance().getSession().getUserInfoNewDao().deleteAll();
        }
    }

    public void getUserInfo(ResultCallback<UserInfoNew> callback) {

        if (callback == null) {
            return;
        }
        synchronized (object) {
            if (mUserInfo != null) {
                callback.onResult(mUserInfo);
                return;
            }
            // The loaded value goes only to the callback and is not put in the cache here, so the
            // next call queues another load.
            AsyncDataManager.getInstance().loadAsync(new UserInfoTask(),callback);
        }
    }

    public void updateUserInfo(UserInfoNew userInfo) {
        if (userInfo == null) {
            return;
        }
        synchronized (object) {
            // The cache is set before the save is queued, so reads made at once see the new value
            // even if the write has not finished.
            mUserInfo = userInfo;
            AsyncDataManager.getInstance().saveAsync(new UserInfoSaveTask(userInfo));
        }
    }

    public void updateUserInfo(UserInfoNew userInfo, ResultCallback<UserInfoNew> callback) {
        if (userInfo == null) {
            return;
        }
        synchronized (object) {
            mUserInfo = userInfo;
            AsyncDataManager.getInstance().saveWithCallback(new UserInfoSaveTask(userInfo), callback);
        }
    }

    /**
     * @return 用户信息，数据库中没有时返回为null
     */
    public UserInfoNew getUserInfo() {
        synchronized (object) {
            if (mUserInfo != null) {
                LogUtils.log("UserOptHelper : " + "已有的用户信息: " + mUserInfo.toString());
                return mUserInfo;
            }
            // unique() gives null for an empty table, so a null result leaves the cache empty and
            // the next call queries again.
            mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
            LogUtils.log("UserOptHelper : " + "数据库新查的用户信息: " + mUserInfo);
            return mUserInfo;
        }
    }

}
