/*
 * DataLoader that reads the single stored UserInfoNew for AsyncDataManager and returns null when
 * the table is empty.
 */
package com.brivomex.imaster.exhibit.data.task;

import com.brivomex.imaster.baselib.utils.async.DataLoader;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * 查询用户信息的异步任务
 */

public class UserInfoTask implements DataLoader<UserInfoNew> {

    @Override
    public UserInfoNew loadData() {
        // unique() throws if more than one row matches; UserInfoSaveTask keeps the table at one
        // row.
        return GreenDaoManager.getInstance().getSession().getUserInfoNewDao().
                queryBuilder().
                build().
                unique();
    }
}
