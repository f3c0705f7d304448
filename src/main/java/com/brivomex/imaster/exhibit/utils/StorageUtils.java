/*
 * Resolves app storage paths, preferring the app-specific external files directory when external
 * storage is mounted and the storage permission check passes, and otherwise falling back to
 * internal storage. init must run first, because every path method reads the stored application
 * context. The class also creates the config directory and deletes file trees children-first.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.LogUtils;

import java.io.File;

/**
 * 存储路径管理工具
 */
public class StorageUtils {

    private static Context appContext;

    private static String configDirName = "config";

    public static String appConfigFileName = "AppConfig.json";
    public static String appConfigNewFileName = "AppConfigNew.json";

    public static void init(Application application) {
        appContext = application;
    }

    /**
     * 配置文件目录
     */
    public static String getConfigDir() {
        // The result ends with a separator, for example <external files>/config/ or <internal
        // files>/config/; an empty external path triggers the fallback.
        String configDir = getExternalFilesDirPath();
        if (TextUtils.isEmpty(configDir)) {
            configDir = getFilesDirPath();
        }
        configDir += configDirName + File.separator;
        return configDir;
    }

    /**
     * 获取存放于 files 文件夹下的目录，权限可控
     * 应用彻底停止(非强制)也不会清理
     */
    public static String getFilesDirPath() {
        return appContext.getFilesDir().getPath() + File.separator;
    }

    /**
     * 获取此应用程序特定文件的外部存储
     * 相当于 SD 卡
     * 应用彻底停止(非强制)也不会清理
     */
    public static String getExternalFilesDirPath() {
        // Returns an empty string when storage is not mounted, the permission check fails, or the
        // system gives no directory.
        if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState()) && isExternalStorageReady()) {
            File configDir = appContext.getExternalFilesDir(null);
            if (configDir != null) {
                return configDir.getPath() + File.separator;
            }
        }
        return "";
    }

    public static String getMoviesDirPath() {
        // Unlike the config path, this one has no trailing separator. The internal files directory
        // is used only when external storage is ready but has no movies directory; when storage is
        // not ready, an empty string is returned.
        if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState()) && isExternalStorageReady()) {
            File movieDir = appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (movieDir != null) {
                return movieDir.getPath();
            } else {
                File filesDir = appContext.getFilesDir();
                if (filesDir != null) {
                    return filesDir.getAbsolutePath();
                }
            }
        }
        return "";
    }

    public static String getPicturesDirPath() {
        // Follows the same rules as getMoviesDirPath, for the pictures directory.
        if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState()) && isExternalStorageReady()) {
            File pictureDir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (pictureDir != null) {
                return pictureDir.getPath();
            } else {
                File filesDir = appContext.getFilesDir();
                if (filesDir != null) {
                    return filesDir.getAbsolutePath();
                }
            }
        }
        return "";
    }

    public static boolean isExternalStorageReady() {
        // True when the permission helper reports that no runtime check is needed, or when the
        // storage permission is granted.
        if (PermissionHelper.isRequired() && !PermissionHelper.getInstance().checkStorage(appContext, PermissionHelper.STORAGE_PERMISSION)) {
            return false;
        }
        return true;
    }


    public static File ensureConfigDir() {
        String configDir = getConfigDir();
        File configDirFile = new File(configDir);
        if (!configDirFile.exists()) {
            // The mkdirs result is not checked, so the returned File may not exist; the path is
            // logged either way.
            configDirFile.mkdirs();
        }
        LogUtils.log("path=" + configDirFile.getPath());
        return configDirFile;
    }

    /**
     * Deletes everything inside dir but keeps dir itself; a null, missing or non-directory
     * argument counts as success. It stops at the first entry that cannot be deleted and leaves
     * earlier deletions in place.
     */
    public static boolean clearDirectory(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return true;
        }

        String[] children = dir.list();
        for (int i = 0; i < children.length; i++) {
            boolean success = deleteRecursively(new File(dir, children[i]));
            if (!success) {
                return false;
            }
        }

        return true;
    }

    /**
     * Deletes children before the directory itself, since File.delete removes only empty
     * directories, and returns false as soon as any deletion fails.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true; // 文件/文件夹已删除
        }
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete(); // 如果是文件或者空文件夹，直接删除文件或者文件夹
    }

}
