/*
 * DataSaver that writes one UserInfoNew to the GreenDao user table, replacing whatever was stored,
 * and returns the saved object.
 */
package com.brivomex.imaster.exhibit.data.task;

import com.brivomex.imaster.baselib.utils.async.DataSaver;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

import org.greenrobot.greendao.AbstractDao;

/**
 * 保存用户信息的异步任务
 */
public class UserInfoSaveTask implements DataSaver<UserInfoNew> {
    private UserInfoNew mUserInfo;

    public UserInfoSaveTask(UserInfoNew userInfo) {
        mUserInfo = userInfo;
    }
    @Override
    public UserInfoNew saveData() {
        if (mUserInfo == null) {
            return null;
        }
        AbstractDao<UserInfoNew,String> userInfoNewDao = GreenDaoManager.getInstance().getSession().
                getUserInfoNewDao();
        // Deleting first keeps at most one row, which the unique() queries in UserOptHelper and
        // UserInfoTask rely on.
        userInfoNewDao.deleteAll();
        // 固定id，表中只保留一条用户信息
        mUserInfo.setId("1");
        // The id is set on the caller's own object, so an instance held in the UserOptHelper cache
        // also carries id "1" afterwards.
        userInfoNewDao.insert(mUserInfo);
        return mUserInfo;
    }
}
