package com.brivomex.imaster.exhibit.base;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.image.decode.UnreadMessageCounter;
import com.brivomex.imaster.exhibit.point.SingleClickAspectJ;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import java.io.IOException;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import cn.welnetra.uppc.TALocationManager;
import cn.welnetra.uppc.audio.MicReplay;
import cn.welnetra.uppc.lib.ShadowUppcLib;

/**
 * Stand-in for the device that hosts the app (Robolectric's host Application, named in robolectric.properties).
 * The app's Application as Android hosts it: Retrofit answers on the main thread, as it does on a device
 * (it looks for the Dalvik VM to choose that; Robolectric runs on another VM), and the app has a native library
 * folder, as an installed app does (Fresco's loader reads it). Each test's Application starts as a new process
 * would: the app's process-wide singletons (users, database, local broadcasts, unread count, double-tap guards) start empty, so
 * one test's screens, user and taps do not reach the next one's; the location SDK starts uninitialised, with its native
 * library (ShadowUppcLib) freshly loaded. The device's microphone is MicReplay.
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
        newProcess(UnreadMessageCounter.class, "sUnreadCount", 0);
        newProcess(ClickUtils.class, "sLastClickTime", 0L);
        newProcess(DebouncingOnClickListener.class, "enabled", true);
        newProcess(SingleClickAspectJ.aspectOf(), "lastClickTime", 0L);
        newProcess(AppConfig.class, "token", "");
        newProcess(AppConfig.class, "loginProcessing", false);
        newProcess(AppConfig.class, "faceVerified", false);
        newProcess(TALocationManager.class, "isInited", false);
        newProcess(TALocationManager.class, "instance", null);
        newProcess(TALocationManager.class, "cnstlCoordsLoaded", null);
        ShadowUppcLib.reset();
        try {
            MicReplay.install();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** A static the app keeps for its process (or a field of a process-wide object), as a new process starts with it. */
    private static void newProcess(Object owner, String field, Object value) {
        try {
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(owner instanceof Class ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
