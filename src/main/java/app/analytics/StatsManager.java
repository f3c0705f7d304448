/*
 * Keeps one shared StatsManager, created on first request, that owns the analytics backend. init2
 * must run before getBackend, which throws IllegalArgumentException while no backend is set. Each
 * init2 call builds and initializes a new UmengBackend, replacing any earlier one.
 */
package app.analytics;

import android.content.Context;

import app.analytics.backend.AnalyticsBackend;
import app.analytics.backend.UmengBackend;

public class StatsManager {

    private static StatsManager instance;

    private AnalyticsBackend backend;

    private StatsManager() {
    }

    public static StatsManager getInstance() {
        // The null check runs both outside and inside the class lock, so only callers racing on
        // the first access synchronize, and only one of them constructs the instance.
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();
                }
            }
        }
        return instance;
    }

    /**
     *  友盟初始化
     */

    public void init2(Context context, String ummengAppKey,
                             String channelName,String umengSecret) {
        backend = new UmengBackend();
        backend.initialize(context, ummengAppKey, channelName,umengSecret);
    }

    public AnalyticsBackend getBackend() {
        if (backend == null) {
            throw new IllegalArgumentException("before use stat,you must call init() !");
        }
        return backend;
    }
}
