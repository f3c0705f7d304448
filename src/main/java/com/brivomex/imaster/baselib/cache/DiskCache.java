/*
 * Keeps named DiskLruCache partitions and routes string reads and writes to the one most recently
 * selected. setDiskCacheDir opens or reuses a partition by name and makes it current; getString,
 * putString, getInputStream and getEditor all act on that partition and return null or do nothing
 * until one has been selected. Each entry holds one value at index 0, and keys go through
 * StringUtils3.hashKey on both the read and write path. Because the instance is shared, a later
 * setDiskCacheDir call redirects every caller.
 */
package com.brivomex.imaster.baselib.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import androidx.collection.ArrayMap;
import androidx.core.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.AppUtils;
import com.brivomex.imaster.baselib.utils.DataCache;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StringUtils3;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * 数据缓存
 */
public class DiskCache implements CacheApi {

    /**
     * 1024 * 1024 * 5 = 5,242,880 bytes, the size limit given to every partition opened here.
     */
    private static final int MAX_DISK_CACHE_SIZE = 1024 * 1024 * 5;//设置最大磁盘缓存为5M

    private DiskLruCache currentDiskCache;

    //所有创建的diskCache分区
    private ArrayMap<String, DiskLruCache> diskCaches;

    private static DiskCache sInstance;

    private DiskCache() {
    }

    public static DiskCache getInstance() {
        if (sInstance == null) {
            synchronized (DataCache.class) {
                if (sInstance == null) {
                    sInstance = new DiskCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Empty names fall back to "diskCache". A name already registered with a non-null cache is
     * reused as is and the given directory is ignored; otherwise the cache is opened under
     * diskCacheDir, or under the named folder from getDiskCacheDir when no directory is given.
     * Open failures propagate as IOException.
     */
    private void initDiskCache(String diskCacheName, File diskCacheDir) throws IOException {
        if (diskCaches == null) {
            diskCaches = new ArrayMap<>();
        }
        if (TextUtils.isEmpty(diskCacheName)) {
            diskCacheName = "diskCache";
        }
        if (diskCaches.containsKey(diskCacheName)) {
            currentDiskCache = diskCaches.get(diskCacheName);
            if (currentDiskCache == null) {
                if (diskCacheDir == null) {
                    currentDiskCache = openNamedDiskLruCache(BaseApp.getAppInstance(), diskCacheName, MAX_DISK_CACHE_SIZE);
                } else {
                    currentDiskCache = openDiskLruCache(BaseApp.getAppInstance(), diskCacheDir, MAX_DISK_CACHE_SIZE);
                }
            }
        } else {
            if (diskCacheDir == null) {
                currentDiskCache = openNamedDiskLruCache(BaseApp.getAppInstance(), diskCacheName, MAX_DISK_CACHE_SIZE);
            } else {
                currentDiskCache = openDiskLruCache(BaseApp.getAppInstance(), diskCacheDir, MAX_DISK_CACHE_SIZE);
            }
            diskCaches.put(diskCacheName, currentDiskCache);
        }

    }

    /**
     * Reads the whole entry as text using StringUtils3.charset; returns null when no partition is
     * selected, the key is absent, or reading fails.
     */
    public String getString(String key) {
        InputStream is = getInputStream(key);
        String text = null;
        if (is == null) {
            return null;
        }
        try {
            text = StringUtils3.readText(new InputStreamReader(is, StringUtils3.charset));
        } catch (IOException e) {
            e.printStackTrace();
            try {
                is.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return text;
    }

    /**
     * Must be called before any read or write; returns the shared instance so calls can be
     * chained.
     */
    public DiskCache setDiskCacheDir(String diskCacheName, File diskCacheDir) throws IOException {
        initDiskCache(diskCacheName, diskCacheDir);
        return sInstance;
    }

    /**
     * 创建磁盘缓存
     *
     * @param context
     * @param directory     创建在该文件夹下
     * @param maxCacheByteCounts 允许的最大缓存
     * @return 创建好的DiskLruCache
     * @throws IOException
     */
    private DiskLruCache openDiskLruCache(Context context, File directory, int maxCacheByteCounts) throws IOException {
        if (!directory.exists() || !directory.isDirectory()) {
            directory.mkdirs();
        }
        // The app version code is passed as DiskLruCache's app version, so entries written under a
        // different version code are discarded on open; with no context the version is fixed at 1.
        // The second 1 is the number of values per entry.
        return DiskLruCache.open(directory, context == null ? 1 : AppUtils.getVersionCode(context), 1, maxCacheByteCounts);
    }

    /**
     * Null is returned for a missing key, when no partition is selected, or when the lookup
     * throws.
     */
    public InputStream getInputStream(String key) {
        DiskLruCache diskCache = this.currentDiskCache;
        if (diskCache == null) {
            LogUtils.warn("get()...  mCurrentDiskLurCache is null");
            return null;
        }
        try {
            DiskLruCache.Snapshot editor = diskCache.get(StringUtils3.hashKey(key));
            if (editor == null) {
                return null;
            }
            return editor.getInputStream(0);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like openDiskLruCache, but the folder comes from getDiskCacheDir with the bucket name
     * appended, and a context is always needed for the version code.
     */
    private DiskLruCache openNamedDiskLruCache(Context context, String buncketName, int maxSize) throws IOException {
        return DiskLruCache.open(getDiskCacheDir(context, buncketName), AppUtils.getVersionCode(context), 1, maxSize);
    }

    // 把缓存文件夹放在了/storage/emulated/0/Android/data/package_name/cache
    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // External cache storage is chosen when storage is mounted or not removable; on API 23 and
        // above it also needs the write-storage permission, otherwise the internal cache directory
        // is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
        !Environment.isExternalStorageRemovable()) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (PermissionChecker.checkSelfPermission(context,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // A null from getExternalCacheDir surfaces as a NullPointerException and
                        // falls back to the internal cache.
                        cachePath = context.getExternalCacheDir().getPath();
                    } catch (NullPointerException e) {
                        //外部缓存目录不可用时使用内部缓存目录
                        cachePath = context.getCacheDir().getPath();
                    }
                }else {
                    cachePath = context.getCacheDir().getPath();
                }
            } else {
                try {
                    cachePath = context.getExternalCacheDir().getPath();
                } catch (NullPointerException e) {
                    //外部缓存目录不可用时使用内部缓存目录
                    cachePath = context.getCacheDir().getPath();
                }
            }
        } else { // /data/data/package_name/cache
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Writes the value into slot 0 and commits; when no editor is obtained (no partition, or
     * DiskLruCache refusing a second open edit of the same key) the value is dropped silently.
     */
    public void putString(String key, String value) {
        DiskLruCache.Editor edit = getEditor(key);
        if (edit == null) {
            return;
        }

        BufferedWriter writer = null;
        try {
            OutputStream os = edit.newOutputStream(0);
            writer = new BufferedWriter(new OutputStreamWriter(os));
            writer.write(value);
            writer.flush();
            //提交并写入磁盘
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                edit.abort();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when no partition is selected or opening the edit throws; a null from
     * DiskLruCache itself is logged and passed through.
     */
    public DiskLruCache.Editor getEditor(String key) {
        if(currentDiskCache == null) {
            return null;
        }
        try {
            DiskLruCache.Editor edit = currentDiskCache.edit(StringUtils3.hashKey(key));
            if(edit == null){
                Log.e("DiskCache","edit is null");
            }
            return edit;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
