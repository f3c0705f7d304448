package com.brivomex.imaster.exhibit.base;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import java.lang.reflect.Field;

/**
 * The app's Application as Android hosts it: Retrofit answers on the main thread, as it does on a device
 * (it looks for the Dalvik VM to choose that; Robolectric runs on another VM), and the app has a native library
 * folder, as an installed app does (Fresco's loader reads it). Each test's Application starts as a new process
 * would: the app's process-wide singletons (users, database, local broadcasts) start empty, so one test's screens and
 * user do not reach the next one's.
 */
public class AndroidHostApp extends App {

    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AndroidHostApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        newProcess(LocalBroadcastManager.class, "mInstance", null);
        newProcess(UserTemHelper.class, "sInstance", null);
        newProcess(UserOptHelper.class, "sInstance", null);
        newProcess(UserHelper.class, "sUserHelper", null);
        newProcess(GreenDaoManager.class, "instance", null);
        newProcess(ClickUtils.class, "sLastClickTime", 0L);
        newProcess(AppConfig.class, "token", "");
        newProcess(AppConfig.class, "loginProcessing", false);
        newProcess(AppConfig.class, "faceVerified", false);
        super.onCreate();
    }

    /** A static the app keeps for its process, as a new process starts with it. */
    private static void newProcess(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
