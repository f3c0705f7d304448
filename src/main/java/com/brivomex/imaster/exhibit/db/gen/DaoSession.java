/*
 * Holds the UserInfoNew DAO for one session. It clones the shared config from DaoMaster so this
 * session gets its own identity cache of the chosen type. It then builds the DAO on that cache and
 * registers it for entity-class lookups.
 */
package com.brivomex.imaster.exhibit.db.gen;

import com.brivomex.imaster.exhibit.entity.UserInfoNew;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * 数据库会话，持有各表的 Dao
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoNewDaoConfig;
    private final UserInfoNewDao userInfoNewDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps this session's cache apart from other sessions. The lookup fails with a
        // null pointer if DaoMaster did not register UserInfoNewDao.
        userInfoNewDaoConfig = daoConfigMap.get(UserInfoNewDao.class).clone();
        userInfoNewDaoConfig.initIdentityScope(type);
        userInfoNewDao = new UserInfoNewDao(userInfoNewDaoConfig, this);
        registerDao(UserInfoNew.class, userInfoNewDao);
    }

    /**
     * Only empties the cached entities; rows in the database are untouched.
     */
    public void clear() {
        userInfoNewDaoConfig.clearIdentityScope();
    }

    public UserInfoNewDao getUserInfoNewDao() {
        return userInfoNewDao;
    }
}
