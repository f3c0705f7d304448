/*
 * Each key is turned into a file name by StringUtils3.hashKey plus a .txt or .png suffix, so a
 * string and a bitmap can share a key without clashing, and remove deletes both. One shared
 * instance is built from the application context. Every public method is synchronized on it, so
 * reads, writes and removals run one at a time. A failed write deletes the file so a partial one
 * is not read back.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 文件缓存：每个 key 一个文件，放在应用缓存目录的 DataCache 下（调用方在后台线程使用）
 */
public class DataCache {

    private static volatile DataCache sInstance;

    private final File dir;

    private DataCache(Context context) {
        dir = new File(context.getCacheDir(), "DataCache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Double-checked locking on the volatile field; only the context passed on the first call is
     * used, and later ones are ignored.
     */
    public static DataCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DataCache.class) {
                if (sInstance == null) {
                    // Falls back to the given context when getApplicationContext returns null.
                    sInstance = new DataCache(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    private File file(String key, String suffix) {
        return new File(dir, StringUtils3.hashKey(key) + suffix);
    }

    public synchronized void putString(String key, String value) {
        // Storing null deletes the entry for this key, including any bitmap under it.
        if (value == null) {
            remove(key);
            return;
        }
        write(file(key, ".txt"), value.getBytes(StringUtils3.charset));
    }

    public synchronized String getString(String key) {
        File file = file(key, ".txt");
        if (!file.exists()) {
            return null;
        }
        try {
            return StringUtils3.readText(new InputStreamReader(new FileInputStream(file), StringUtils3.charset));
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void putBitmap(String key, Bitmap bitmap) {
        if (bitmap == null) {
            remove(key);
            return;
        }
        File file = file(key, ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            file.delete();
        }
    }

    public synchronized Bitmap getBitmap(String key) {
        File file = file(key, ".png");
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public synchronized void remove(String key) {
        file(key, ".txt").delete();
        file(key, ".png").delete();
    }

    private void write(File file, byte[] data) {
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(data);
        } catch (IOException e) {
            file.delete();
        }
    }
}
