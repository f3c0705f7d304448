/*
 * Keeps one row per IM account in a single SQLite table, with the avatar, display name and last
 * update time. The table sits behind a lazily created singleton helper.
 * updateOrInsertIMConversation is the only public entry: it builds the row and writes it with
 * CONFLICT_REPLACE, so saving an existing account replaces its whole row.
 */
package com.brivomex.imaster.exhibit.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.brivomex.imaster.exhibit.base.App;

/**
 * 本地数据库：IM 会话对方的头像与显示名（按 IM 账号保存）
 */
public class EFDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "exhibit.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_IM_CONVERSATION = "im_conversation";

    private static EFDBHelper instance;

    private EFDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private static synchronized EFDBHelper getInstance() {
        if (instance == null) {
            // The helper is bound to the App instance rather than to a screen.
            instance = new EFDBHelper(App.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_IM_CONVERSATION
                + " (account TEXT PRIMARY KEY, avatar TEXT, name TEXT, update_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and rebuilds it, discarding all saved rows.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IM_CONVERSATION);
        onCreate(db);
    }

    /**
     * 保存（或更新）IM 会话对方的头像与显示名
     */
    public static void updateOrInsertIMConversation(String avatar, String name, String account) {
        // account is the primary key, so a row without an account is not written.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("avatar", avatar);
        values.put("name", name);
        values.put("update_time", System.currentTimeMillis());
        getInstance().getWritableDatabase().insertWithOnConflict(TABLE_IM_CONVERSATION, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
