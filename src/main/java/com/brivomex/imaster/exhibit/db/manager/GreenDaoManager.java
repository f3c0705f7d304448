/*
 * Opens the "exhibit-user.db" database on first use and keeps one session from it for the rest of
 * the process.
 */
package com.brivomex.imaster.exhibit.db.manager;

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.db.gen.DaoMaster;
import com.brivomex.imaster.exhibit.db.gen.DaoSession;

/**
 * 数据库会话的单例
 */
public class GreenDaoManager {

    private static final String DB_NAME = "exhibit-user.db";

    private static GreenDaoManager instance;

    private final DaoSession session;

    private GreenDaoManager() {
        // Opens the database writable on the calling thread and needs the App instance to exist
        // already.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getInstance(), DB_NAME);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized so that two first callers cannot each open a helper and session.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
