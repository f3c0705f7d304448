/*
 * Wraps the DataCache store, and any DiskCache passed in, so that every read and write runs on the
 * TaskExecutor pool. Writes (remove, putObject, putBitmap, putObjectToDisk) are queued and return
 * at once, so a read issued right after one may not see it yet. Reads wrap the lookup in a
 * FutureTask, submit it, then block the caller on get() until a pool thread finishes, so only the
 * place where the work runs changes, not the waiting. Objects are stored as JSON strings through
 * JsonUtils and parsed back with the class passed to the getter.
 */
package com.brivomex.imaster.baselib.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.DataCache;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.TaskExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 进行文件缓存
 */
public class AsyncCacheHelper {

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * loading makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final AsyncCacheHelper instance = new AsyncCacheHelper();
    }

    public static AsyncCacheHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns null for an empty key, a missing entry, or when the task fails or the waiting thread
     * is interrupted, since every exception from get() is swallowed.
     */
    public String getString(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() {
                    String value = DataCache.getInstance(BaseApp.getAppInstance()).getString(key);
                    return value;
                }
            });
            TaskExecutor.getInstance().getExecutor().submit(futureTask);
            // Blocks the calling thread until the pool has run the lookup.
            return futureTask.get();
        } catch (Exception ignored) {
        }
        return null;
    }

    public void remove(String key) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DataCache.getInstance(BaseApp.getAppInstance()).remove(key);
            }
        });
    }

    /**
     * Nothing is queued when the key is empty or the value is null; serialisation to JSON runs
     * later on the pool thread, so changes made to the object before the task runs end up in the
     * stored JSON.
     */
    public <T> void putObject(final String key, final T value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    String json = JsonUtils.toJson(value);
                    DataCache.getInstance(BaseApp.getAppInstance()).putString(key, json);
                }
            });
        }
    }


    /**
     * Unlike putObject, an empty key or a null bitmap throws IllegalArgumentException on the
     * calling thread instead of returning quietly.
     */
    public <T> void putBitmap(final String key, final Bitmap value) {
        if (TextUtils.isEmpty(key) || value == null) {
            throw new IllegalArgumentException("cache key can't be null");
        }
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DataCache.getInstance(BaseApp.getAppInstance()).putBitmap(key, value);
            }
        });

    }

    public <T> T getObject(final String key, final Class<T> type) {
        if (TextUtils.isEmpty(key) || type == null) {
            return null;
        }
        try {
            FutureTask<T> futureTask = new FutureTask<>(new Callable<T>() {
                public T call() {
                    String value = DataCache.getInstance(BaseApp.getAppInstance()).getString(key);
                    T t;
                    // An empty or missing stored string maps to null rather than being handed to
                    // the JSON parser.
                    if (TextUtils.isEmpty(value)) {
                        t = null;
                    } else {
                        t = JsonUtils.fromJson(value, type);
                    }
                    return t;
                }
            });
            TaskExecutor.getInstance().getExecutor().submit(futureTask);
            return futureTask.get();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 异步存 key value 到本地
     *
     * @param diskCache
     * @param key
     * @param value
     */
    public <T> void putObjectToDisk(DiskCache diskCache, final String key, final T value) {
        // Skips empty keys and null values; the given DiskCache writes to whichever partition is
        // current when the task runs, not when this is called.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String json = JsonUtils.toJson(value);
                diskCache.putString(key, json);
            }
        });

    }

    /**
     * 同步取 key value 从本地
     *
     * @param diskCache
     * @param key
     * @param type
     * @return
     */
    public <T> T getObjectFromDisk(DiskCache diskCache, String key, Class<T> type) {
        // Same blocking pattern as getObject, but reads from the given DiskCache instead of
        // DataCache, and also returns null when that cache is null.
        if (TextUtils.isEmpty(key) || type == null || diskCache == null) {
            return null;
        }
        try {
            FutureTask<T> futureTask = new FutureTask<>(new Callable<T>() {
                public T call() {
                    String value = diskCache.getString(key);
                    T t;
                    if (TextUtils.isEmpty(value)) {
                        t = null;
                    } else {
                        t = JsonUtils.fromJson(value, type);
                    }
                    return t;
                }
            });
            TaskExecutor.getInstance().getExecutor().submit(futureTask);
            return futureTask.get();
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * Returns null for an empty key, a missing bitmap, or any failure while waiting.
     */
    public Bitmap getBitmap(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            FutureTask<Bitmap> futureTask = new FutureTask<>(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    Bitmap value = DataCache.getInstance(BaseApp.getAppInstance()).getBitmap(key);
                    return value;
                }
            });
            TaskExecutor.getInstance().getExecutor().submit(futureTask);

            return futureTask.get();
        } catch (Exception ignored) {
        }
        return null;
    }
}
