/*
 * Process-wide singleton that registers receivers for, and sends, action-only intents through
 * LocalBroadcastManager. register and sendBroadcastWithTag each fetch the manager for the
 * application context and store it in a shared field, which unregister then uses. unregister
 * therefore needs one of those two calls to have run first.
 */
package com.brivomex.imaster.exhibit.utils.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

/**
 * 利用LocalBroadcast实现事件传递
 */
public class BroadcastHelper {

    private static BroadcastHelper instance;

    private LocalBroadcastManager manager;

    /** 获取实例 */
    public static synchronized BroadcastHelper getInstance() {
        if (instance == null) {
            instance = new BroadcastHelper();
        }
        return instance;
    }

    public void register(Context context, BroadcastReceiver receiver, String... actions) {
        // With no actions the receiver is not registered at all.
        if (actions == null || actions.length == 0) {
            return;
        }
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        manager.registerReceiver(receiver, intentFilter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /** 发送广播 */
    public void sendBroadcast(Context context, String... actions) {
        sendBroadcastWithTag(null, context, actions);
    }

    /**
     * 发送多个广播，带threadTag
     *
     * @param threadTag 线程名称（传入的方法所在的线程）
     * @param context 上下文
     * @param actions 待发送的广播集合
     */
    public void sendBroadcastWithTag(String threadTag, Context context, String... actions) {
        // Null or empty varargs send nothing and leave the manager field untouched.
        if (actions == null || actions.length == 0) {
            return;
        }
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        for (String action : actions) {
            // Null or empty actions are skipped; each remaining one goes out as its own intent,
            // carrying a "threadTag" extra only when the tag is non-empty.
            if (!TextUtils.isEmpty(action)) {
                Intent intent = new Intent(action);
                if (!TextUtils.isEmpty(threadTag)) {
                    intent.putExtra("threadTag", threadTag);
                }
                manager.sendBroadcast(intent);
            }
        }
    }

}
